/*
 * Declares the callback contracts that screens and presenters use to talk to each other. The
 * BaseView-based interfaces receive outcomes: each operation has a success method carrying a bean
 * or entity and an error method carrying the Throwable. The Subscribable-based interfaces declare
 * methods that take the inputs of an action, such as passwords, a phone number, or a file and
 * token, and return nothing. SettingsView is the only interface with default methods, so an
 * implementer may leave onItemClicked and queryBindPhone as they are.
 */
package app.contract3;

import app.base.BaseView;
import app.base.Subscribable;
import com.velderio.valmerio.bean.AccontBean;
import com.velderio.valmerio.bean.AccountSecurityEntity;
import com.velderio.valmerio.bean.ConsultCustomerServiceEntity;
import com.velderio.valmerio.bean.CurrBindPhoneEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.UploadEntity;
import com.velderio.valmerio.bean.UserDataEntity;

import java.io.File;

/**
 * The outer interface is only a namespace and declares no methods of its own.
 */
public interface ViewContracts {

    interface DataResultView extends BaseView {
        void onSuccess(DataBean dataBean);

        void onError(Throwable throwable);
    }

    interface GroupMemberView extends BaseView {
        void onSaveSuccess(DataBean result);

        void onSaveError(Throwable throwable);

        void onLoadSuccess(DataBean result);

        void onLoadError(Throwable throwable);
    }

    interface MyPatientsView extends BaseView {
        void onAccountLoaded(AccontBean accontBean);

        void onPatientsError(Throwable throwable);

        void onDataLoaded(DataBean dataBean);

        void onDataError(Throwable throwable);
    }

    /**
     * Each operation has its own error callback, so a single failure handler cannot be assumed to
     * cover binding, unbinding, email, and security loading.
     */
    interface AccountSecurityView extends BaseView {
        void onPasswordSet(DataBean result);

        void onBindError(Throwable throwable);

        void onUnbindError(Throwable throwable);

        void onEmailError(Throwable throwable);

        void onEmailBound(DataBean result);

        void onPhoneUnbound(DataBean result);

        void onSecurityError(Throwable throwable);

        void showSecurity(AccountSecurityEntity accountSecurityEntity);

        void showBindPhone(CurrBindPhoneEntity currBindPhoneEntity);

        void onSecurityLoadError(Throwable throwable);
    }

    interface UploadResultView extends BaseView {
        void onDataSaved(DataBean dataBean);

        void onSaveFailed(Throwable throwable);

        void onUploaded(UploadEntity uploadEntity);

        void onUploadError(Throwable throwable);
    }

    /**
     * onSaveError and onAddressError are separate methods, so a save failure and an address
     * failure reach the implementer through different calls.
     */
    interface AddressListView extends BaseView {
        void onSaved(DataBean result);

        void onAddressError(Throwable throwable);

        void onSaveError(Throwable throwable);

        void onCustomerServiceLoaded(ConsultCustomerServiceEntity customerServiceEntity);

        void onListError(Throwable throwable);

        void onUserLoaded(UserDataEntity userInfoEntity);
    }

    interface PasswordView extends Subscribable {
        void onPasswordChanged(String oldPassword, String newPassword);
        void onPasswordVerified(String password, String token);
    }

    interface ConsultSubmitView extends Subscribable {
        void onFieldsChecked(String key, String value);
        /**
         * type is a boxed Integer, so unlike a primitive int it can arrive as null.
         */
        void onConsultSubmitted(String title,Integer type, String content, String images, String remark);
    }

    interface FileUploadView extends Subscribable {
        void onUploadStarted(String path, String time);
        void uploadFile(File file, String token);
    }

    interface SessionView extends Subscribable {
        void onSessionStarted();
        void onSessionEnded();
        /**
         * channelId and appId are object types, so either may be null.
         */
        void onSessionJoined(Long channelId, String appId);
    }

    interface SendCodeView extends Subscribable {
        void onCodeSent(String phone, Integer type);
    }

    interface SettingsView extends Subscribable {
        /**
         * The empty default lets implementers that ignore item clicks skip overriding it.
         */
        default void onItemClicked() { }
        void onDialogShown();
        void onCacheCleared();
        void onRefresh();
        void onTitleSet(String value);

        /**
         * This method is abstract, so every implementer must supply it, and queryBindPhone depends
         * on it.
         */
        void loadBindPhone();

        /**
         * AccountSecurityActivity asks for the bound phone under this name.
         */
        default void queryBindPhone() {
            // This is pure delegation: overriding loadBindPhone also changes what queryBindPhone
            // does, unless queryBindPhone itself is overridden.
            loadBindPhone();
        }
    }

}
