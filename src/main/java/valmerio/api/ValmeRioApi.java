/*
 * Declares the HTTP endpoints the app calls for teams and their members, muting, common phrases,
 * sharing, patient profiles and the assistant home page. Retrofit turns each method into a request
 * from its annotations: GET methods send their arguments as query parameters, most POST methods
 * send one body object, and one POST sends form fields. Every path has no leading slash, so it
 * resolves against the base URL set in createRetrofit; adding a slash would resolve it from the
 * host root instead. The interface holds no state, so its methods can be called in any order.
 */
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

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service interface. Every method returns Flowable<Response<T>>, and
 * ValmeRioRepository composes applySchedulers() on each to yield Flowable<T>, so
 * callers go through the repository rather than through this interface.
 */
public interface ValmeRioApi {

    /**
     * Retrofit leaves a query parameter out of the URL when its value is null, so a null teamNo
     * sends the request with no team number.
     */
    @GET("hulu-doctor/api/doctorCommonTeam/v1/teamIndex")
    Flowable<Response<FlockDataEntity>> getTeamIndex(@Query("teamNo") String teamNo);

    @POST("hulu-doctor/api/doctorCommonTeam/v1/sharePS")
    Flowable<Response<DataBean>> shareZalleLia(@Body ShareZalleLiaBodyEntity entity);

    @POST("hulu-doctor/api/doctorCommonTeam/v1/teamBaseManage")
    Flowable<Response<DataBean>> updateTeamBaseManage(@Body TeamBaseManageBodyEntity entity);

    /**
     * Takes no parameters; the server decides which teams to return.
     */
    @GET("hulu-doctor/api/doctorCommonTeam/v1/teamList")
    Flowable<Response<List<AddressBookEntity>>> getTeamList();

    /**
     * currPage and pageSize go out exactly as given, so their numbering base and limits are set by
     * the server.
     */
    @GET("hulu-doctor/api/doctorCommonTeam/v1/teamPageMembers")
    Flowable<Response<TeamPageMembersEntity>> getTeamPageMembers(@Query("currPage") Integer currPage,
                                                            @Query("pageSize") Integer pageSize,
                                                            @Query("teamNo") String teamNo);

    /**
     * kickMembers sends the same body type to a different path, so any change to
     * TeamAddMembersBodyEntity changes both requests.
     */
    @POST("hulu-doctor/api/doctorCommonTeamMember/v1/addMembers")
    Flowable<Response<DataBean>> addTeamMembers(@Body TeamAddMembersBodyEntity entity);

    @GET("hulu-doctor/api/doctorCommonTeamMember/v1/canInviteMemberList")
    Flowable<Response<List<NewPatientListEntity>>> getCanInviteMemberList(@Query("teamNo") String teamNo);

    /**
     * Reads one user's current mute state in one team; removeCurrMuzzle below takes the same two
     * values.
     */
    @GET("hulu-doctor/api/doctorCommonTeamMember/v1/currMuzzleDetail")
    Flowable<Response<ProhibitionDetailEntity>> getCurrMuzzleDetail(@Query("teamNo") String teamNo,
                                                               @Query("userAccountId") Integer userAccountId);

    /**
     * Common phrase endpoints sit under the hulu-common prefix, not hulu-doctor.
     */
    @POST("hulu-common/api/commonUserCommonPhrases/v1/delete")
    Flowable<Response<DataBean>> deleteCommonPhrases(@Body CommonPhrasesDeleteBodyEntity entity);

    /**
     * The parameter order differs from getDoctorChatUserIndexOfMultTeam below. Retrofit matches
     * query values by annotation name, so the order only matters to Java callers, who must not
     * swap the two.
     */
    @GET("hulu-doctor/api/doctorCommonTeam/v1/doctorChatUserIndex")
    Flowable<Response<DoctorChatUserIndexEntity>> getDoctorChatUserIndex(@Query("userAccountId") Integer userAccountId,
                                                                    @Query("teamNo") String teamNo);

    @GET("hulu-doctor/api/doctorCommonTeam/v1/doctorChatUserIndexOfMultTeam")
    Flowable<Response<FlockUserHomeEntity>> getDoctorChatUserIndexOfMultTeam(@Query("teamNo") String teamNo,
                                                                        @Query("userAccountId") Integer userAccountId);

    @GET("hulu-doctor/api/doctorCommonTeam/v1/doctorUserListIndex")
    Flowable<Response<DoctorUserListIndexEntity>> getDoctorUserListIndex(@Query("userAccountId") Integer userAccountId);

