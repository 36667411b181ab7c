package valmerio.api;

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

import app.base.BaseRetrofitManager;

import io.reactivex.Flowable;

import com.alibaba.fastjson.JSONObject;

/**
 * Thin wrapper over ValmeRioApi. Each method packs its arguments into a request body or
 * query parameters, calls the matching endpoint and composes applySchedulers() onto the result.
 * Arguments are passed through unchecked, so null values, empty lists or out-of-range numbers
 * reach the request as given.
 */
public class ValmeRioRepository extends BaseRetrofitManager {

    /**
     * Built per repository instance from the base class's createRetrofit(). Because getInstance()
     * hands out one shared instance, every call made through it uses this same proxy.
     */
    public ValmeRioApi api = createRetrofit().create(ValmeRioApi.class);

    /**
     * Set lazily by getInstance(); stays null until the first call.
     */
    public static volatile ValmeRioRepository instance;

    /**
     * Returns the shared repository, creating it on first use.
     */
    public static ValmeRioRepository getInstance() {
        // Checked outside the lock so that calls made after creation do not synchronize.
        if (instance == null) {
            synchronized (ValmeRioRepository.class) {
                // Checked again under the lock because two threads can both pass the outer check.
                // Only the first thread to enter may construct; otherwise a second instance, with
                // its own Retrofit proxy, would replace the first.
                if (instance == null) {
                    instance = new ValmeRioRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 解除禁言
     *
     * @param teamNo 群编号
     * @param userAccountId 要被解除禁言的用户id
     */
    public Flowable<DataBean> removeCurrMuzzle(String teamNo, Integer userAccountId) {
        RemoveCurrMuzzleBodyEntity entity = new RemoveCurrMuzzleBodyEntity();
        entity.setTeamNo(teamNo);
        entity.setUserAccountId(userAccountId);
        // The interface returns Response<DataBean>, so the composed transformer is also what turns
        // Response<T> into the T this method declares. Calling api directly skips both that
        // unwrapping and the scheduling.
        return api.removeCurrMuzzle(entity).compose(applySchedulers());
    }

    /**
     * 分享聊天记录
     *
     * @param attach 消息体
     * @param msgType 消息类型
     * @param teamNoList 团队编号
     * @param text 聊天信息
     * @param userAccountIdList 用户账号id列表
     */
    public Flowable<DataBean> shareChatRecord(JSONObject attach,
                                         String msgType,
                                         List<String> teamNoList,
                                         String text,
                                         List<Integer> userAccountIdList) {
        // One request carries both target lists, so a single call can share the same message with
        // teams and with individual user accounts.
        ShareChatRecordBodyEntity entity = new ShareChatRecordBodyEntity();
        entity.setAttach(attach);
        entity.setMsgType(msgType);
        entity.setTeamNoList(teamNoList);
        entity.setText(text);
        entity.setUserAccountIdList(userAccountIdList);
        return api.shareChatRecord(entity).compose(applySchedulers());
    }

    /**
     * @param psIdList -
     * @param teamNoList -
     * @return DataBean
     * @title shareZalleLia
     **/
    public Flowable<DataBean> shareZalleLia(List<Integer> psIdList, List<String> teamNoList) {
        ShareZalleLiaBodyEntity entity = new ShareZalleLiaBodyEntity();
        entity.setPsIdList(psIdList);
        entity.setTeamNoList(teamNoList);
        return api.shareZalleLia(entity).compose(applySchedulers());
    }

    /**
     * @param assisAccountId   -
     * @param msgDealEndTime   -
     * @param msgDealStartTime -
     * @param muteNotifications     -
     * @param needAssisJoin    -
     * @param teamName         -
     * @param teamNo           -
     * @param dealTimeFlag     -
     * @param msgDealOpenFlag  -
     * @return DataBean
     * @title updateTeamBaseManage
     **/
    public Flowable<DataBean> updateTeamBaseManage(Integer assisAccountId,
                                              String msgDealEndTime,
                                              String msgDealStartTime,
                                              Integer muteNotifications,
                                              Integer needAssisJoin, String teamName,
                                              String teamNo,
                                              Boolean dealTimeFlag,
                                              Integer msgDealOpenFlag) {
        TeamBaseManageBodyEntity entity = new TeamBaseManageBodyEntity();
        entity.setAssisAccountId(assisAccountId);
        entity.setMsgDealEndTime(msgDealEndTime);
        entity.setMsgDealStartTime(msgDealStartTime);
        entity.setMuteNotifications(muteNotifications);
        entity.setNeedAssisJoin(needAssisJoin);
        entity.setTeamName(teamName);
        entity.setTeamNo(teamNo);
        // The setter names do not follow the parameter names: dealTimeFlag is stored through
        // setUpDealTime, and msgDealOpenFlag through setSetDealTime. Their types differ (Boolean
        // versus Integer), so an accidental swap fails to compile.
        entity.setUpDealTime(dealTimeFlag);
        entity.setSetDealTime(msgDealOpenFlag);
        return api.updateTeamBaseManage(entity).compose(applySchedulers());
    }

    /**
     * @param teamNo
     * @return FlockDataEntity
     * @title getTeamIndex 获取团队首页
     **/

    public Flowable<FlockDataEntity> getTeamIndex(String teamNo) {
        // GET requests send their arguments as query parameters. Retrofit leaves out a parameter
        // whose value is null rather than sending it empty.
        return api.getTeamIndex(teamNo).compose(applySchedulers());
    }

    /**
     * @return AddressBookEntity
     * @title getTeamList 获取团队列表
     **/

    public Flowable<List<AddressBookEntity>> getTeamList() {
        return api.getTeamList().compose(applySchedulers());
    }

    /**
     * @param currPage
     * @param pageSize
     * @param teamNo
     * @return TeamPageMembersEntity
     * @title getTeamPageMembers 获取当前群分页列表
     **/

    public Flowable<TeamPageMembersEntity> getTeamPageMembers(Integer currPage, Integer pageSize, String teamNo) {
        // Paging values go to the server as given; nothing here checks that currPage or pageSize
        // is positive.
        return api.getTeamPageMembers(currPage, pageSize, teamNo).compose(applySchedulers());
    }

    /**
     * @param userAccountId
     * @return UserPatientListEntity
     * @title getUserPatientList
     **/

    public Flowable<List<UserPatientListEntity>> getUserPatientList(Integer userAccountId) {
        return api.getUserPatientList(userAccountId).compose(applySchedulers());
    }

    /**
     * @param teamNo
     * @param userAccountIdList
     * @return DataBean
     * @title addTeamMembers 团队添加用户
     **/

    public Flowable<DataBean> addTeamMembers(String teamNo, List<Integer> userAccountIdList) {
        // Same body type as kickMembers; only the endpoint decides whether the listed accounts are
        // added or removed.
        TeamAddMembersBodyEntity entity = new TeamAddMembersBodyEntity();
        entity.setTeamNo(teamNo);
        entity.setUserAccountIdList(userAccountIdList);
        return api.addTeamMembers(entity).compose(applySchedulers());
    }

    /**
     * @param teamNo
     * @return NewPatientListEntity
     * @title getCanInviteMemberList 获取团队可邀请成员列表
     **/

    public Flowable<List<NewPatientListEntity>> getCanInviteMemberList(String teamNo) {
        return api.getCanInviteMemberList(teamNo).compose(applySchedulers());
    }

    /**
     * @param teamNo
     * @param userAccountId
     * @return ProhibitionDetailEntity
     * @title currMuzzleDetail获取指定用户禁言详情
     **/

    public Flowable<ProhibitionDetailEntity> getCurrMuzzleDetail(String teamNo, Integer userAccountId) {
        return api.getCurrMuzzleDetail(teamNo, userAccountId).compose(applySchedulers());
    }

    /**
     * @param id
     * @return DataBean
     * @title deleteCommonPhrases删除常用语句
     **/

    public Flowable<DataBean> deleteCommonPhrases(Integer id) {
        // The id travels inside a JSON body sent by POST, not as a query parameter.
        CommonPhrasesDeleteBodyEntity entity = new CommonPhrasesDeleteBodyEntity();
        entity.setId(id);
        return api.deleteCommonPhrases(entity).compose(applySchedulers());
    }

    /**
     * @param userAccountId
     * @param teamNo
     * @return DoctorChatUserIndexEntity
     * @title getDoctorChatUserIndex
     **/

    public Flowable<DoctorChatUserIndexEntity> getDoctorChatUserIndex(Integer userAccountId, String teamNo) {
        return api.getDoctorChatUserIndex(userAccountId, teamNo).compose(applySchedulers());
    }

    /**
     * @param teamNo
     * @param userAccountId
     * @return FlockUserHomeEntity
     * @title getDoctorChatUserIndexOfMultTeam
     **/

    public Flowable<FlockUserHomeEntity> getDoctorChatUserIndexOfMultTeam(String teamNo, Integer userAccountId) {
        return api.getDoctorChatUserIndexOfMultTeam(teamNo, userAccountId).compose(applySchedulers());
    }

    /**
     * @param userAccountId
     * @return DoctorUserListIndexEntity
     * @title getDoctorUserListIndex
     **/

    public Flowable<DoctorUserListIndexEntity> getDoctorUserListIndex(Integer userAccountId) {
        return api.getDoctorUserListIndex(userAccountId).compose(applySchedulers());
    }

    /**
     * @param content        -
     * @param contentDate    -
     * @param patientId      -
     * @param profileCategory -
     * @param profileType    -
     * @return DataBean
     * @title enterPatientProfile
     **/

    public Flowable<DataBean> enterPatientProfile(String content, String contentDate, Integer patientId, Integer profileCategory, String profileType) {
        // contentDate is a String passed through as-is; no date parsing or formatting happens
        // here.
        PatientEnterBodyEntity entity = new PatientEnterBodyEntity();
        entity.setContent(content);
        entity.setContentDate(contentDate);
        entity.setPatientId(patientId);
        entity.setProfileCategory(profileCategory);
        entity.setProfileType(profileType);
        return api.enterPatientProfile(entity).compose(applySchedulers());
    }

    /**
     * @param feedback
     * @param teamNo
     * @param userAccountId
     * @return DataBean
     * @title submitFeedback
     **/

    public Flowable<DataBean> submitFeedback(String feedback, String teamNo, Integer userAccountId) {
        DoctorComplaintBodyEntity entity = new DoctorComplaintBodyEntity();
        entity.setFeedback(feedback);
        entity.setTeamNo(teamNo);
        entity.setUserAccountId(userAccountId);
        return api.submitFeedback(entity).compose(applySchedulers());
    }

    /**
     * @param dictType
     * @return JobTitleEntity
     * @title getJobTitles
     **/

    public Flowable<List<JobTitleEntity>> getJobTitles(String dictType) {
        // Goes through the form-encoded endpoint, so dictType is sent as a form field rather than
        // in a JSON body.
        return api.getJobTitles(dictType).compose(applySchedulers());
    }

    /**
     * @param userAccountId -
     * @return AssistantDoctorHomePageEntity
     * @title getAssistantHomePage
     **/

    public Flowable<AssistantDoctorHomePageEntity> getAssistantHomePage(Integer userAccountId) {
        return api.getAssistantHomePage(userAccountId).compose(applySchedulers());
    }

    /**
     * @param containsIndex -
     * @param id            -
     * @param slipCount     -
     * @param slipType      -
     * @param userAccountId -
     * @return HomePagePopularSciencesEntity
     * @title getHomePagePopularSciences
     **/

    public Flowable<List<HomePagePopularSciencesEntity>> getHomePagePopularSciences(Boolean containsIndex,
                                                                               Integer id, Integer slipCount,
                                                                               Integer slipType, Integer userAccountId) {
        // Any of these may be null; Retrofit then drops that query parameter from the URL.
        return api.getHomePagePopularSciences(containsIndex, id, slipCount, slipType, userAccountId).compose(applySchedulers());
    }

    /**
     * @param teamNo
     * @param userAccountIdList
     * @return DataBean
     * @title kickMembers 踢出用户
     **/

    public Flowable<DataBean> kickMembers(String teamNo, List<Integer> userAccountIdList) {
        // Reuses TeamAddMembersBodyEntity because the body has the same teamNo and
        // userAccountIdList shape as addTeamMembers. Only the kickMembers endpoint differs.
        TeamAddMembersBodyEntity entity = new TeamAddMembersBodyEntity();
        entity.setTeamNo(teamNo);
        entity.setUserAccountIdList(userAccountIdList);
        return api.kickMembers(entity).compose(applySchedulers());
    }

    /**
     * @param muzzleEndTime
     * @param muzzleEvidence
     * @param muzzleReason
     * @param muzzleStartTime
     * @param muzzleSubType
     * @param muzzleType
     * @param teamNo
     * @param userAccountId
     * @return DataBean
     * @title muzzleUser
     **/

    public Flowable<DataBean> muzzleUser(Long muzzleEndTime,
                                    String muzzleEvidence,
                                    String muzzleReason,
                                    Long muzzleStartTime,
                                    Integer muzzleSubType,
                                    Integer muzzleType,
                                    String teamNo,
                                    Integer userAccountId) {
        // Start and end times are Long values passed through unchanged; this method does not check
        // that the end follows the start.
        UserProhibitonSettingBodyEntity entity = new UserProhibitonSettingBodyEntity();
        entity.setMuzzleEndTime(muzzleEndTime);
        entity.setMuzzleEvidence(muzzleEvidence);
        entity.setMuzzleReason(muzzleReason);
        entity.setMuzzleStartTime(muzzleStartTime);
        entity.setMuzzleSubType(muzzleSubType);
        entity.setMuzzleType(muzzleType);
        entity.setTeamNo(teamNo);
        entity.setUserAccountId(userAccountId);
        return api.muzzleUser(entity).compose(applySchedulers());
    }

    /**
     * @param idList
     * @return DataBean
     * @title orderCommonPhrases 常用语排序
     **/

    public Flowable<DataBean> orderCommonPhrases(List<Integer> idList) {
        // The list is sent in the order given, so the caller's ordering is exactly what the server
        // receives.
        CommonPhrasesBodyEntity entity = new CommonPhrasesBodyEntity();
        entity.setIdList(idList);
        return api.orderCommonPhrases(entity).compose(applySchedulers());
    }

    /**
     * @param serverNo
     * @param psIdList
     * @return DataBean
     * @title sharePrivateDoctorPs
     **/

    public Flowable<DataBean> sharePrivateDoctorPs(String serverNo, List<Integer> psIdList) {
        // Same psIdList shape as sharePatientPs, but keyed by serverNo instead of receptId and
        // sent to the private-doctor endpoint.
        PrivateDoctorSharePSBodyEntity entity = new PrivateDoctorSharePSBodyEntity();
        entity.setServerNo(serverNo);
        entity.setPsIdList(psIdList);
        return api.sharePrivateDoctorPs(entity).compose(applySchedulers());
    }

    /**
     * @param receptId
     * @param psIdList
     * @return DataBean
     * @title sharePatientPs
     **/

    public Flowable<DataBean> sharePatientPs(Integer receptId, List<Integer> psIdList) {
        ReceptPatientSharePSBodyEntity entity = new ReceptPatientSharePSBodyEntity();
        entity.setReceptId(receptId);
        entity.setPsIdList(psIdList);
        // The interface names this call shareReceptPatientPs; the method names differ between the
        // two layers.
        return api.shareReceptPatientPs(entity).compose(applySchedulers());
    }

    /**
     * @param remark
     * @param userAccountId
     * @param teamNo
     * @return DataBean
     * @title remarkUser
     **/

    public Flowable<DataBean> remarkUser(String remark, Integer userAccountId, String teamNo) {
        RemarkUserBodyEntity entity = new RemarkUserBodyEntity();
        entity.setRemark(remark);
        entity.setUserAccountId(userAccountId);
        entity.setTeamNo(teamNo);
        return api.remarkUser(entity).compose(applySchedulers());
    }
}
