/*
 * Retrofit interface describing the HTTP endpoints that ZalleLiaApi calls. Every method is a POST
 * whose result is wrapped in the shared Response envelope and delivered as an RxJava Flowable. The
 * paths have no leading slash, so Retrofit resolves them against the base URL of the Retrofit
 * instance that creates the proxy.
 */
package zallelia;

import okhttp3.MultipartBody;

import com.velderio.base.base.Response;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.LoadTokenEntity;
import com.velderio.valmerio.bean.MyPatientListEntity;
import com.velderio.valmerio.bean.ZalleLiaVideoListEntity;
import com.velderio.valmerio.bean.ShareInfoEntity;
import com.velderio.valmerio.bean.UploadAlterAllotmentEntity;
import com.velderio.valmerio.bean.UploadEntity;
import com.velderio.valmerio.bean.UploadZalleLiaVideoListEntity;
import com.velderio.valmerio.bean.UploadPublishEntity;
import com.velderio.valmerio.bean.UploadShareVideoGivePatientBody;

import java.util.List;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ZalleLiaService {

    @Headers({"Content-Type:application/json"})
    @POST("hulu-doctor/api/zalleLia/v1/pageList")
    Flowable<Response<ZalleLiaVideoListEntity>> getPageList(@Body UploadZalleLiaVideoListEntity entity);

    @Headers({"Content-Type:application/json"})
    @POST("hulu-doctor/api/assisZalleLia/v1/myDoctorPSPageList")
    Flowable<Response<ZalleLiaVideoListEntity>> getDoctorPageList(@Body UploadZalleLiaVideoListEntity entity);

    @Headers({"Content-Type:application/json"})
    @POST("hulu-doctor/api/zalleLia/v1/publish")
    Flowable<Response<DataBean>> publish(@Body UploadPublishEntity entity);

    @Headers({"Content-Type:application/json"})
    @POST("hulu-doctor/api/zalleLia/v1/alterAllotment")
    Flowable<Response<DataBean>> alterAllotment(@Body UploadAlterAllotmentEntity entity);

    @POST("hulu-doctor/api/zalleLia/v1/delete")
    Flowable<Response<DataBean>> delete(@Query("id") Integer id);

    @POST("hulu-doctor/api/zalleLia/v1/chkDelete")
    Flowable<Response<Boolean>> checkDelete(@Query("id") Integer id);

    @POST("hulu-common/api/share/v1/wechat/h5/shareInfo")
    Flowable<Response<ShareInfoEntity>> shareInfo(@Query("bizNo") String bizNo,@Query("bizType") Integer bizType);

    @POST("hulu-doctor/api/assisPatientInfo/v1/myPatients")
    Flowable<Response<List<MyPatientListEntity>>> myPatients();

    /**
     * Each MultipartBody.Part in the list becomes one part of a multipart/form-data request, so
     * the caller builds the parts with their names and file bodies.
     */
    @Multipart
    @POST("hulu-common/api/oss/v1/uploadFile")
    Flowable<Response<UploadEntity>> uploadFile(@Part List<MultipartBody.Part> file);

    // 分享科普视频给关联的患者
    @POST("hulu-doctor/api/assisZalleLia/v1/share2UserByPatient")
    Flowable<Response<DataBean>> shareToPatient(@Body UploadShareVideoGivePatientBody body);

    /**
     * The boolean is sent as the text true or false in the query string.
     */
    @POST("hulu-common/api/oss/v1/loadToken")
    Flowable<Response<LoadTokenEntity>> loadToken(@Query("fileBizType") String fileBizType, @Query("isNeedRandomPath") boolean isNeedRandomPath);

}
