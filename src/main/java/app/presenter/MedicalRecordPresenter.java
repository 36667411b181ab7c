/*
 * Offers one view two record queries. getMedicalRecords by a link string returns a list that goes
 * to onRecordList. getMedicalRecordsV2 by visit type returns a list that goes to onRecords. Each
 * stream is composed with the view's getRxLifecycle transformer and has its own error callback:
 * onFailure for the first query and onError for the second.
 */
package app.presenter;

import app.base.BasePresenter;
import app.api.callback.DoctorApiCallbacks;
import app.chat.DoctorRepository;
import com.velderio.valmerio.bean.MedicalRecordEntity;
import com.velderio.valmerio.bean.MedicalRecordV2Entity;
import io.reactivex.functions.Consumer;

import java.util.List;

public class MedicalRecordPresenter extends BasePresenter<DoctorApiCallbacks.MedicalRecordMultiCallback> implements DoctorApiCallbacks.TextCallback {



    public MedicalRecordPresenter(DoctorApiCallbacks.MedicalRecordMultiCallback view) {
        super(view);
    }

    @Override
    public void onText(String link) {
        // The link string is forwarded as given, and the list is handed on as received, even when
        // empty.
        DoctorRepository.getInstance().getMedicalRecords(link).compose(view.getRxLifecycle())
                .subscribe(new Consumer<List<MedicalRecordEntity>>() {
            @Override
            public void accept(List<MedicalRecordEntity> medicalRecordEntities) throws Exception {
                view.onRecordList(medicalRecordEntities);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.onFailure(throwable);
            }
        });
    }

    @Override
    public void onStatusChanged(Integer visitType) {
        // This body matches MedicalRecordV2Presenter.onStatusChanged, so the two would have to
        // change together to stay alike.
        DoctorRepository.getInstance().getMedicalRecordsV2(visitType).compose(view.getRxLifecycle())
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
