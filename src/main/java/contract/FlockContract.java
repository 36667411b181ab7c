/*
 * Declares request interfaces for presenters and callback interfaces for screens in the team and
 * patient flows, mostly as one success and one failure callback per request. The narrower
 * presenter subtypes re-declare some inherited default methods without a body. Java then treats
 * those methods as abstract again, so a concrete presenter must implement exactly those while the
 * rest stay no-ops. Several view types chain defaults, such as presenter name to screen name, or
 * one screen name to another. Trace a callback through every forward before renaming or overriding
 * either end. Every presenter type here extends Subscribable, and every view type extends
 * BaseView.
 */
package contract;

import app.base.BaseView;
import app.base.Subscribable;

import com.alibaba.fastjson.JSONObject;
import com.velderio.valmerio.bean.AddressBookEntity;
import com.velderio.valmerio.bean.AitTeamMumberEntity;
import com.velderio.valmerio.bean.AssistantDoctorHomePageEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.DoctorChatUserIndexEntity;
import com.velderio.valmerio.bean.FlockDataEntity;
import com.velderio.valmerio.bean.FlockUserHomeEntity;
import com.velderio.valmerio.bean.HomePagePopularSciencesEntity;
import com.velderio.valmerio.bean.JobTitleEntity;
import com.velderio.valmerio.bean.NewPatientListEntity;
import com.velderio.valmerio.bean.PatientTeamChatDetailEntity;
import com.velderio.valmerio.bean.ProhibitionDetailEntity;
import com.velderio.valmerio.bean.TeamPageMembersEntity;
import com.velderio.valmerio.bean.UserPatientListEntity;
import com.velderio.valmerio.bean.ZalleLiaVideoListEntity;

import java.util.List;

/**
 * MVP contract of the team (flock) and patient-management screens.
 * <p>
 * {@link Presenter} and {@link View} are shared by several screens that each use a different part
 * of them, so every method there has an empty default and each presenter or screen overrides its
 * own part. Where a presenter reports under another name than its screen implements, the view
 * interface forwards the presenter's name to the screen's method.
 */
public interface FlockContract {

    /** Requests of every screen whose presenter field is typed as this interface. */
    interface Presenter extends Subscribable {

        // EnterPatientFileActivity
        default void getIdByAccid(String accid) { }

        /**
         * The patient and media ids are boxed Integers, so callers can pass null. While a
         * presenter leaves this default in place, the call does nothing and no callback follows.
         */
        default void submitPatientFile(String content, String time, Integer patientId, Integer mediaType, String profileType) { }

        default void getDictList(String dictType) { }

        /**
         * This takes a patientId and is separate from loadUserPatients(userAccountId).
         * UserPatientPresenter makes only loadUserPatients abstract, so this method stays a no-op
         * there.
         */
        default void getUserPatientList(Integer patientId) { }

        // ProhibitionDetailActivity, PersonalDataActivity, FlockUserHomeActivity
        default void loadProhibitionDetail(String teamNo, Integer userAccountId) { }

        /**
         * ProhibitionPresenter re-declares this abstract. It takes the same teamNo and
         * userAccountId pair as loadProhibitionDetail.
         */
        default void setProhibition(String teamNo, Integer userAccountId) { }

        // NewPatientFragment
        default void loadData() { }

        /**
         * queryTeamDetail forwards here. Overriding this method therefore serves both names, while
         * overriding only queryTeamDetail leaves a direct getTeamDetail call doing nothing.
         */
        default void getTeamDetail(String teamNo) { }

        /**
         * time is a primitive long and cannot be null, unlike the boxed ids elsewhere. queryUnread
         * forwards here.
         */
        default void updateUnreadMessage(long time, String serverId) { }

        // ChatRecordsActivity
        default void queryTeamDetail(String teamNo) { getTeamDetail(teamNo); }

        /**
         * For example, queryUnread(t, s) becomes updateUnreadMessage(t, s) with the same
         * arguments. A presenter that overrides queryUnread cuts that link.
         */
        default void queryUnread(long time, String serverId) { updateUnreadMessage(time, serverId); }

        // AssistantDoctorHomePageActivity
        default void loadDoctorInfo(Integer userAccountId) { }

        /**
         * This takes primitive ints, so unboxing a null Integer at the call site would throw
         * before the call. The two science-video loaders below take boxed Integers.
         */
        default void loadVideoList(int pageIndex, int pageSize) { }

