package presenter;

import app.base.BasePresenter;
import app.contract.LoginContract;
import app.user.UserRepository;
import io.reactivex.functions.Consumer;
import com.velderio.valmerio.bean.AccontBean;
import com.velderio.valmerio.bean.DataBean;

/**
 * The SMS-code login of LoginVerificationActivity: sends the code to the phone, then logs in with
 * the code the user types.
 */
public class LoginPresenter extends BasePresenter<LoginContract.AccountView>
        implements LoginContract.PhoneLoginView {

    public LoginPresenter(LoginContract.AccountView view) { super(view); }

    /**
     * Sends a code of the given type to the phone; once it is sent, hideLoading2 starts the
     * countdown.
     */
    @Override
    public void showPhoneLogin(String phone, String type) {
        UserRepository.getInstance().sendSmsCode(phone, type)
                      .compose(view.getRxLifecycle())
                      .subscribe(
                          new Consumer<DataBean>() {
                              @Override public void accept(DataBean r) throws Exception { view.hideLoading2(); }
                          },
                          new Consumer<Throwable>() {
                              @Override public void accept(Throwable t) throws Exception { view.onError(t); }
                          });
    }

    /**
     * Logs in with the phone and the code; the account reaches showAccount.
     */
    @Override
    public void showSmsResult(Integer status, String phone, String smsCode) {
        UserRepository.getInstance().loginBySmsCode(status, phone, smsCode)
                      .compose(view.getRxLifecycle())
                      .subscribe(
                          new Consumer<AccontBean>() {
                              @Override public void accept(AccontBean r) throws Exception { view.showAccount(r); }
                          },
                          new Consumer<Throwable>() {
                              @Override public void accept(Throwable t) throws Exception { view.onLoadError(t); }
                          });
    }
}
