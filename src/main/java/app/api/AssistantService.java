/*
 * Declares the assistant-side HTTP endpoints as a Retrofit interface. Each method names a path and
 * how its arguments are sent, and returns a Flowable of Response wrapping the entity, which
 * AssistantRepository composes before handing out. Arguments marked @Query go into the URL query
 * string, including on POST methods, while postSessionBizStatus alone sends a JSON body.
 */
package app.api;

import com.velderio.base.base.Response;
import com.velderio.valmerio.bean.AppUpdataEntity;
import com.velderio.valmerio.bean.ConsultCustomerServiceEntity;
import com.velderio.valmerio.bean.Detail2Entity;
import com.velderio.valmerio.bean.InquiryPageListEntity;
import com.velderio.valmerio.bean.NewConsultationEntity;
import com.velderio.valmerio.bean.ReceptDetailV3Entity;
import com.velderio.valmerio.bean.SessionBizStatusEntity;
import com.velderio.valmerio.bean.StayRecommendListEntity;
import com.velderio.valmerio.bean.UploadSessionBizStatusEntity;
import com.velderio.valmerio.bean.UserListEntity;
import com.velderio.valmerio.bean.WorkStatisEntity;

import java.util.List;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Most paths have no leading slash and resolve relative to the Retrofit base URL.
 * getWaitRecommendPageList starts with a slash, which Retrofit resolves from the host root
 * instead, so the two kinds differ if the base URL carries a path. getInquiryPageList and
 * getInquiryPageListV2 take the same parameters and differ only in the endpoint version.
 * getLastVersion sits under a different service prefix from the rest.
 */
public interface AssistantService {
    /**
     * 查询就诊人列表
     */
    @GET("hulu-doctor/api/assis/v1/user-list")
    Flowable<Response<List<UserListEntity>>> getUserList(@Query("type") Integer type);

    /**
     * 关联就诊人详情
     */
    @GET("hulu-doctor/api/assisUserConsult/v1/detail2")
    Flowable<Response<Detail2Entity>> getDetail2(@Query("userAccountId") Integer userAccountId);

    /**
     * 待推荐列表
     */
    @POST("/hulu-doctor/api/assituserfinddoctor/v1/waitRecommendPageList")
    Flowable<Response<StayRecommendListEntity>> getWaitRecommendPageList(@Query("currPage") int currPage,
                                                                      @Query("pageSize") int pageSize);

    /**
     * 在线问诊订单(消息)代办列表
     */
    @GET("hulu-doctor/api/receptpatientprocess/v2/list")
    Flowable<Response<List<NewConsultationEntity>>> getNewConsultations(@Query("status") Integer status);

    /**
     * 问诊列表-翻页
     */
    @POST("hulu-doctor/api/assituserfinddoctor/v1/inquiryPageList")
    Flowable<Response<InquiryPageListEntity>> getInquiryPageList(@Query("currPage") int currPage,
                                                            @Query("pageSize") int pageSize,
                                                            @Query("status") int status);

    /**
     * 接诊统计
     */
    @POST("hulu-doctor/api/assituserfinddoctor/v1/workStatis")
    Flowable<Response<WorkStatisEntity>> getWorkStatis();

    /**
     * 问诊总列表
     */
    @POST("hulu-doctor/api/assituserfinddoctor/v2/inquiryPageList")
    Flowable<Response<InquiryPageListEntity>> getInquiryPageListV2(@Query("currPage") int currPage,
                                                              @Query("pageSize") int pageSize,
                                                              @Query("status") int status);

    /**
     * 获取接诊详情
     */
    @GET("hulu-doctor/api/receptpatientprocess/v3/detail")
    Flowable<Response<ReceptDetailV3Entity>> getReceptDetailV3(@Query("serverNo") String serverNo,
                                                          @Query("receptId") Integer receptId);

    /**
     * Declares the body as JSON for the server. Retrofit serializes UploadSessionBizStatusEntity
     * into the request body with whatever converter its instance was built with.
     */
    @Headers("Content-Type:application/json")
    @POST("hulu-doctor/api/assituserfinddoctor/v1/sessionBizStatus")
    Flowable<Response<List<SessionBizStatusEntity>>> postSessionBizStatus(@Body UploadSessionBizStatusEntity request);


    /**
     * 检查更新版本
     */
    @POST("hulu-common/api/appVersion/v1/getLastVersion")
    Flowable<Response<AppUpdataEntity>> getLastVersion();


    /**
     * 获取在线客服信息
     */
    @POST("hulu-doctor/api/assisUserConsult/v1/consultCustomerService")
    Flowable<Response<ConsultCustomerServiceEntity>> consultCustomerService();
}
