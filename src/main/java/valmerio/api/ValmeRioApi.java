package valmerio.api;

import com.velderio.base.base.Response;
import com.velderio.valmerio.bean.AddressBookEntity;
import com.velderio.valmerio.bean.AssistantDoctorHomePageEntity;
import com.velderio.valmerio.bean.CommonPhrasesBodyEntity;
import com.velderio.valmerio.bean.CommonPhrasesDeleteBodyEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.DoctorChatUserIndexEntity;
import com.velderio.valmerio.bean.DoctorComplaintBodyEntity;
import com.velderio.valmerio.bean.DoctorUserListIndexEntity;
import com.velderio.valmerio.bean.FlockDataEntity;
import com.velderio.valmerio.bean.FlockUserHomeEntity;
import com.velderio.valmerio.bean.HomePagePopularSciencesEntity;
import com.velderio.valmerio.bean.JobTitleEntity;
import com.velderio.valmerio.bean.NewPatientListEntity;
import com.velderio.valmerio.bean.PatientEnterBodyEntity;
import com.velderio.valmerio.bean.PrivateDoctorSharePSBodyEntity;
import com.velderio.valmerio.bean.ProhibitionDetailEntity;
import com.velderio.valmerio.bean.ReceptPatientSharePSBodyEntity;
import com.velderio.valmerio.bean.RemarkUserBodyEntity;
import com.velderio.valmerio.bean.RemoveCurrMuzzleBodyEntity;
import com.velderio.valmerio.bean.ShareChatRecordBodyEntity;
import com.velderio.valmerio.bean.ShareZalleLiaBodyEntity;
import com.velderio.valmerio.bean.TeamAddMembersBodyEntity;
import com.velderio.valmerio.bean.TeamBaseManageBodyEntity;
import com.velderio.valmerio.bean.TeamPageMembersEntity;
import com.velderio.valmerio.bean.UserPatientListEntity;
import com.velderio.valmerio.bean.UserProhibitonSettingBodyEntity;

import java.util.List;

import rx.ReactiveStream;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service interface. Every method returns ReactiveStream<Response<T>>, and
 * ValmeRioRepository composes applySchedulers() on each to yield ReactiveStream<T>, so
 * callers go through the repository rather than through this interface.
 */
public interface ValmeRioApi {

    /**
     * Paths have no leading slash, so Retrofit resolves them relative to the base URL and keeps
     * any path the base URL already carries. A leading slash would resolve from the host root
     * instead.
     */
    @GET("hulu-doctor/api/doctorCommonTeam/v1/teamIndex")
    ReactiveStream<Response<FlockDataEntity>> getTeamIndex(@Query("teamNo") String teamNo);

    @POST("hulu-doctor/api/doctorCommonTeam/v1/sharePS")
    ReactiveStream<Response<DataBean>> shareZalleLia(@Body ShareZalleLiaBodyEntity entity);

    @POST("hulu-doctor/api/doctorCommonTeam/v1/teamBaseManage")
    ReactiveStream<Response<DataBean>> updateTeamBaseManage(@Body TeamBaseManageBodyEntity entity);

    @GET("hulu-doctor/api/doctorCommonTeam/v1/teamList")
    ReactiveStream<Response<List<AddressBookEntity>>> getTeamList();

    @GET("hulu-doctor/api/doctorCommonTeam/v1/teamPageMembers")
    ReactiveStream<Response<TeamPageMembersEntity>> getTeamPageMembers(@Query("currPage") Integer currPage,
                                                            @Query("pageSize") Integer pageSize,
                                                            @Query("teamNo") String teamNo);

    @POST("hulu-doctor/api/doctorCommonTeamMember/v1/addMembers")
    ReactiveStream<Response<DataBean>> addTeamMembers(@Body TeamAddMembersBodyEntity entity);

    @GET("hulu-doctor/api/doctorCommonTeamMember/v1/canInviteMemberList")
    ReactiveStream<Response<List<NewPatientListEntity>>> getCanInviteMemberList(@Query("teamNo") String teamNo);

    @GET("hulu-doctor/api/doctorCommonTeamMember/v1/currMuzzleDetail")
    ReactiveStream<Response<ProhibitionDetailEntity>> getCurrMuzzleDetail(@Query("teamNo") String teamNo,
                                                               @Query("userAccountId") Integer userAccountId);

