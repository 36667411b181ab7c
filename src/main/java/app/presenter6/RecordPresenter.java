/*
 * Sends two credential changes to different repositories: a password change through
 * RecordRepository and a phone change through UserRepository, each taking a first argument plus a
 * password. Each result or error goes to its own view method, and neither call depends on the
 * other.
 */
package app.presenter6;

import app.base.BasePresenter;
import app.contract3.ViewContracts;
import app.record.RecordRepository;
import io.reactivex.functions.Consumer;
import app.user.UserRepository;
import com.velderio.valmerio.bean.DataBean;

/**
 * Password and phone change.
 */
public class RecordPresenter extends BasePresenter<ViewContracts.GroupMemberView>
        implements ViewContracts.PasswordView {

    public RecordPresenter(ViewContracts.GroupMemberView view) { super(view); }

    /**
     * Both arguments go to changePassword unchanged; success is reported through
     * view.onSaveSuccess and failure through view.onLoadError.
     */
    @Override
    public void onPasswordChanged(String arg, String password) {
        RecordRepository.getInstance().changePassword(arg, password)
                        .compose(view.getRxLifecycle())
                        .subscribe(
                            new Consumer<DataBean>() {
                                @Override public void accept(DataBean r) throws Exception { view.onSaveSuccess(r); }
                            },
                            new Consumer<Throwable>() {
                                @Override public void accept(Throwable t) throws Exception { view.onLoadError(t); }
                            });
    }

    /**
     * Passes arg and password to changePhone. A DataBean goes to view.onLoadSuccess and an error
     * to view.onSaveError.
     */
    @Override
    public void onPasswordVerified(String arg, String password) {
        UserRepository.getInstance().changePhone(arg, password)
                      .compose(view.getRxLifecycle())
                      .subscribe(
                          new Consumer<DataBean>() {
                              @Override public void accept(DataBean r) throws Exception { view.onLoadSuccess(r); }
                          },
                          new Consumer<Throwable>() {
                              @Override public void accept(Throwable t) throws Exception { view.onSaveError(t); }
                          });
    }
}
