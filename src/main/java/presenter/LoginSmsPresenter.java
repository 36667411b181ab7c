package presenter;

import app.base.BasePresenter;
import app.contract.LoginContract;
import app.user.UserRepository;
import io.reactivex.functions.Consumer;
import com.velderio.valmerio.bean.AccontBean;
import com.velderio.valmerio.bean.WXLoginEntity;

/**
 * The login pages' presenter: WeChat login with the authorisation code, and login with phone and
 * password (showLoginInfo).
 */
public class LoginSmsPresenter extends BasePresenter<LoginContract.WxLoginStatusView>
        implements LoginContract.LoginInfoView {

    public LoginSmsPresenter(LoginContract.WxLoginStatusView view) { super(view); }

    /**
     * A bound WeChat account comes back with a token; an unbound one with needBindPhone. The
     * loading popup the page showed for WeChat closes either way.
     */
    @Override
    public void wxLogin(String code) {
        UserRepository.getInstance().wxLogin(code)
                      .compose(view.getRxLifecycle())
                      .subscribe(
                          new Consumer<WXLoginEntity>() {
                              @Override public void accept(WXLoginEntity r) throws Exception { view.hideLoading(); view.showWxResult(r); }
                          },
                          new Consumer<Throwable>() {
                              @Override public void accept(Throwable t) throws Exception { view.onWxError(t); }
                          });
    }

    /**
     * Logs in with phone and password; the account reaches showAccountInfo, a refusal onPayError.
     */
    @Override
    public void showLoginInfo(String phone, String password) {
        UserRepository.getInstance().loginByPassword(phone, password)
                      .compose(view.getRxLifecycle())
                      .subscribe(
                          new Consumer<AccontBean>() {
                              @Override public void accept(AccontBean r) throws Exception { view.showAccountInfo(r); }
                          },
                          new Consumer<Throwable>() {
                              @Override public void accept(Throwable t) throws Exception { view.onPayError(t); }
                          });
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void showVerify(String iconUrl, Integer gender, String nickname,
                           String openId, String acessToken, String phoneNumber) {
    }
}
