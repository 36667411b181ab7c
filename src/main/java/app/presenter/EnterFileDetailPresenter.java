/*
 * Responds to a field-saved event by requesting patient entry detail records from the
 * DoctorRepository singleton with the user name and code. The list goes to the view's
 * onFileDetails, or any error to onError. The view is both the target of results and the source of
 * the lifecycle transformer applied before subscribing.
 */
package app.presenter;

import app.api.callback.DoctorApiCallbacks;
import app.base.BasePresenter;
import app.chat.DoctorRepository;
import com.velderio.valmerio.bean.PatientEnterFileDetailEntity;
import io.reactivex.functions.Consumer;

import java.util.List;

public class EnterFileDetailPresenter extends BasePresenter<DoctorApiCallbacks.PatientEnterFileDetailCallback> implements DoctorApiCallbacks.PatientFieldCallback {

    public EnterFileDetailPresenter(DoctorApiCallbacks.PatientEnterFileDetailCallback view) {
        super(view);
    }

    @Override
    public void onFieldSaved(String userName, Integer code) {
        // Arguments reach the repository in the order received: user name first, code second.
        DoctorRepository.getInstance().getPatientDateDetail(userName,code).compose(view.getRxLifecycle()).subscribe(new Consumer<List<PatientEnterFileDetailEntity>>() {
            @Override
            public void accept(List<PatientEnterFileDetailEntity> patientEnterFileDetailEntities) throws Exception {
                successView().onFileDetails(patientEnterFileDetailEntities);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                errorView().onError(throwable);
            }
        });
    }

    private DoctorApiCallbacks.PatientEnterFileDetailCallback successView() {
        return view;
    }

    private DoctorApiCallbacks.PatientEnterFileDetailCallback errorView() {
        return view;
    }
}
