/*
 * Drives a patient data detail screen with two separate requests on the DoctorRepository
 * singleton: onChanged loads the detail entity for a patient id, and delete removes an archive
 * record by id. Each stream passes through the view's getRxLifecycle transformer, and results
 * return to the same view. Nothing links the two requests: a successful delete does not reload the
 * detail, so the view must call onChanged again if it needs fresh data.
 */
package app.presenter;

import app.api.callback.DoctorApiCallbacks;
import app.base.BasePresenter;
import app.chat.DoctorRepository;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.PatientDataDetailEntity;
import io.reactivex.functions.Consumer;

public class PatientDataDetailPresenter extends BasePresenter<DoctorApiCallbacks.PatientDataDetailCallback> implements DoctorApiCallbacks.DeleteCallback {

    public PatientDataDetailPresenter(DoctorApiCallbacks.PatientDataDetailCallback view) {
        super(view);
    }

    @Override
    public void onChanged(String patientId) {
        DoctorRepository.getInstance().getPatientDataDetail(patientId).compose(view.getRxLifecycle()).subscribe(new Consumer<PatientDataDetailEntity>() {
            @Override
            public void accept(PatientDataDetailEntity patientDataDetailEntity) throws Exception {
                detailSuccessView().onPatientDataDetail(patientDataDetailEntity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                detailErrorView().onError(throwable);
            }
        });
    }

    @Override
    public void delete(String recordId) {
        // A delete reports success through onData with a DataBean and errors through onFailure, so
        // the view can tell delete failures from load failures, which arrive through onError.
        DoctorRepository.getInstance().deletePatientArchive(recordId).compose(view.getRxLifecycle()).subscribe(new Consumer<DataBean>() {
            @Override
            public void accept(DataBean dataBean) throws Exception {
                deleteSuccessView().onData(dataBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                deleteErrorView().onFailure(throwable);
            }
        });

    }

    private DoctorApiCallbacks.PatientDataDetailCallback deleteErrorView() {
        return view;
    }

    private DoctorApiCallbacks.PatientDataDetailCallback deleteSuccessView() {
        return view;
    }

    private DoctorApiCallbacks.PatientDataDetailCallback detailErrorView() {
        return view;
    }

    private DoctorApiCallbacks.PatientDataDetailCallback detailSuccessView() {
        return view;
    }
}
