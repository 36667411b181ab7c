/*
 * Declares the Retrofit endpoints for doctor profiles, departments, patient and doctor lists,
 * recommendations, medical records and virtual phone binding. Each annotated method becomes an
 * HTTP call whose result comes back wrapped in Response and is emitted by a Flowable. The paths
 * are relative, so they resolve against the base URL of the Retrofit instance that builds the
 * proxy. DoctorRepository creates that proxy and wraps each method. No request is sent until the
 * returned Flowable is subscribed.
 */
package doctor.api;

import com.velderio.base.base.Response;
import com.velderio.valmerio.bean.AuthCertInfoEntity;
import com.velderio.valmerio.bean.CallPhoneEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.DepartmentEntity;
import com.velderio.valmerio.bean.DoctorHomePageEntity;
import com.velderio.valmerio.bean.DoctorListEntity;
import com.velderio.valmerio.bean.HomePagePopularSciencesBodyEntity;
import com.velderio.valmerio.bean.HomePagePopularSciencesEntity;
import com.velderio.valmerio.bean.MineDoctorListEntity;
import com.velderio.valmerio.bean.PersonalInfomationEntity;
import com.velderio.valmerio.bean.SaveMedicineRecordEntity;
import com.velderio.valmerio.bean.ThePatientListEntity;
import com.velderio.valmerio.bean.WriteQueryEntity;

import java.util.List;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

//医生相关的网络请求接口
public interface DoctorApiService {
    //获取医生的详情数据
    @POST("hulu-doctor/api/doctorInfo/v1/doctorHomePage")
    Flowable<Response<DoctorHomePageEntity>> getDoctorHomePage(@Query("doctorAccountId") Integer
                                                              doctorAccountId);

    /**
     * The query key here is doctorAccounId, not doctorAccountId as in the other calls; the server
     * receives the key string, not the Java parameter name.
     */
    @GET("hulu-doctor/api/doctorInfo/v1/authCertInfo")
    Flowable<Response<AuthCertInfoEntity>> getAuthCertInfo(@Query("doctorAccounId") Integer doctorAccountId);

    /**
     * All four ids go in the URL query string, and Retrofit leaves out any that are null.
     */
    @POST("hulu-common/api/virPhoneBindRecord/v1/bind")
    Flowable<Response<CallPhoneEntity>> bindCallPhone(@Query("bizId") Integer bizId, @Query("bizScene") Integer bizScene
            , @Query("idB") Integer idB, @Query("idBType") Integer idBType);

    /**
     * The converter on the Retrofit instance serializes the entity as the request body, and this
     * header labels that body as JSON.
     */
    @Headers({"Content-Type:application/json"})
    @POST("hulu-doctor/api/patientMedicalRecordTemp/v1/saveMedicineRecord")
    Flowable<Response<DataBean>> saveMedicineRecord(@Body SaveMedicineRecordEntity saveMedicineRecordEntity);

    /**
     * FormUrlEncoded sends level and pid as form fields in the POST body, not in the URL. A null
     * field, such as the pid DoctorRepository passes, is left out of the form.
     */
    @FormUrlEncoded
    @POST("hulu-common/api/hospitalDept/v1/levelList")
    Flowable<Response<List<DepartmentEntity>>> getDepartments(@Field("level") Integer level,@Field("pid") Integer pid);

    //获取当前就诊的数据 手写医嘱页面  患者检查列表项
    @POST("hulu-patient/patient/patientMedicalRecord/v1/detailByReceptId")
    Flowable<Response<WriteQueryEntity>> getMedicalRecord(@Query("receptId") Integer receptId);

    @POST("hulu-doctor/api/doctorInfo/v1/doctorList")
    Flowable<Response<List<DoctorListEntity>>> getDoctorList();

    @POST("hulu-doctor/api/doctorInfo/v1/homePagePopularSciences")
    Flowable<Response<List<HomePagePopularSciencesEntity>>> getPopularSciences(@Body HomePagePopularSciencesBodyEntity homePagePopularSciencesBodyEntity);

    @POST("hulu-doctor/api/assituserfinddoctor/v1/doctorRecommend2DoctorHome")
    Flowable<Response<DoctorHomePageEntity>> getRecommendedDoctorHome(@Query("id") Integer id);

    @GET("hulu-doctor/api/doctorInfo/v1/personal-infomation")
    Flowable<Response<PersonalInfomationEntity>> getPersonalInfo(@Query("doctorAccountId") Integer doctorAccountId);

    @POST("hulu-doctor/api/privateDoctorServerRelaPatient/v1/patientList")
    Flowable<Response<List<ThePatientListEntity>>> getPatientList(@Query("serverNo") String serverNo);

    /**
     * doctorAccountIds is sent as one string query value, so the caller must join several ids into
     * it.
     */
    @POST("hulu-doctor/api/assituserfinddoctor/v1/recommendDoctor")
    Flowable<Response<DataBean>> recommendDoctor(@Query("doctorAccountIds") String doctorAccountIds, @Query("findId") Integer findId);

    @POST("hulu-doctor/api/assituserfinddoctor/v1/recommendDoctorList")
    Flowable<Response<List<DoctorListEntity>>> getRecommendedDoctors(@Query("patientId") Integer patientId,
                                                                @Query("hospitalDeptId") String hospitalDeptId,
                                                                @Query("titleCode") String titleCode);

    /**
     * refuseReason travels in the query string, so Retrofit URL-encodes the free text into the
     * URL.
     */
    @POST("hulu-doctor/api/assituserfinddoctor/v1/refuseRecept")
    Flowable<Response<DataBean>> refuseReception(@Query("receptId") Integer receptId, @Query("refuseReason") String refuseReason);

    @POST("hulu-common/api/virPhoneBindRecord/v1/unbind")
    Flowable<Response<DataBean>> unbindCallPhone(@Query("bindId") Integer bindId);

    //手写医嘱查询
    @POST("hulu-doctor/api/patientMedicalRecordTemp/v1/writeQuery")
    Flowable<Response<WriteQueryEntity>> getWriteQuery(@Query("receptId") Integer receptId,@Query("patientId") Integer patientId);

    @POST("hulu-doctor/api/doctorInfo/v1/myDoctorList")
    Flowable<Response<List<MineDoctorListEntity>>> getMineDoctorList();


}
