/*
 * Loads medical records for a visit type through DoctorRepository.getMedicalRecordsV2 and gives
 * the list to onRecords, or the error to onError, after composing in the view's getRxLifecycle
 * transformer.
 */
package app.presenter;

import app.base.BasePresenter;
import app.api.callback.DoctorApiCallbacks;
import app.chat.DoctorRepository;
import com.velderio.valmerio.bean.MedicalRecordV2Entity;
import io.reactivex.functions.Consumer;

import java.util.List;

public class MedicalRecordV2Presenter extends BasePresenter<DoctorApiCallbacks.MedicalRecordV2Callback> implements DoctorApiCallbacks.VisitStatusCallback {

    public MedicalRecordV2Presenter(DoctorApiCallbacks.MedicalRecordV2Callback view) {
        super(view);
    }

    @Override
    public void onStatusChanged(Integer visitType) {
        // visitType is forwarded as given. Each call issues a fresh request, so if calls overlap,
        // the view receives the lists in whatever order the requests finish.
        DoctorRepository.getInstance()
                .getMedicalRecordsV2(visitType)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<List<MedicalRecordV2Entity>>() {
                    @Override
                    public void accept(List<MedicalRecordV2Entity> medicalRecordV2Entities) throws Exception {
                        view.onRecords(medicalRecordV2Entities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onError(throwable);
                    }
                });
    }
}
