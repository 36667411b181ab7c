/*
 * Presenter for a patient's application screen. It loads the application detail and the patient
 * info through PrivateDoctorApi, binds a virtual phone through one DoctorRepository, and unbinds
 * it through another, sending each result and error to its own view callback. Every request is
 * composed with the view's lifecycle transformer and none is added to the presenter's disposables,
 * so the view must still be set when any method is called. The requests are independent, so one
 * failing does not stop the others.
 */
package app.presenter4;

import app.base.BasePresenter;
import app.chat.DoctorRepository;

import com.velderio.valmerio.bean.CallPhoneEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.PatientApplyServerDetailEntity;

import contracts.PrivateDoctorContract;


import io.reactivex.functions.Consumer;

import privatedoctor.PrivateDoctorApi;

public class PatientApplyPresenter extends BasePresenter<PrivateDoctorContract.PatientApplyView> implements PrivateDoctorContract.PatientApplyActions {

    public PatientApplyPresenter(PrivateDoctorContract.PatientApplyView view) {
        super(view);
    }

    @Override
    public void loadApplyDetail(Integer serviceId) {
        PrivateDoctorApi.getInstance().getApplyServerDetail(serviceId).compose(view.getRxLifecycle()).subscribe(new Consumer<PatientApplyServerDetailEntity>() {
            @Override
            public void accept(PatientApplyServerDetailEntity entity) throws Exception {
                view.onApplyDetailLoaded(entity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                view.onApplyDetailFailed(e);
            }
        });
    }

    @Override
    public void loadPatientInfo(Integer patientId) {
        // This uses the same success/error split as loadApplyDetail, so the view can handle a
        // failure of either load on its own.
        PrivateDoctorApi.getInstance().getPatientInfo(patientId).compose(view.getRxLifecycle()).subscribe(new Consumer<DataBean>() {
            @Override
            public void accept(DataBean entity) throws Exception {
                view.onPatientInfoLoaded(entity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                view.onPatientInfoFailed(e);
            }
        });
    }

    @Override
    public void callPhone(Integer patientId, Integer serviceId) {
        // Binding uses the imported app.chat.DoctorRepository and needs both patientId and
        // serviceId, whereas loadStatus names doctor.api.DoctorRepository directly.
        DoctorRepository.getInstance().bindVirtualPhone(patientId, serviceId).compose(view.getRxLifecycle()).subscribe(new Consumer<CallPhoneEntity>() {
            @Override
            public void accept(CallPhoneEntity entity) throws Exception {
                view.onCallPhoneBound(entity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                view.onCallPhoneFailed(e);
            }
        });
    }

    @Override
    public void loadStatus(Integer orderNo) {
        // This unbinds the call phone for orderNo through doctor.api.DoctorRepository. Results go to
        // onCallPhoneUnbound or onCallPhoneUnbindFailed.
        doctor.api.DoctorRepository.getInstance().unbindCallPhone(orderNo).compose(view.getRxLifecycle()).subscribe(new Consumer<DataBean>() {
            @Override
            public void accept(DataBean entity) throws Exception {
                view.onCallPhoneUnbound(entity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                view.onCallPhoneUnbindFailed(e);
            }
        });
    }

}
