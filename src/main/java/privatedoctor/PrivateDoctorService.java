/*
 * Declares the Retrofit endpoints behind PrivateDoctorApi. Each is a POST that carries its
 * arguments as URL query parameters rather than a body, and each answer comes wrapped in Response
 * for the caller to unwrap.
 */
package privatedoctor;

import com.velderio.base.base.Response;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.PatientApplyServerDetailEntity;
import com.velderio.valmerio.bean.PrivateDoctorApplyListEntity;
import com.velderio.valmerio.bean.PrivateDoctorProgressFinishEntity;
import com.velderio.valmerio.bean.PrivateDoctorServerDetailEntity;
import com.velderio.valmerio.bean.PrivateDoctorToBeAcceptedEntity;

import java.util.List;

import io.reactivex.Flowable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Private-doctor service requests: patients' applications to the doctor and the services under way.
 * Statuses: 1 waiting for acceptance, 2 in service, 3 ended, 4 refused.
 */
public interface PrivateDoctorService {

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null status sends the
     * request without a status parameter.
     */
    @POST("hulu-doctor/api/privateDoctorServerApply/v1/applyList")
    Flowable<Response<List<PrivateDoctorApplyListEntity>>> getApplyList(@Query("status") Integer status);

    @POST("hulu-doctor/api/privateDoctorServerApply/v1/detail")
    Flowable<Response<PatientApplyServerDetailEntity>> getApplyServerDetail(@Query("id") Integer id);

    @POST("hulu-doctor/api/privateDoctorServerApply/v1/accept")
    Flowable<Response<DataBean>> accept(@Query("id") Integer id);

    /**
     * refuseReason travels in the URL as a query parameter, so Retrofit URL-encodes it.
     */
    @POST("hulu-doctor/api/privateDoctorServerApply/v1/refuse")
    Flowable<Response<DataBean>> refuse(@Query("id") Integer id, @Query("refuseReason") String refuseReason);

    @POST("hulu-doctor/api/privateDoctorServerApply/v1/waitReceptCount")
    Flowable<Response<PrivateDoctorToBeAcceptedEntity>> getToBeAcceptedCount();

    @POST("hulu-doctor/api/privateDoctorServer/v1/progressList")
    Flowable<Response<List<PrivateDoctorProgressFinishEntity>>> getProgressList(@Query("status") Integer status);

    /**
     * Service details are keyed by the String serverNo, while application details use an Integer
     * id.
     */
    @POST("hulu-doctor/api/privateDoctorServer/v1/detail")
    Flowable<Response<PrivateDoctorServerDetailEntity>> getServerDetail(@Query("serverNo") String serverNo);
}
