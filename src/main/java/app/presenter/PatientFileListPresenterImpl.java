/*
 * Fetches the list of patient-entered files for one inquiry through
 * DoctorRepository.getPatientDateList. It passes the list to the view, or the error to
 * onListError.
 */
package app.presenter;

import com.velderio.valmerio.bean.PatientEnterFileListEntity;

import java.util.List;

import app.base.BasePresenter;
import app.api.callback.DoctorApiCallbacks;
import app.chat.DoctorRepository;

import io.reactivex.functions.Consumer;

public class PatientFileListPresenterImpl extends BasePresenter<DoctorApiCallbacks.PatientEnterFileListCallback>
        implements DoctorApiCallbacks.StatusCallback {

        public PatientFileListPresenterImpl(DoctorApiCallbacks.PatientEnterFileListCallback view) { super(view); }

    @Override
    public void onStatusChanged(Integer inquiryId) {
        // The list is handed to onFileList exactly as received, so an empty result reaches the
        // view as an empty list rather than as an error. The request follows the view's lifecycle
        // transformer.
        DoctorRepository.getInstance().getPatientDateList(inquiryId)
                .compose(view.getRxLifecycle())
                .subscribe(
                        new Consumer<List<PatientEnterFileListEntity>>() {
                            @Override public void accept(List<PatientEnterFileListEntity> response) throws Exception {
                               view.onFileList(response);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override public void accept(Throwable throwable) throws Exception {
                                view.onListError(throwable);
                            }
                        }
                );
    }

}