    /**
     * Deletion is a POST with a JSON body, not a DELETE request; the id sits inside
     * CommonPhrasesDeleteBodyEntity.
     */
    @POST("hulu-common/api/commonUserCommonPhrases/v1/delete")
    ReactiveStream<Response<DataBean>> deleteCommonPhrases(@Body CommonPhrasesDeleteBodyEntity entity);

    @GET("hulu-doctor/api/doctorCommonTeam/v1/doctorChatUserIndex")
    ReactiveStream<Response<DoctorChatUserIndexEntity>> getDoctorChatUserIndex(@Query("userAccountId") Integer userAccountId,
                                                                    @Query("teamNo") String teamNo);

    @GET("hulu-doctor/api/doctorCommonTeam/v1/doctorChatUserIndexOfMultTeam")
    ReactiveStream<Response<FlockUserHomeEntity>> getDoctorChatUserIndexOfMultTeam(@Query("teamNo") String teamNo,
                                                                        @Query("userAccountId") Integer userAccountId);

    @GET("hulu-doctor/api/doctorCommonTeam/v1/doctorUserListIndex")
    ReactiveStream<Response<DoctorUserListIndexEntity>> getDoctorUserListIndex(@Query("userAccountId") Integer userAccountId);

    @POST("hulu-patient/api/patientProfile/v1/enter")
    ReactiveStream<Response<DataBean>> enterPatientProfile(@Body PatientEnterBodyEntity entity);

    @POST("hulu-doctor/api/doctorCommonTeam/v1/feedback")
    ReactiveStream<Response<DataBean>> submitFeedback(@Body DoctorComplaintBodyEntity entity);

    @FormUrlEncoded
    @POST("hulu-common/api/dict/v1/listByType")
    ReactiveStream<Response<List<JobTitleEntity>>> getJobTitles(@Field("dictType") String dictType);

    @GET("hulu-doctor/api/assis/v1/homePage")
    ReactiveStream<Response<AssistantDoctorHomePageEntity>> getAssistantHomePage(@Query("userAccountId") Integer userAccountId);

    /**
     * A null argument omits its query parameter, so callers may leave out any of these five
     * values.
     */
    @GET("hulu-doctor/api/assis/v1/homePagePopularSciences")
    ReactiveStream<Response<List<HomePagePopularSciencesEntity>>> getHomePagePopularSciences(@Query("containsIndex") Boolean containsIndex, @Query("id") Integer id,
                                                                                  @Query("slipCount") Integer slipCount, @Query("slipType") Integer slipType,
                                                                                  @Query("userAccountId") Integer userAccountId);

    /**
     * Takes the same body type as addMembers; the path alone decides the action.
     */
    @POST("hulu-doctor/api/doctorCommonTeamMember/v1/kickMembers")
    ReactiveStream<Response<DataBean>> kickMembers(@Body TeamAddMembersBodyEntity entity);

    @POST("hulu-doctor/api/doctorCommonTeamMember/v1/muzzle")
    ReactiveStream<Response<DataBean>> muzzleUser(@Body UserProhibitonSettingBodyEntity entity);

    @POST("hulu-common/api/commonUserCommonPhrases/v1/order")
    ReactiveStream<Response<DataBean>> orderCommonPhrases(@Body CommonPhrasesBodyEntity entity);

    @POST("hulu-doctor/api/privateDoctorServer/v1/sharePS")
    ReactiveStream<Response<DataBean>> sharePrivateDoctorPs(@Body PrivateDoctorSharePSBodyEntity entity);

    /**
     * Exposed by the repository as sharePatientPs.
     */
    @POST("hulu-doctor/api/receptpatientprocess/v1/sharePS")
    ReactiveStream<Response<DataBean>> shareReceptPatientPs(@Body ReceptPatientSharePSBodyEntity entity);

    @POST("hulu-doctor/api/doctorCommonTeamMember/v1/remarkUserWithAssisByTeam")
    ReactiveStream<Response<DataBean>> remarkUser(@Body RemarkUserBodyEntity entity);

    @GET("hulu-patient/api/patientInfo/v1/userPatientList")
    ReactiveStream<Response<List<UserPatientListEntity>>> getUserPatientList(@Query("userAccountId") Integer userAccountId);

    @POST("hulu-doctor/api/doctorCommonTeam/v1/shareChatRecord")
    ReactiveStream<Response<DataBean>> shareChatRecord(@Body ShareChatRecordBodyEntity entity);

    @POST("hulu-doctor/api/doctorCommonTeamMember/v1/removeCurrMuzzle")
    ReactiveStream<Response<DataBean>> removeCurrMuzzle(@Body RemoveCurrMuzzleBodyEntity entity);
}
