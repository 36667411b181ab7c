/*
 * Handles a save event for a patient by asking the DoctorRepository singleton to mark a message
 * read for the given id and user name. The resulting DataBean goes to the view's onData, or the
 * error to onError. The request stream passes through the view's getRxLifecycle transformer before
 * it is subscribed.
 */
package app.presenter;

import app.api.callback.DoctorApiCallbacks;
import app.base.BasePresenter;
import app.chat.DoctorRepository;
import com.velderio.valmerio.bean.DataBean;
import io.reactivex.functions.Consumer;

public class DataPresenter extends BasePresenter<DoctorApiCallbacks.PatientSaveResultCallback> implements DoctorApiCallbacks.PatientSaveCallback {

    public DataPresenter(DoctorApiCallbacks.PatientSaveResultCallback view) {
        super(view);
    }

    @Override
    public void onSaved( Long id, String userName) {
        DoctorRepository.getInstance().markMessageRead(id,userName).compose(view.getRxLifecycle()).subscribe(new Consumer<DataBean>() {
            @Override
            public void accept(DataBean dataBean) throws Exception {
                successView().onData(dataBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                errorView().onError(throwable);
            }
        });

    }

    /**
     * Both view getters return the same inherited view; the success and error paths differ only by
     * name.
     */
    private DoctorApiCallbacks.PatientSaveResultCallback errorView() {
        return view;
    }

    private DoctorApiCallbacks.PatientSaveResultCallback successView() {
        return view;
    }
}
