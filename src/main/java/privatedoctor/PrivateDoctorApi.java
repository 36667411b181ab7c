/*
 * Lazily creates one shared Retrofit proxy of PrivateDoctorService and wraps each of its requests.
 * Every method calls the matching service method and composes applySchedulers from the base class,
 * which turns a Flowable of Response<T> into a Flowable of T. Callers reach it through
 * getInstance.
 */
package privatedoctor;

import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.PatientApplyServerDetailEntity;
import com.velderio.valmerio.bean.PrivateDoctorApplyListEntity;
import com.velderio.valmerio.bean.PrivateDoctorProgressFinishEntity;
import com.velderio.valmerio.bean.PrivateDoctorServerDetailEntity;
import com.velderio.valmerio.bean.PrivateDoctorToBeAcceptedEntity;

import java.util.List;

import app.base.BaseRetrofitManager;

import io.reactivex.Flowable;

/** Repository of the private-doctor requests; each method hands back the unwrapped data. */
public class PrivateDoctorApi extends BaseRetrofitManager {
    /**
     * Built once in the constructor from the base class's createRetrofit; all seven wrappers use
     * it.
     */
    public PrivateDoctorService service;

    public static volatile PrivateDoctorApi instance;

    public PrivateDoctorApi() {
        service = createRetrofit().create(PrivateDoctorService.class);
    }

    /**
     * Uses double-checked locking. The unlocked check skips the lock once the instance exists. The
     * second check inside the lock stops two threads that both saw null from building two
     * instances. Declaring the field volatile keeps another thread from reading a half-built
     * object.
     */
    public static PrivateDoctorApi getInstance() {
        if (instance == null) {
            synchronized (PrivateDoctorApi.class) {
                if (instance == null) {
                    instance = new PrivateDoctorApi();
                }
            }
        }
        return instance;
    }

    /** Applications in the given status (1 waiting, 4 refused). */
    public Flowable<List<PrivateDoctorApplyListEntity>> getApplyList(Integer status) {
        return service.getApplyList(status).compose(applySchedulers());
    }

    public Flowable<PatientApplyServerDetailEntity> getApplyServerDetail(Integer id) {
        return service.getApplyServerDetail(id).compose(applySchedulers());
    }

    /** Accepts the application: the service starts and its team is made. */
    public Flowable<DataBean> getPatientInfo(Integer id) {
        // Forwards the id to service.accept.
        return service.accept(id).compose(applySchedulers());
    }

    /** Refuses the application for the given reason. */
    public Flowable<DataBean> updateStatus(Integer id, String refuseReason) {
        // Forwards to service.refuse, which sends refuseReason as a query parameter alongside the
        // id.
        return service.refuse(id, refuseReason).compose(applySchedulers());
    }

    public Flowable<PrivateDoctorToBeAcceptedEntity> getToBeAcceptedCount() {
        return service.getToBeAcceptedCount().compose(applySchedulers());
    }

    /** Services in the given status (2 in service, 3 ended). */
    public Flowable<List<PrivateDoctorProgressFinishEntity>> getProgressList(Integer status) {
        return service.getProgressList(status).compose(applySchedulers());
    }

    public Flowable<PrivateDoctorServerDetailEntity> getServerDetail(String serverNo) {
        return service.getServerDetail(serverNo).compose(applySchedulers());
    }
}
