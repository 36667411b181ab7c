package app.remote;

import com.velderio.base.base.Response;
import com.velderio.valmerio.bean.AitTeamMumberEntity;
import com.velderio.valmerio.bean.BatchInfoEntity;
import com.velderio.valmerio.bean.BindV2BodyEntity;
import com.velderio.valmerio.bean.BindV2Entity;
import com.velderio.valmerio.bean.ChkUserInSignalEntity;
import com.velderio.valmerio.bean.CommonPhrasesListEntity;
import com.velderio.valmerio.bean.CustomerServiceWeChatQrcodeEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.EditCommonPhrasesBodyEntity;
import com.velderio.valmerio.bean.IMReceptEntity;
import com.velderio.valmerio.bean.InfoByUidEntity;
import com.velderio.valmerio.bean.InquiryDetailEntity;
import com.velderio.valmerio.bean.PrivateDoctorServerHomeDetailEntity;
import com.velderio.valmerio.bean.RegistRegistrationIdEntity;
import com.velderio.valmerio.bean.RoomInfoEntity;
import com.velderio.valmerio.bean.RoomOnByBizEntity;

import java.util.List;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 问诊相关的API
 **/
public interface DoctorApiService {
    /**
     * recept：问诊数据详情接口
     *
     * @param appointmentStartTime 问诊开始时间
     * @param receptId             订单id
     */
    @POST("hulu-doctor/api/assituserfinddoctor/v1/recept")
    Flowable<Response<IMReceptEntity>> getRecept(@Query("inquiryStartTime") long appointmentStartTime, @Query("receptId") Integer receptId);

    /**
     * alterInquiryTime：修改问诊时间
     *
     * @param appointmentStartTime 问诊开始时间
     * @param receptId             订单id
     */
    @POST("hulu-doctor/api/assituserfinddoctor/v1/alterInquiryTime")
    Flowable<Response<DataBean>> alterInquiryTime(@Query("inquiryStartTime") long appointmentStartTime, @Query("receptId") Integer receptId);

    /**
     * bind：绑定虚拟号码
     */
    @POST("hulu-common/api/virPhoneBindRecord/v2/bind")
    Flowable<Response<BindV2Entity>> bindVirtualPhone(@Body BindV2BodyEntity body);

    /**
     * batchInfo：批量获取云信用户信息
     *
     * @param uids     用户UID
     * @param yxAccids 云信账号
     */
    @POST("hulu-yunxin/api/yx/v1/batchInfo")
    Flowable<Response<List<BatchInfoEntity>>> getBatchInfo(@Query("uids") String uids, @Query("yxAccids") String yxAccids);

    /**
     * recommendEnd：预约看诊结束接口
     *
     * @param findId 记录id
     */
    @POST("hulu-doctor/api/assituserfinddoctor/v1/recommendEnd")
    Flowable<Response<DataBean>> recommendEnd(@Query("findId") Integer findId);

    /**
     * session-reference-hidden：获取会话引用隐藏标识
     */
    @GET("hulu-common/api/platform/v1/session-reference-hidden")
    Flowable<Response<DataBean>> getSessionReferenceHidden();

    /**
     * roomOnByBiz：获取Room信息
     *
     * @param bizId   业务id
     * @param bizType 房间类型
     */
    @POST("hulu-yunxin/api/yunxinRoom/v1/roomOnByBiz")
    Flowable<Response<RoomOnByBizEntity>> getRoomOnByBiz(@Query("bizId") Object bizId, @Query("bizType") Integer bizType);

    /**
     * registRegistrationId：注册极光推送registrationId
     */
    @Headers("Content-Type:application/json")
    @POST("hulu-common/api/jiguangUserRegistrationId/v1/registRegistrationId")
    Flowable<Response<DataBean>> registRegistrationId(@Body RegistRegistrationIdEntity resultObject);

    /**
     * edit：编辑常用语
     */
    @POST("hulu-common/api/commonUserCommonPhrases/v1/edit")
    Flowable<Response<DataBean>> editCommonPhrases(@Body EditCommonPhrasesBodyEntity resultObject);

    /**
     * chk：检测问诊档案是否已经保存
     *
     * @param receptId 订单id
     */
    @GET("hulu-doctor//api/inquiryArchive/v1/chk")
    Flowable<Response<DataBean>> checkInquiryArchive(@Query("receptId") Integer receptId);

    /**
     * customerServiceWeChatQrcode：客服二维码
     *
     * @param id id
     */
    @GET("hulu-doctor/api/assisUserConsult/v1/customerServiceWeChatQrcode")
    Flowable<Response<CustomerServiceWeChatQrcodeEntity>> getCustomerServiceWeChatQrcode(@Query("id") Integer id);

    /**
     * teamMembers：根据群号获取群成员
     *
     * @param teamNo 群号
     */
    @GET("hulu-doctor/api/doctorCommonTeam/v1/teamMembers")
    Flowable<Response<List<AitTeamMumberEntity>>> getTeamMembers(@Query("teamNo") String teamNo);

    /**
     * 根据accid获取UID
     */
    @GET("hulu-yunxin/api/yx/v1/userAccountIdByAccid")
    Flowable<Response<Integer>> getUserAccountIdByAccid(@Query("accid") String accid);

    /**
     * list：常用语列表
     *
     * @param category 分类
     */
    @GET("hulu-common/api/commonUserCommonPhrases/v1/list")
    Flowable<Response<List<CommonPhrasesListEntity>>> getCommonPhrasesList(
            @Query("category") Integer category
    );

    /**
     * infoByUid：根据用户id获取云信用户信息
     *
     * @param uid 用户UID
     */
    @POST("hulu-yunxin/api/yx/v1/infoByUid")
    Flowable<Response<InfoByUidEntity>> getInfoByUid(@Query("uid") long uid);

    /**
     * inquiryDetail：问诊详情接口
     *
     * @param receptId 订单id
     */
    @POST("hulu-doctor/api/assituserfinddoctor/v1/inquiryDetail")
    Flowable<Response<InquiryDetailEntity>> getInquiryDetail(@Query("receptId") Object receptId);

    /**
     * privateDoctorServerDetail：获取私人医生服务详情
     *
     * @param serverNo 服务编号
     */
    @POST("hulu-doctor/api/assisPrivateDoctor/v1/privateDoctorServerDetail")
    Flowable<Response<PrivateDoctorServerHomeDetailEntity>> getPrivateDoctorServerDetail(@Query("serverNo") String serverNo);

    /**
     * chkUserInSignal：检查当前用户是否在信令中
     */
    @POST("hulu-yunxin/api/yunxinSignal/v1/chkUserInSignal")
    Flowable<Response<ChkUserInSignalEntity>> getChkUserInSignal();

    /**
     * 获取房间信息
     */
    @GET("hulu-doctor/api/doctorCommonTeam/v1/roomInfo")
    Flowable<Response<RoomInfoEntity>> getRoomInfo(@Query("teamNo") String teamNo);
}