        // ShareZalleLiaVideoActivity
        default void loadScienceVideos(Integer page, Integer pageSize) { }

        /**
         * This has the same signature as loadScienceVideos but is a separate request.
         * ScienceVideoListPresenter requires an implementation of each.
         */
        default void loadScienceVideoPage(Integer page, Integer pageSize) { }

        // PersonalDataActivity
        default void updateChatSettings(Integer patientId, String avatarUrl, String customRemark, Integer muteHours,
                                        Integer patientSource, String username, String validityTime, Boolean enable) { }

        /**
         * The argument order is userAccountId, then teamNo, which is the reverse of
         * loadProhibitionDetail and loadUserHome. Swapping them still compiles only when the
         * values happen to fit both types, so check call sites.
         */
        default void loadChatUserIndex(Integer userAccountId, String teamNo) { }

        /**
         * This is one of the four methods that ChatPresenter makes abstract.
         */
        default void loadAitMembers(String teamNo) { }

        // UserPatientListActivity
        default void loadUserPatients(Integer userAccountId) { }

        // FlockUserHomeActivity
        default void loadUserHome(String teamNo, Integer userAccountId) { }

        default void loadChatDetail(String teamNo) { }

        /**
         * This has the same shape as updateUnreadMessage, but nothing here forwards between the
         * two. Each keeps its own empty default.
         */
        default void reportRead(long time, String serverId) { }
    }

    /**
     * Results of the screens that implement this interface (EnterPatientFileActivity,
     * ProhibitionDetailActivity, NewPatientFragment, ChatRecordsActivity,
     * AssistantDoctorHomePageActivity). ProhibitionPresenter reports to it as a ProhibitionView.
     */
    interface View extends ProhibitionView {

        // EnterPatientFileActivity
        default void onUserPatientListLoaded(List<UserPatientListEntity> list) { }

        default void onUserPatientListError(Throwable e) { }

        default void onDictListLoaded(List<JobTitleEntity> list) { }

        default void onDictListError(Throwable e) { }

        default void onIdByAccidLoaded(Integer patientId) { }

        default void onIdByAccidError(Throwable e) { }

        /**
         * Success and failure arrive as separate callbacks. A screen that overrides only the
         * success one silently ignores failures.
         */
        default void onPatientFileSubmitted(DataBean dataBean) { }

        default void onSubmitPatientFileError(Throwable e) { }

        // ProhibitionDetailActivity
        default void showDetail(ProhibitionDetailEntity entity) { }

        /**
         * Besides direct calls, this also receives the failure forwarded from
         * showProhibitionDetailError.
         */
        default void onDetailError(Throwable e) { }

        /**
         * This receives showSetProhibitionResult, so a setProhibition result reaches the screen
         * under this name.
         */
        default void onUnmuteSuccess(DataBean dataBean) { }

        /**
         * This supplies ProhibitionView's abstract method, so a screen needs to override only
         * showDetail. A screen that overrides this method directly bypasses showDetail.
         */
        @Override
        default void showProhibitionDetail(ProhibitionDetailEntity entity) { showDetail(entity); }

        @Override
        default void showProhibitionDetailError(Throwable t) { onDetailError(t); }

        /**
         * This routes the setProhibition result to onUnmuteSuccess.
         */
        @Override
        default void showSetProhibitionResult(DataBean dataBean) { onUnmuteSuccess(dataBean); }

        /**
         * This ends in the shared onError, not in onDetailError. onUnreadError also ends there, so
         * one onError override sees both the prohibition-setting and the unread failures.
         */
        @Override
        default void showSetProhibitionError(Throwable t) { onError(t); }

        // ProhibitionDetailActivity, ChatRecordsActivity
        default void onError(Throwable e) { }

        // NewPatientFragment; ChatRecordsActivity hears the same results under its own names
        default void showAddressBookList(List<AddressBookEntity> list) { }

        /**
         * No other default leads here, so this method sees only direct calls.
         */
        default void onAddressBookError(Throwable e) { }

        /**
         * This is a two-step chain. A call to onTeamDetailSuccess(e) reaches onDetailLoaded(e)
         * unless the screen overrides onTeamDetailSuccess itself.
         */
        default void onTeamDetailSuccess(PatientTeamChatDetailEntity entity) { onDetailLoaded(entity); }

