package presenter;

import app.base.BasePresenter;
import app.contract.LoginContract;
import app.user.UserRepository;
import io.reactivex.functions.Consumer;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.WXLoginBindPhoneEntity;

/**
 * VerifyPhoneActivity's presenter: sends the SMS code (showWxLogin) and binds the phone to the
 * WeChat login that asked for it (showWxBind).
 */
public class VerifyPhonePresenter extends BasePresenter<LoginContract.WxBindPhoneView>
        implements LoginContract.WxLoginView {

    public VerifyPhonePresenter(LoginContract.WxBindPhoneView view) { super(view); }

    /**
     * Once the code is sent, hideLoading3 starts the countdown.
     */
    @Override
    public void showWxLogin(String phone, String type) {
        UserRepository.getInstance().sendSmsCode(phone, type)
                      .compose(view.getRxLifecycle())
                      .subscribe(
                          new Consumer<DataBean>() {
                              @Override public void accept(DataBean r) throws Exception { view.hideLoading3(); }
                          },
                          new Consumer<Throwable>() {
                              @Override public void accept(Throwable t) throws Exception { view.onError(t); }
                          });
    }

    /**
     * code, sign and t come from the WeChat login; the bound account reaches onBindPhoneSuccess.
     */
    @Override
    public void showWxBind(String code, String sign, String phone, String smsCode, Long t) {
        UserRepository.getInstance().wxBindPhone(code, sign, t, phone, smsCode)
                      .compose(view.getRxLifecycle())
                      .subscribe(
                          new Consumer<WXLoginBindPhoneEntity>() {
                              @Override public void accept(WXLoginBindPhoneEntity r) throws Exception { view.onBindPhoneSuccess(r); }
                          },
                          new Consumer<Throwable>() {
                              @Override public void accept(Throwable t) throws Exception { view.onFailure(t); }
                          });
    }
}
