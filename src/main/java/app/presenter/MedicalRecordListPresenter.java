/*
 * Loads a list of medical records for a patient through DoctorRepository.getFormRecordList and
 * reports the list to onRecords, or the error to onError. The request runs through the view's
 * getRxLifecycle transformer before subscribing.
 */
package app.presenter;

import app.base.BasePresenter;
import app.api.callback.DoctorApiCallbacks;
import app.chat.DoctorRepository;
import com.velderio.valmerio.bean.MedicalRecordListEntity;
import io.reactivex.functions.Consumer;

import java.util.List;

public class MedicalRecordListPresenter extends BasePresenter<DoctorApiCallbacks.MedicalRecordListCallback> implements DoctorApiCallbacks.PairCountCallback {
    public MedicalRecordListPresenter(DoctorApiCallbacks.MedicalRecordListCallback view) {
        super(view);
    }

    @Override
    public void onCounts(Integer archive, Integer patientId) {
        // archive goes first and patientId second. Both are Integer, so swapping them at a call
        // site compiles but asks for a different list.
        DoctorRepository.getInstance().getFormRecordList(archive,patientId).compose(view.getRxLifecycle())
                .subscribe(new Consumer<List<MedicalRecordListEntity>>() {
                    @Override
                    public void accept(List<MedicalRecordListEntity> medicalRecordListEntities) throws Exception {
                        view.onRecords(medicalRecordListEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onError(throwable);
                    }
                });
    }
}
