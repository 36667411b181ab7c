/*
 * Forwards an inquiry id, a patient id and an exam list string to DoctorRepository.savePatient and
 * reports the outcome to the view. Success hands over the DataBean to onData, and failure hands
 * the Throwable to onError.
 */
package app.presenter;

import com.velderio.valmerio.bean.DataBean;

import app.base.BasePresenter;
import app.api.callback.DoctorApiCallbacks;
import app.chat.DoctorRepository;

import io.reactivex.functions.Consumer;

public class BeanQueryPresenterImpl extends BasePresenter<DoctorApiCallbacks.DataResultCallback>
        implements DoctorApiCallbacks.ThreeFieldCallback {

    public BeanQueryPresenterImpl(DoctorApiCallbacks.DataResultCallback view) { super(view); }

    @Override
    public void onSaved(String inquiryId, String patientId, String examList) {
        // The view's getRxLifecycle() transformer is applied before subscribing, so the request
        // follows whatever lifecycle binding the view supplies. The returned Disposable is not
        // kept, so this presenter cannot cancel the request itself.
        DoctorRepository.getInstance().savePatient(inquiryId, patientId, examList)
                .compose(view.getRxLifecycle())
                .subscribe(
                        new Consumer<DataBean>() {
                            @Override public void accept(DataBean response) throws Exception {
                                view.onData(response);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override public void accept(Throwable throwable) throws Exception {
                                view.onError(throwable);
                            }
                        }
                );
    }

}
