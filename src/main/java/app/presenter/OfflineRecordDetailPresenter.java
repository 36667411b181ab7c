/*
 * Loads one offline medical record in detail by id through
 * DoctorRepository.getOfflineMedicalRecordDetail. The entity goes to the view's onRecordDetail and
 * any Throwable to onError, after the view's getRxLifecycle transformer is composed in.
 */
package app.presenter;

import app.base.BasePresenter;
import app.api.callback.DoctorApiCallbacks;
import app.chat.DoctorRepository;
import com.velderio.valmerio.bean.OfflineMedicalRecordDetailedEntity;
import io.reactivex.functions.Consumer;

public class OfflineRecordDetailPresenter extends BasePresenter<DoctorApiCallbacks.OfflineRecordDetailCallback> implements DoctorApiCallbacks.CountCallback{


    public OfflineRecordDetailPresenter(DoctorApiCallbacks.OfflineRecordDetailCallback view) {
        super(view);
    }

    @Override
    public void onCount(Integer id) {
        // The id is forwarded as given, null included; every call issues its own request, and
        // nothing is cached between calls.
        DoctorRepository.getInstance()
                .getOfflineMedicalRecordDetail(id)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<OfflineMedicalRecordDetailedEntity>() {
                    @Override
                    public void accept(OfflineMedicalRecordDetailedEntity offlineMedicalRecordDetailedEntity) throws Exception {
                        view.onRecordDetail(offlineMedicalRecordDetailedEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onError(throwable);
                    }
                });
    }
}
