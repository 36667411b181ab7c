/*
 * Groups the view callbacks of the login flows as nested interfaces. LoginInfoView, CodeView,
 * PhoneLoginView and WxLoginView extend Subscribable and receive plain values such as messages,
 * tokens and error codes. The other four extend BaseView and receive beans or Throwables, so they
 * also supply a lifecycle transformer, permission requests and hideLoading to their presenters.
 */
package app.contract;

import app.base.BaseView;
import app.base.Subscribable;

import com.velderio.valmerio.bean.AccontBean;
import com.velderio.valmerio.bean.WXLoginBindPhoneEntity;
import com.velderio.valmerio.bean.WXLoginEntity;

public interface LoginContract {

    interface LoginInfoView extends Subscribable {
        void showError(String msg);

        void showLoginInfo(String openId, String token);

        /**
         * gender is a boxed Integer and may be null, so implementations must check it before
         * unboxing.
         */
        void showVerify(String iconUrl, Integer gender, String nickname,
                        String openId, String acessToken, String phoneNumber);

        /**
         * LoginSmsNewFragment logs in with the WeChat authorisation code it receives.
         */
        void wxLogin(String code);
    }

    interface CodeView extends Subscribable {
        void showMessage(String msg);

        /**
         * code is a boxed Integer, so implementations should check it for null before comparing it
         * as an int.
         */
        void showCode(Integer code, String msg, String tokenCN, String tokenJP);
    }

    interface PhoneLoginView extends Subscribable {
        void showPhoneLogin(String info, String errorCode);

        void showSmsResult(Integer status, String smsMsg, String msg);
    }

    interface WxLoginView extends Subscribable {
        void showWxLogin(String info, String errorCode);

        /**
         * num is a boxed Long and may be null, unlike a primitive parameter.
         */
        void showWxBind(String wxJsonInfo, String wechatToken, String errMsg, String errorCode, Long num);
    }

    interface AccountView extends BaseView {
        void showAccount(AccontBean info);

        void onLoadError(Throwable throwable);

        void onError(Throwable throwable);

        void hideLoading2();
    }

    interface WxLoginStatusView extends BaseView {
        void showWxResult(WXLoginEntity entity);

        void onPayError(Throwable throwable);

        void onWxError(Throwable throwable);

        void onSendCodeError(Throwable throwable);

        void showAccountInfo(AccontBean accountInfo);

        /**
         * The default body is empty, so only implementations that show a loading dialog need to
         * override it.
         */
        default void hideLoadingDialog() { }

        void onSendCodeSuccess();
    }

    interface WxLoginResultView extends BaseView {
        void showWxLoginSuccess(WXLoginEntity entity);

        void onLoginError(Throwable throwable);

        void showAccountSuccess(AccontBean entity);

        void onBindError(Throwable throwable);
    }

    interface WxBindPhoneView extends BaseView {
        void onBindPhoneSuccess(WXLoginBindPhoneEntity entity);

        void onFailure(Throwable throwable);

        void onError(Throwable throwable);

        void hideLoading3();
    }
}