    /**
     * Sent to the hulu-patient service prefix.
     */
    @POST("hulu-patient/api/patientProfile/v1/enter")
    Flowable<Response<DataBean>> enterPatientProfile(@Body PatientEnterBodyEntity entity);

    /**
     * Takes the same teamNo and userAccountId pair as other team calls, plus the feedback text.
     */
    @POST("hulu-doctor/api/doctorCommonTeam/v1/feedback")
    Flowable<Response<DataBean>> submitFeedback(@Body DoctorComplaintBodyEntity entity);

    @FormUrlEncoded
    @POST("hulu-common/api/dict/v1/listByType")
    Flowable<Response<List<JobTitleEntity>>> getJobTitles(@Field("dictType") String dictType);

    /**
     * Needs only the account id; the reply holds the whole home page.
     */
    @GET("hulu-doctor/api/assis/v1/homePage")
    Flowable<Response<AssistantDoctorHomePageEntity>> getAssistantHomePage(@Query("userAccountId") Integer userAccountId);

    /**
     * The Boolean and Integer values are written into the URL as text, for example
     * containsIndex=true. Any null among the five is left out.
     */
    @GET("hulu-doctor/api/assis/v1/homePagePopularSciences")
    Flowable<Response<List<HomePagePopularSciencesEntity>>> getHomePagePopularSciences(@Query("containsIndex") Boolean containsIndex, @Query("id") Integer id,
                                                                                  @Query("slipCount") Integer slipCount, @Query("slipType") Integer slipType,
                                                                                  @Query("userAccountId") Integer userAccountId);

    /**
     * Uses the same body as addTeamMembers; only the path decides whether members are added or
     * removed.
     */
    @POST("hulu-doctor/api/doctorCommonTeamMember/v1/kickMembers")
    Flowable<Response<DataBean>> kickMembers(@Body TeamAddMembersBodyEntity entity);

    /**
     * The start and end times are Long values in the body. removeCurrMuzzle ends the mute early.
     */
    @POST("hulu-doctor/api/doctorCommonTeamMember/v1/muzzle")
    Flowable<Response<DataBean>> muzzleUser(@Body UserProhibitonSettingBodyEntity entity);

    /**
     * The order of ids in the body's list is the order sent to the server.
     */
    @POST("hulu-common/api/commonUserCommonPhrases/v1/order")
    Flowable<Response<DataBean>> orderCommonPhrases(@Body CommonPhrasesBodyEntity entity);

    /**
     * This is one of three sharePS endpoints under different controllers. Each takes its own body
     * type, so the bodies cannot be swapped.
     */
    @POST("hulu-doctor/api/privateDoctorServer/v1/sharePS")
    Flowable<Response<DataBean>> sharePrivateDoctorPs(@Body PrivateDoctorSharePSBodyEntity entity);

    /**
     * The repository method for this endpoint is named sharePatientPs, not shareReceptPatientPs.
     */
    @POST("hulu-doctor/api/receptpatientprocess/v1/sharePS")
    Flowable<Response<DataBean>> shareReceptPatientPs(@Body ReceptPatientSharePSBodyEntity entity);

    /**
     * The body carries the remark, the user and the team it applies to.
     */
    @POST("hulu-doctor/api/doctorCommonTeamMember/v1/remarkUserWithAssisByTeam")
    Flowable<Response<DataBean>> remarkUser(@Body RemarkUserBodyEntity entity);

    /**
     * Sent to the hulu-patient prefix and returns a list.
     */
    @GET("hulu-patient/api/patientInfo/v1/userPatientList")
    Flowable<Response<List<UserPatientListEntity>>> getUserPatientList(@Query("userAccountId") Integer userAccountId);

    /**
     * The body's attach field is a fastjson JSONObject, so whatever keys the caller puts in it are
     * serialized as they are.
     */
    @POST("hulu-doctor/api/doctorCommonTeam/v1/shareChatRecord")
    Flowable<Response<DataBean>> shareChatRecord(@Body ShareChatRecordBodyEntity entity);

    /**
     * Takes the same team and user pair as getCurrMuzzleDetail.
     */
    @POST("hulu-doctor/api/doctorCommonTeamMember/v1/removeCurrMuzzle")
    Flowable<Response<DataBean>> removeCurrMuzzle(@Body RemoveCurrMuzzleBodyEntity entity);
}
