/*
 * Groups four presenter-view pairs for the doctor screens. In Presenter and View2, the comment
 * headings mark which screen each method belongs to, and a call that a screen's class does not
 * override returns without doing anything. The View, ChoicePresenter, ChoiceView, DetailPresenter
 * and DetailView methods are abstract instead, so each implementer must provide all of them.
 */
package contract;

import app.base.BaseView;
import app.base.Subscribable;

import com.velderio.valmerio.bean.AuthCertInfoEntity;
import com.velderio.valmerio.bean.CallPhoneEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.DepartmentEntity;
import com.velderio.valmerio.bean.DoctorHomePageEntity;
import com.velderio.valmerio.bean.DoctorListEntity;
import com.velderio.valmerio.bean.HomePagePopularSciencesEntity;
import com.velderio.valmerio.bean.JobTitleEntity;
import com.velderio.valmerio.bean.PersonalInfomationEntity;
import com.velderio.valmerio.bean.ThePatientListEntity;
import com.velderio.valmerio.bean.WriteQueryEntity;

import java.util.List;

/**
 * MVP contract of the doctor home page, the record-sending screens, the doctor choice and the
 * doctor introduction.
 * <p>
 * {@link Presenter} serves DoctorHomePageActivity, SendRecordActivity and
 * SelectPatientSendRecordActivity, and {@link View2} both record-sending screens, each with its
 * own methods; those methods have empty defaults so that each implementer overrides its own part.
 */
public interface DoctorHomeContract {

    interface Presenter extends Subscribable {

        // DoctorHomePageActivity
        default void getDoctorHomePageInfo(int doctorAccountId) { }

        default void getDoctorHomePage(int doctorAccountId) { }

        /**
         * lastId and type are boxed and may be passed as null; isAssistant, doctorAccountId and
         * pageSize are primitives and must always be given.
         */
        default void getPopularSciences(boolean isAssistant, int doctorAccountId, Integer lastId, int pageSize, Integer type) { }

        default void checkVideo(Integer videoId) { }

        default void unbindCallPhone(Integer bindId) { }

        default void getAuthCertInfo(Integer doctorAccountId) { }

        /**
         * bizId is boxed and may be null, while bizType, doctorAccountId and type are primitive
         * ints.
         */
        default void getCallPhone(Integer bizId, int bizType, int doctorAccountId, int type) { }

        // SendRecordActivity
        default void loadRecordDetail(int receptId) { }

        default void loadWriteQuery(int receptId, Integer patientId) { }

        /**
         * Fourteen parameters in a fixed order. All the history fields share the type String, so
         * swapping two of them still compiles; patientId is boxed, while rediagnoseMed is a
         * primitive int.
         */
        default void submitRecord(int receptId, String patientNarration, String currentDiseases, String pastHistory,
                                  String personalHistory, String marriageHistory, String familyHistory,
                                  String physicalExamination, String supplementaryExamination, String diagnosis,
                                  String treatmentOpinions, String allergyHistory, Integer patientId, int rediagnoseMed) { }

        // SelectPatientSendRecordActivity
        default void loadPatientList(String serverNo) { }
    }

    /** DoctorHomePageActivity. */
    interface View extends BaseView {

        /**
         * Takes the same entity type as showDoctorInfo; the presenter decides which of the two it
         * calls.
         */
        void showDoctorInfo(DoctorHomePageEntity entity);

        void showDoctorInfoWithLineCount(DoctorHomePageEntity entity);

        void onDoctorInfoError(Throwable t);

        void onDoctorLoadError(Throwable t);

        void showAuthCertInfo(AuthCertInfoEntity entity);

        void onAuthCertInfoError(Throwable t);

        void showCallPhoneTips(CallPhoneEntity entity);

        void onCallPhoneError(Throwable t);

        void onCallBindResult(DataBean dataBean);

        void onCallBindError(Throwable t);

        void onVideoDeleted(Boolean isEmpty);

        void onVideoOpenError(Throwable t);

        void showZalleLiaVideos(List<HomePagePopularSciencesEntity> list);

        void onVideoListError(Throwable t);
    }

    /** SendRecordActivity and SelectPatientSendRecordActivity. */
    interface View2 extends BaseView {

        // SendRecordActivity
        default void onRecordDataLoaded(WriteQueryEntity entity) { }

        /**
         * Both this method and onRecordDataLoaded receive a WriteQueryEntity. The view must
         * override the one its presenter calls, because the other keeps its empty body.
         */
        default void onWriteQueryLoaded(WriteQueryEntity entity) { }

        default void onSubmitResult(DataBean dataBean) { }

        /**
         * Three failure callbacks share this Throwable signature. A view that overrides only one
         * still compiles, and the other two do nothing.
         */
        default void onError(Throwable t) { }

        default void onRequestError(Throwable t) { }

        default void onLoadError(Throwable t) { }

        // SelectPatientSendRecordActivity
        default void showPatientList(List<ThePatientListEntity> list) { }

        default void showError(Throwable t) { }
    }

    /** ChoiceDoctorActivity. */
    interface ChoicePresenter extends Subscribable {

        void submitPatientDoctors(Integer patientId, String deptIds, String jobTitles);

        void submitDoctorSelection(String doctorIds, String recordId);

        /**
         * type is a required int, while parentId is boxed and may be null.
         */
        void loadList(int type, Integer parentId);

        void loadDictItems(String dictType);
    }

    interface ChoiceView extends BaseView {

        void showDoctorList(List<DoctorListEntity> list);

        void onDoctorListError(Throwable t);

        void onDoctorsLoaded(List<DoctorListEntity> list);

        void onDoctorsLoadError(Throwable t);

        void showJobTitles(List<JobTitleEntity> list);

        void showJobTitleError(Throwable t);

        void showDepartments(List<DepartmentEntity> list);

        void onDepartmentError(Throwable t);

        /**
         * Has the same signature as View2's default onSubmitResult, so a class implementing both
         * interfaces satisfies both with a single method.
         */
        void onSubmitResult(DataBean dataBean);

        void onSelectError(Throwable t);
    }

    /** DoctorDetailedIntroductionActivity. */
    interface DetailPresenter extends Subscribable {

        /**
         * Here doctorAccountId is a boxed Integer, unlike the int taken by the home-page requests.
         */
        void loadPersonalInfo(Integer doctorAccountId);
    }

    interface DetailView extends BaseView {

        void showPersonalInfo(PersonalInfomationEntity entity);

        void onInfoError(Throwable t);
    }
}
