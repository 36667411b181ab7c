/*
 * Backs a patient data summary list. onDeleted fetches the disease archive list for an integer id,
 * and delete removes one archive record by string id. Both requests go through the
 * DoctorRepository singleton and the view's getRxLifecycle transformer. A delete does not start a
 * new fetch here, so refreshing the list after a delete is left to the view calling onDeleted
 * again.
 */
package app.presenter;

import app.api.callback.DoctorApiCallbacks;
import app.base.BasePresenter;
import app.chat.DoctorRepository;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.PatientDataSummearizeEntity;
import io.reactivex.functions.Consumer;

import java.util.List;

public class PatientDataSummaryPresenter extends BasePresenter<DoctorApiCallbacks.PatientDataSummaryCallback> implements DoctorApiCallbacks.DeleteByIdCallback {
    public PatientDataSummaryPresenter(DoctorApiCallbacks.PatientDataSummaryCallback view) {
        super(view);
    }

    @Override
    public void onDeleted(Integer id) {
        // The fetched list goes to onSummaries and errors go to onError, separate from the
        // onFailure path used by delete.
        DoctorRepository.getInstance().getPatientDiseaseArchives(id).compose(view.getRxLifecycle()).subscribe(new Consumer<List<PatientDataSummearizeEntity>>() {
            @Override
            public void accept(List<PatientDataSummearizeEntity> patientDataSummearizeEntities) throws Exception {
                summarySuccessView().onSummaries(patientDataSummearizeEntities);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                summaryErrorView().onError(throwable);
            }
        });

    }

    @Override
    public void delete(String recordId) {
        // Same request as the detail presenter's delete: success hands the DataBean to onData, and
        // failure goes to onFailure.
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

    private DoctorApiCallbacks.PatientDataSummaryCallback deleteErrorView() {
        return view;
    }

    private DoctorApiCallbacks.PatientDataSummaryCallback deleteSuccessView() {
        return view;
    }

    private DoctorApiCallbacks.PatientDataSummaryCallback summaryErrorView() {
        return view;
    }

    private DoctorApiCallbacks.PatientDataSummaryCallback summarySuccessView() {
        return view;
    }
}
