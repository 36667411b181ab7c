/*
 * Connects the account security screen to UserRepository. Each overridden callback starts one
 * request, composes it with the view's lifecycle transformer, and routes the emitted item or the
 * error to its own pair of view methods. The callbacks share no state beyond the view held by
 * BasePresenter, and none depends on another having run first.
 */
package app.presenter6;

import app.base.BasePresenter;
import app.contract3.ViewContracts;
import io.reactivex.functions.Consumer;
import app.user.UserRepository;
import com.velderio.valmerio.bean.DataBean;

/**
 * Account security screen: bound phone, account security state and the related account actions.
 */
public class AccountPresenter extends BasePresenter<ViewContracts.AccountSecurityView>
        implements ViewContracts.SettingsView {

    /**
     * The view goes to BasePresenter and comes back as the view field, which every callback uses
     * both as its lifecycle source and as the receiver of its results.
     */
    public AccountPresenter(ViewContracts.AccountSecurityView view) { super(view); }

    /**
     * Calls unbindWeChat; the DataBean goes to view.onEmailBound and any failure to
     * view.onSecurityError.
     */
    @Override
    public void onCacheCleared() {
        UserRepository.getInstance().unbindWeChat()
                      .compose(view.getRxLifecycle())
                      .subscribe(
                          new Consumer<DataBean>() {
                              @Override public void accept(DataBean r) throws Exception { view.onEmailBound(r); }
                          },
                          new Consumer<Throwable>() {
                              // Because an error consumer is supplied, a failed request reaches
                              // the view instead of RxJava's global error handler.
                              @Override public void accept(Throwable t) throws Exception { view.onSecurityError(t); }
                          });
    }

    /**
     * Fetches the currently bound phone. view.getRxLifecycle() is composed before subscribe, so
     * whatever it applies covers both the result and the error path.
     */
    @Override
    public void loadBindPhone() {
        UserRepository.getInstance().loadCurrBindPhone()
                      .compose(view.getRxLifecycle())
                      .subscribe(
                          new Consumer<com.velderio.valmerio.bean.CurrBindPhoneEntity>() {
                              // The CurrBindPhoneEntity is passed to the view as emitted, with no
                              // checking or mapping here.
                              @Override public void accept(com.velderio.valmerio.bean.CurrBindPhoneEntity r) throws Exception { view.showBindPhone(r); }
                          },
                          new Consumer<Throwable>() {
                              @Override public void accept(Throwable t) throws Exception { view.onSecurityLoadError(t); }
                          });
    }

    /**
     * Passes the code string to bindWeChat unchanged. Success goes to view.onPhoneUnbound and
     * failure to view.onEmailError.
     */
    @Override
    public void onTitleSet(String code) {
        UserRepository.getInstance().bindWeChat(code)
                      .compose(view.getRxLifecycle())
                      .subscribe(
                          new Consumer<DataBean>() {
                              @Override public void accept(DataBean r) throws Exception { view.onPhoneUnbound(r); }
                          },
                          new Consumer<Throwable>() {
                              @Override public void accept(Throwable t) throws Exception { view.onEmailError(t); }
                          });
    }

    /**
     * Calls checkHasPassword and passes the raw DataBean to view.onPasswordSet, so reading whether
     * a password exists is left to the view. Errors go to view.onUnbindError.
     */
    @Override
    public void onRefresh() {
        UserRepository.getInstance().checkHasPassword()
                      .compose(view.getRxLifecycle())
                      .subscribe(
                          new Consumer<DataBean>() {
                              @Override public void accept(DataBean r) throws Exception { view.onPasswordSet(r); }
                          },
                          new Consumer<Throwable>() {
                              @Override public void accept(Throwable t) throws Exception { view.onUnbindError(t); }
                          });
    }

    /**
     * Loads the security summary; the AccountSecurityEntity goes to view.showSecurity and errors
     * to view.onBindError.
     */
    @Override
    public void onDialogShown() {
        UserRepository.getInstance().loadAccountSecurity()
                      .compose(view.getRxLifecycle())
                      .subscribe(
                          new Consumer<com.velderio.valmerio.bean.AccountSecurityEntity>() {
                              @Override public void accept(com.velderio.valmerio.bean.AccountSecurityEntity r) throws Exception { view.showSecurity(r); }
                          },
                          new Consumer<Throwable>() {
                              @Override public void accept(Throwable t) throws Exception { view.onBindError(t); }
                          });
    }
}