        /**
         * This ends in onLoadError, which the doctor-home callbacks share. A screen that
         * implements both sees team-detail failures there too.
         */
        default void onTeamDetailError(Throwable e) { onLoadError(e); }

        /**
         * This forwards to onDataLoaded with the same DataBean.
         */
        default void onDataSuccess(DataBean dataBean) { onDataLoaded(dataBean); }

        /**
         * This forwards to the shared onError, which also receives setProhibition failures.
         */
        default void onUnreadError(Throwable e) { onError(e); }

        // ChatRecordsActivity
        default void onDetailLoaded(PatientTeamChatDetailEntity entity) { }

        default void onDataLoaded(DataBean dataBean) { }

        // ChatRecordsActivity, AssistantDoctorHomePageActivity
        default void onLoadError(Throwable e) { }

        // AssistantDoctorHomePageActivity
        default void showDoctorInfo(AssistantDoctorHomePageEntity entity) { }

        default void showVideoList(ZalleLiaVideoListEntity entity) { }

        default void showPopularSciences(List<HomePagePopularSciencesEntity> list) { }

        default void onRemoveResult(Boolean removed) { }

        /**
         * Unlike onError and onLoadError, this one and the two below receive no forwards here.
         * Each fires only when called by name.
         */
        default void onRequestError(Throwable e) { }

        default void onFailure(Throwable e) { }

        default void onFetchError(Throwable e) { }
    }

    /** FlockUserHomeActivity. */
    interface FlockView extends BaseView {

        /**
         * No method here has a body, so an implementer writes all eight and callers must use these
         * exact names.
         */
        void onUserHomeLoaded(FlockUserHomeEntity entity);

        void onUserHomeFailed(Throwable t);

        void onChatDetailLoaded(PatientTeamChatDetailEntity entity);

        void onChatDetailFailed(Throwable t);

        void onProhibitionDetailLoaded(ProhibitionDetailEntity entity);

        void onProhibitionDetailFailed(Throwable t);

        void onReadReported(DataBean dataBean);

        void onReadReportFailed(Throwable t);
    }

    /** PersonalDataActivity; ChatPresenter reports to it as a ChatView. */
    interface PersonalDataView extends ChatView {

        /**
         * The eight abstract methods in this block are what the screen writes. The ChatView
         * methods below are filled in by forwarding to them, one to one.
         */
        void onTeamMembers(List<AitTeamMumberEntity> list);

        /**
         * Through showAitMembersError, this reports the failure of the member load.
         */
        void onLoadError(Throwable t);

        void showUserInfo(DoctorChatUserIndexEntity entity);

        void onCommonError(Throwable t);

        void onProhibitionDetail(ProhibitionDetailEntity entity);

        void onPatientError(Throwable t);

        void onResult(DataBean dataBean);

        /**
         * Through showChatSettingsError, this reports a failed chat-settings update.
         */
        void onFailure(Throwable t);

        @Override
        default void showAitMembers(List<AitTeamMumberEntity> list) { onTeamMembers(list); }

        @Override
        default void showAitMembersError(Throwable t) { onLoadError(t); }

        @Override
        default void showChatUserIndex(DoctorChatUserIndexEntity entity) { showUserInfo(entity); }

        @Override
        default void showChatUserIndexError(Throwable t) { onCommonError(t); }

        /**
         * This resolves to onProhibitionDetail here. In View the same ChatView name resolves to
         * showDetail, so the target depends on which interface the screen implements.
         */
        @Override
        default void showProhibitionDetail(ProhibitionDetailEntity entity) { onProhibitionDetail(entity); }

        @Override
        default void showProhibitionDetailError(Throwable t) { onPatientError(t); }

        @Override
        default void showChatSettingsResult(DataBean dataBean) { onResult(dataBean); }

        @Override
        default void showChatSettingsError(Throwable t) { onFailure(t); }
    }

    /** UserPatientListActivity; UserPatientPresenter reports to it as a UserPatientView. */
    interface PatientListView extends UserPatientView {

        /**
         * The screen implements onPatientList and onError, and the two forwards below reach them.
         */
        void onPatientList(List<UserPatientListEntity> list);

        void onError(Throwable t);

        @Override
        default void showUserPatients(List<UserPatientListEntity> list) { onPatientList(list); }

        @Override
        default void showUserPatientsError(Throwable t) { onError(t); }
    }

