/*
 * Forwards three session callbacks to three repositories: user data from UserRepository, marking a
 * message read through DoctorRepository, and customer service details from AssistantRepository.
 * Each callback subscribes on its own and hands the emitted item or error to a separate pair of
 * view methods. The presenter keeps no state of its own, so the callbacks can run in any order.
 */
package app.presenter6;

import app.api.AssistantRepository;
import app.base.BasePresenter;
import app.chat.DoctorRepository;
import app.contract3.ViewContracts;
import io.reactivex.functions.Consumer;
import app.user.UserRepository;
import com.velderio.valmerio.bean.ConsultCustomerServiceEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.UserDataEntity;

/**
 * Loads user data and customer service info, and marks messages as read.
 */
public class ConsultPresenter extends BasePresenter<ViewContracts.AddressListView>
        implements ViewContracts.SessionView {

    /**
     * Every request below composes view.getRxLifecycle() before subscribing, so whatever that
     * transformer applies covers both callbacks.
     */
    public ConsultPresenter(ViewContracts.AddressListView view) { super(view); }

    /**
     * Loads the current user's data. Each emitted UserDataEntity goes to view.onUserLoaded and a
     * failure to view.onListError.
     */
    @Override
    public void onSessionStarted() {
        UserRepository.getInstance().loadUserData()
                      .compose(view.getRxLifecycle())
                      .subscribe(
                          new Consumer<UserDataEntity>() {
                              @Override
                              public void accept(UserDataEntity r) throws Exception { view.onUserLoaded(r); }
                          },
                          new Consumer<Throwable>() {
                              @Override
                              public void accept(Throwable t) throws Exception { view.onListError(t); }
                          });
    }

    /**
     * Passes sessionId and message to markMessageRead unchanged, since nothing here checks them,
     * not even for null. Success reaches view.onSaved and failure reaches view.onSaveError.
     */
    @Override
    public void onSessionJoined(Long sessionId, String message) {
        DoctorRepository.getInstance().markMessageRead(sessionId, message)
                      .compose(view.getRxLifecycle())
                      .subscribe(
                          new Consumer<DataBean>() {
                              @Override
                              public void accept(DataBean r) throws Exception { view.onSaved(r); }
                          },
                          new Consumer<Throwable>() {
                              @Override
                              public void accept(Throwable t) throws Exception { view.onSaveError(t); }
                          });
    }

    /**
     * Fetches customer service details when the session ends. The ConsultCustomerServiceEntity
     * goes to view.onCustomerServiceLoaded and errors to view.onAddressError.
     */
    @Override
    public void onSessionEnded() {
        AssistantRepository.getInstance().getConsultCustomerService()
                      .compose(view.getRxLifecycle())
                      .subscribe(
                          new Consumer<ConsultCustomerServiceEntity>() {
                              @Override
                              public void accept(ConsultCustomerServiceEntity r) throws Exception { view.onCustomerServiceLoaded(r); }
                          },
                          new Consumer<Throwable>() {
                              // With this error consumer in place, a failed fetch is reported to
                              // the view rather than to RxJava's global error handler.
                              @Override
                              public void accept(Throwable t) throws Exception { view.onAddressError(t); }
                          });
    }
}