    /** ShareZalleLiaVideoActivity; ScienceVideoListPresenter reports to it as a ScienceVideoListView. */
    interface ScienceVideoView extends ScienceVideoListView {

        /**
         * The first load and the later page load stay apart. showScienceVideos goes to
         * onVideosLoaded, and showScienceVideoPage goes to onMoreVideosLoaded.
         */
        void onVideosLoaded(ZalleLiaVideoListEntity entity);

        void onLoadError(Throwable t);

        void onMoreVideosLoaded(ZalleLiaVideoListEntity entity);

        void onRequestError(Throwable t);

        @Override
        default void showScienceVideos(ZalleLiaVideoListEntity entity) { onVideosLoaded(entity); }

        @Override
        default void showScienceVideosError(Throwable t) { onLoadError(t); }

        @Override
        default void showScienceVideoPage(ZalleLiaVideoListEntity entity) { onMoreVideosLoaded(entity); }

        /**
         * A page-load failure goes to onRequestError, not onLoadError.
         */
        @Override
        default void showScienceVideoPageError(Throwable t) { onRequestError(t); }
    }

    /** ChatPresenter. */
    interface ChatPresenter extends Presenter {

        @Override
        void loadAitMembers(String teamNo);

        @Override
        void loadProhibitionDetail(String teamNo, Integer userAccountId);

        @Override
        void loadChatUserIndex(Integer userAccountId, String teamNo);

        @Override
        void updateChatSettings(Integer patientId, String avatarUrl, String customRemark, Integer muteHours,
                                Integer patientSource, String username, String validityTime, Boolean enable);
    }

    /**
     * Both View and PersonalDataView satisfy these methods through forwarding defaults.
     */
    interface ChatView extends BaseView {

        void showAitMembers(List<AitTeamMumberEntity> list);

        void showAitMembersError(Throwable t);

        void showProhibitionDetail(ProhibitionDetailEntity entity);

        void showProhibitionDetailError(Throwable t);

        void showChatUserIndex(DoctorChatUserIndexEntity entity);

        void showChatUserIndexError(Throwable t);

        void showChatSettingsResult(DataBean dataBean);

        void showChatSettingsError(Throwable t);
    }

    /** ProhibitionPresenter. */
    interface ProhibitionPresenter extends Presenter {

        /**
         * Only these two methods become mandatory for an implementer.
         */
        @Override
        void setProhibition(String teamNo, Integer userAccountId);

        @Override
        void loadProhibitionDetail(String teamNo, Integer userAccountId);
    }

    /**
     * View supplies all four of these methods through forwarding defaults.
     */
    interface ProhibitionView extends BaseView {

        void showSetProhibitionResult(DataBean dataBean);

        void showSetProhibitionError(Throwable t);

        void showProhibitionDetail(ProhibitionDetailEntity entity);

        void showProhibitionDetailError(Throwable t);
    }

    /** UserPatientPresenter. */
    interface UserPatientPresenter extends Presenter {

        /**
         * This is the only method that UserPatientPresenter forces.
         */
        @Override
        void loadUserPatients(Integer userAccountId);
    }

    interface UserPatientView extends BaseView {

        void showUserPatients(List<UserPatientListEntity> list);

        void showUserPatientsError(Throwable t);
    }

    /** ScienceVideoListPresenter. */
    interface ScienceVideoListPresenter extends Presenter {

        /**
         * Both science-video loaders are forced here, and they keep separate result paths in
         * ScienceVideoView.
         */
        @Override
        void loadScienceVideos(Integer page, Integer pageSize);

        @Override
        void loadScienceVideoPage(Integer page, Integer pageSize);
    }

    interface ScienceVideoListView extends BaseView {

        void showScienceVideos(ZalleLiaVideoListEntity entity);

        void showScienceVideosError(Throwable t);

        void showScienceVideoPage(ZalleLiaVideoListEntity entity);

        void showScienceVideoPageError(Throwable t);
    }

    /** AddressBookPresenter and ForwardTeamListActivity. */
    interface TeamListPresenter extends Subscribable {

        void loadAddressBook();

        /**
         * jsonObject is a fastjson JSONObject. The request also carries separate target user ids,
         * a group id and report ids.
         */
        void uploadData(JSONObject jsonObject, String classify, List<String> userIdList, String groupId,
                        List<Integer> medicalReportIds);
    }

    interface TeamListView extends BaseView {

        void onTeamListLoaded(List<AddressBookEntity> list);

        void onLoadError(Throwable t);

        void onShareResult(DataBean dataBean);

        void onRequestError(Throwable t);

        /**
         * These four defaults forward to the abstract methods above, so an implementer writes only
         * onTeamListLoaded, onLoadError, onShareResult and onRequestError.
         */
        default void showAddressBook(List<AddressBookEntity> list) { onTeamListLoaded(list); }

        default void showAddressBookError(Throwable t) { onLoadError(t); }

        default void showUploadData(DataBean dataBean) { onShareResult(dataBean); }

        default void showUploadError(Throwable t) { onRequestError(t); }
    }

    /** TeamManagePresenter and ShareZalleLiaActivity. */
    interface TeamManagePresenter extends Subscribable {

        /**
         * This takes a shareType and a list of content ids rather than a team number.
         */
        void deleteTeamMembers(Integer shareType, List<Integer> contentIds);

        void inviteTeamMembers(List<Integer> userIds, List<String> info);

        void updateTeamMembers(String nickName, List<Integer> muteMemberList);
    }

    interface TeamManageView extends BaseView {

        void onAddSuccess(DataBean dataBean);

        void onAddFailed(Throwable t);

        void onInviteSuccess(DataBean dataBean);

        void onInviteFailed(Throwable t);

        void onUpdateSuccess(DataBean dataBean);

        void onUpdateFailed(Throwable t);

        /**
         * The delete result is routed to onAddSuccess, and its error to onAddFailed. A maintainer
         * looking for delete handling must look there, and renaming either side needs both changed
         * together.
         */
        default void showDeleteResult(DataBean dataBean) { onAddSuccess(dataBean); }

        default void showDeleteError(Throwable t) { onAddFailed(t); }

        default void showInviteResult(DataBean dataBean) { onInviteSuccess(dataBean); }

        default void showInviteError(Throwable t) { onInviteFailed(t); }

        /**
         * Update results go to onUpdateSuccess, and update errors go to onUpdateFailed.
         */
        default void showUpdateResult(DataBean dataBean) { onUpdateSuccess(dataBean); }

        default void showUpdateError(Throwable t) { onUpdateFailed(t); }
    }

    /** TeamMembersPresenter and RemoveTeamActivity. */
    interface TeamMembersPresenter extends Subscribable {

        void addTeamMembers(String teamNo, List<Integer> userIds);

        void loadTeamMembers(Integer pageNo, Integer pageSize, String teamNo);
    }

    interface TeamMembersView extends BaseView {

        /**
         * This stays abstract with no forward, so callers use this name directly. The error and
         * add results, by contrast, arrive through the defaults below.
         */
        void showTeamMembers(TeamPageMembersEntity entity);

        void onLoadFailed(Throwable t);

        void onDeleteSuccess(DataBean dataBean);

        void onDeleteFailed(Throwable t);

        default void showTeamMembersError(Throwable t) { onLoadFailed(t); }

        /**
         * The add-members result is routed to onDeleteSuccess, and its error to onDeleteFailed.
         */
        default void showAddTeamMembersResult(DataBean dataBean) { onDeleteSuccess(dataBean); }

        default void showAddTeamMembersError(Throwable t) { onDeleteFailed(t); }
    }

    /** PatientRemarkPresenter and ModifyFlockNameActivity. */
    interface ModifyFlockNamePresenter extends Subscribable {

        void updateRemark(String teamNo, String name);
    }

    interface ModifyFlockNameView extends BaseView {

        void onModifyResult(DataBean dataBean);

        void onModifyError(Throwable t);

        /**
         * This forwards the remark result to onModifyResult, and the next line forwards the error
         * to onModifyError.
         */
        default void showRemarkResult(DataBean dataBean) { onModifyResult(dataBean); }

        default void showRemarkError(Throwable t) { onModifyError(t); }
    }

    /** SubmitActionPresenter and PatientRemarkActivity. */
    interface PatientRemarkPresenter extends Subscribable {

        void submitAction(String remark, Integer userAccountId, String teamNo);
    }

    interface PatientRemarkView extends BaseView {

        void onRemarkSaved(DataBean dataBean);

        void onRemarkError(Throwable t);

        /**
         * showSubmitResult and showSubmitError reach onRemarkSaved and onRemarkError.
         */
        default void showSubmitResult(DataBean dataBean) { onRemarkSaved(dataBean); }

        default void showSubmitError(Throwable t) { onRemarkError(t); }
    }

    /** ScienceVideoPresenter and MineShareVideoFragment. */
    interface MineSharePresenter extends Subscribable {

        void loadScienceVideos(Integer page, Integer pageSize);
    }

    interface MineShareView extends BaseView {

        void onVideosLoaded(ZalleLiaVideoListEntity entity);

        void onRequestError(Throwable t);

        /**
         * This is the same forwarding shape as ScienceVideoView's first-page pair, but
         * MineShareView is a separate interface.
         */
        default void showScienceVideos(ZalleLiaVideoListEntity entity) { onVideosLoaded(entity); }

        default void showScienceVideosError(Throwable t) { onRequestError(t); }
    }

    /** DoctorShareVideoFragment. */
    interface DoctorSharePresenter extends Subscribable {

        /**
         * This takes primitive ints, unlike MineSharePresenter's boxed Integers.
         */
        void loadVideos(int page, int pageSize);
    }

    interface DoctorShareView extends BaseView {

        /**
         * This has the same callback names as MineShareView but no show* forwards, so results must
         * be delivered by these names.
         */
        void onVideosLoaded(ZalleLiaVideoListEntity entity);

        void onRequestError(Throwable t);
    }

    /** FlockMemberActivity. */
    interface FlockMemberPresenter extends Subscribable {

        void getTeamPageMembers(Integer pageNo, Integer pageSize, String teamNo);
    }

    interface FlockMemberView extends BaseView {

        void showMembers(TeamPageMembersEntity entity);

        void showError(Throwable t);
    }

    /** FlockDataActivity. */
    interface FlockDataPresenter extends Subscribable {

        void loadTeamIndex(String teamNo);

        /**
         * muteNotifications is a boxed Integer, so callers can pass null.
         */
        void updateMuteNotifications(String teamNo, Integer muteNotifications);
    }

    interface FlockDataView extends BaseView {

        void showTeamIndex(FlockDataEntity entity);

        void showTeamIndexError(Throwable t);

        void showMuteNotificationsResult(DataBean dataBean);

        void showMuteNotificationsError(Throwable t);
    }

    /** UserProhibitionActivity. */
    interface UserProhibitionPresenter extends Subscribable {

        /**
         * Start and end times are boxed Longs, and each of the eight parameters can be null at the
         * call site.
         */
        void muzzleUser(Long muzzleStartTime, Long muzzleEndTime, String muzzleReason, String muzzleEvidence,
                        Integer muzzleType, Integer muzzleSubType, String teamNo, Integer userAccountId);
    }

    interface UserProhibitionView extends BaseView {

        void showMuzzleResult(DataBean dataBean);

        void showMuzzleError(Throwable t);
    }

    /** DoctorComplaintUserActivity. */
    interface ComplaintPresenter extends Subscribable {

        void submitFeedback(String feedback, String teamNo, Integer userAccountId);
    }

    interface ComplaintView extends BaseView {

        void showFeedbackResult(DataBean dataBean);

        void showFeedbackError(Throwable t);
    }

    /** PatientInfoPresenter, for MessageReplyDateActivity. */
    interface PatientInfoPresenter extends Subscribable {

        /**
         * activated is a boxed Boolean, so callers can pass null.
         */
        void updatePatientInfo(String name, String desc, String doctorAvatar, Boolean activated, Integer healthyId);
    }

    interface PatientInfoView extends BaseView {

        void showUpdateResult(DataBean dataBean);

        void showUpdateError(Throwable t);
    }

    /** app.presenter3.NewPatientPresenter, for InviteJoinTeamActivity. */
    interface NewPatientPresenter extends Subscribable {

        void loadNewPatients(String teamNo);

        /**
         * This adds members by user id and reports through showAddMembers and showAddMembersError,
         * which are separate from the new-patient list callbacks.
         */
        void addMembers(String teamNo, List<Integer> userIds);
    }

    interface NewPatientView extends BaseView {

        void showNewPatients(List<NewPatientListEntity> list);

        void showNewPatientsError(Throwable t);

        void showAddMembers(DataBean dataBean);

        void showAddMembersError(Throwable t);
    }
}
