package app.api.callback;

import app.base.BaseView;
import app.base.Subscribable;

import com.velderio.valmerio.bean.AitTeamMumberEntity;
import com.velderio.valmerio.bean.BasicsEntity;
import com.velderio.valmerio.bean.CallPhoneEntity;
import com.velderio.valmerio.bean.DataArrangementEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.DoctorCreateUserCommonConsultEntity;
import com.velderio.valmerio.bean.FormMedicalRecordEntity;
import com.velderio.valmerio.bean.ImagingDataListEntity;
import com.velderio.valmerio.bean.InquiriesInformationDetailEntity;
import com.velderio.valmerio.bean.JobTitleEntity;
import com.velderio.valmerio.bean.MedicalRecordEntity;
import com.velderio.valmerio.bean.MedicalRecordListEntity;
import com.velderio.valmerio.bean.MedicalRecordV2Entity;
import com.velderio.valmerio.bean.MinePatientListEntity;
import com.velderio.valmerio.bean.NewTeamListEntity;
import com.velderio.valmerio.bean.OfflineMedicalRecordDetailedEntity;
import com.velderio.valmerio.bean.OnLineListEntity;
import com.velderio.valmerio.bean.PatientDataDetailEntity;
import com.velderio.valmerio.bean.PatientDataSummearizeEntity;
import com.velderio.valmerio.bean.PatientEnterFileDetailEntity;
import com.velderio.valmerio.bean.PatientEnterFileListEntity;
import com.velderio.valmerio.bean.PatientTeamChatDetailEntity;
import com.velderio.valmerio.bean.PrescribingDetailEntity;
import com.velderio.valmerio.bean.RecordDetailEntity;
import com.velderio.valmerio.bean.ResourceCountEntity;
import com.velderio.valmerio.bean.SearchSynthesizeEntity;
import com.velderio.valmerio.bean.ShareInfoEntity;
import com.velderio.valmerio.bean.SortOutDataEntity;
import com.velderio.valmerio.bean.UploadEntity;
import com.velderio.valmerio.bean.WriteQueryEntity;

import java.io.File;
import java.util.List;

/**
 * Request-side interfaces here extend Subscribable and result-side interfaces extend BaseView.
 * Interfaces nested in an interface are implicitly public and static, so each can be implemented
 * on its own.
 */
public interface DoctorApiCallbacks {

    /**
     * 基础
     */
    interface BasicsCallback extends BaseView {

        void onBasicsSuccess(BasicsEntity basicsEntity);


        void onJobTitlesSuccess(List<JobTitleEntity> jobTitleEntities);

        /**
         * Error callbacks take Throwable, so implementations may receive Errors as well as
         * Exceptions.
         */
        void onBasicsError(Throwable t);

        void onJobTitlesError(Throwable t);


        void onSubmitInfoSuccess(DataBean entity);

        void onSubmitDetailSuccess(DataBean entity);

        void onSubmitInfoError(Throwable t);

        void onSubmitDetailError(Throwable t);
    }

    /**
     * 分享要用到的
     */
    interface ShareCallback extends BaseView {
        /**
         * This has the same signature as BasicsCallback.onBasicsSuccess. A class implementing both
         * interfaces gets one shared method and cannot handle the two cases separately.
         */
        void onBasicsSuccess(BasicsEntity basicsEntity);
        void onSubmitValuesSuccess(DataBean bean);
        void onSubmitValuesError(Throwable t);
        void onResourceCountError(Throwable t);
        /**
         * 获取到座机号回调
         */
        void onCallPhoneSuccess(CallPhoneEntity callPhoneEntity);

        void onCallPhoneError(Throwable t);

        void onBasicsError(Throwable t);

        /**
         * 获取到分享信息后的回调
         */
        void onShareInfoSuccess(ShareInfoEntity shareInfoEntity);

        void onShareInfoError(Throwable e);

        void onResourceCountSuccess(ResourceCountEntity resourceCountEntity);
    }



    /**
     * 搜索
     */
    interface SearchCallback extends BaseView {
        /**
         * 搜索综合数据
         */
        void onSearchSuccess(SearchSynthesizeEntity searchSynthesizeEntity);

        /**
         * 搜索异常数据
         */
        void onSearchError(Throwable t);
    }


    /**
     * The job-title and submit methods repeat BasicsCallback's signatures. Changing a parameter
     * type in only one interface breaks any class that implements both.
     */
    interface JobTitleCallback extends BaseView {

        void onJobTitlesSuccess(List<JobTitleEntity> jobTitleEntities);

        void onJobTitlesError(Throwable throwable);

        void onSubmitInfoSuccess(DataBean dataBeanResponseResult);

        void onSubmitDetailSuccess(DataBean dataBeanResponseResult);

        void onSubmitInfoError(Throwable throwable);


        void onSubmitDetailError(Throwable t);
    }

    /**
     * These are the submit methods of JobTitleCallback without the job-title pair.
     */
    interface JobTitleErrorCallback extends BaseView {

        void onSubmitInfoSuccess(DataBean dataBeanResponseResult);

        void onSubmitDetailSuccess(DataBean dataBeanResponseResult);


        void onSubmitInfoError(Throwable throwable);

        void onSubmitDetailError(Throwable t);
    }

    /**
     * 我的患者
     */
    interface MinePatientListCallback extends BaseView {

        void onMinePatientListSuccess(MinePatientListEntity listResponseResult);


        void onMinePatientListError(Throwable t);

    }

    /**
     * This declares exactly the same methods as MinePatientListCallback. A class implementing both
     * supplies each method once, and that one body serves both interfaces.
     */
    interface MinePatientListErrorCallback extends BaseView {

        void onMinePatientListSuccess(MinePatientListEntity listResponseResult);


        void onMinePatientListError(Throwable t);

    }

    /**
     * 数据整理
     */
    interface DataArrangementCallback extends BaseView {

        /**
         * 数据整理详情
         */
        void onDataArrangementSuccess(DataArrangementEntity dataArrangementEntity);

        /**
         * 数据整理信息
         */
        void onSortOutDataSuccess(SortOutDataEntity sortOutDataEntity);

        void onDetailError(Throwable e);

        void onDataArrangementError(Throwable e);

    }

    interface DataArrangeResultCallback extends BaseView {


        /**
         * 数据整理详情
         */
        void onDataArrangementSuccess(DataArrangementEntity dataArrangementEntity);


        void onSaveDataArrangementSuccess(DataBean dataBeanResponseResult);

        void onDataArrangementError(Throwable e);

        void onSaveDataArrangementError(Throwable throwable);
    }

    /**
     * 写问诊
     */
    interface WriteQueryCallback extends BaseView {

        void onWriteQuerySuccess(WriteQueryEntity entity);

        void onWriteQueryError(Throwable e);

        void onRecordDetailError(Throwable e);

        /**
         * 就诊档案详情
         */
        void onRecordDetailSuccess(RecordDetailEntity recordDetailEntity);
    }

    interface InquiriesDetailRequestCallback extends Subscribable {

        /**
         * The id is an Integer, so a caller can pass null. Unboxing it in an implementation would
         * throw NullPointerException.
         */
        void requestInquiryDetail(Integer id);
    }

    /**
     * 问诊详情
     */
    interface InquiriesDetailCallback extends BaseView {

        void onInquiryDetailSuccess(InquiriesInformationDetailEntity detailEntity);

        void onInquiryDetailError(Throwable e);
    }

    /**
     * 检查结果
     */
    interface ImagingCallback extends BaseView {

        void onImagingListSuccess(List<ImagingDataListEntity> list);

        void onImagingListError(Throwable t);

        void onSaveImagingError(Throwable e);

        /**
         * The result arrives as a String, whatever the parameter name suggests.
         */
        void onSaveImagingSuccess(String map);
    }

    /**
     * 处方单
     */
    interface PrescriptionCallback extends BaseView {

        void onPrescriptionDetailError(Throwable t);

        void onPrescriptionDetailSuccess(PrescribingDetailEntity prescribingDetailEntityResultEntity);
    }

    /**
     * 离线病历详情回调
     */
    interface OfflineRecordDetailCallback extends BaseView {

        void onOfflineRecordDetailError(Throwable t);

        void onOfflineRecordDetailSuccess(OfflineMedicalRecordDetailedEntity offlineMedicalRecordDetailedEntity);
    }

    /**
     * 电子病历单
     */
    interface FormRecordCallback extends BaseView {

        void onSaveFormRecordSuccess(DataBean responseResult);

        void onSaveFormRecordError(Throwable t);


        void onFormRecordsSuccess(List<FormMedicalRecordEntity> list);


        void onSubmitRecordSuccess(DataBean dataBeanResponseResult);

        void onSubmitRecordError(Throwable throwable);

        void onFormRecordsError(Throwable throwable);

        /**
         * 上传文件失败
         */
        void onUploadError(Throwable e);

        /**
         * 上传文件的回调
         */
        void onUploadSuccess(UploadEntity uploadEntity);
    }

    interface DataResultCallback extends BaseView {

        void onSubmitError(Throwable e);

        void onSubmitSuccess(DataBean dataBean);
    }

    interface ImageSaveResultCallback extends BaseView {

        void onSaveImageDataSuccess(DataBean responseResult);

        void onUploadError(Throwable e);


        void onSaveImageDataError(Throwable throwable);

        void onUploadSuccess(UploadEntity uploadEntity);
    }

    interface ImageUploadCallback extends Subscribable {

        /**
         * This is a paged request: page and size come first, then the keyword. All three are
         * object types, so a caller can pass null, and the implementation decides what null means.
         */
        void requestMinePatientList(Integer page, Integer size, String keyword);
    }

    interface PatientSaveResultCallback extends BaseView {

        void onSaveSuccess(DataBean dataBeanResponseResult);

        void onSaveError(Throwable throwable);
    }

    interface TextCallback extends Subscribable {

        void requestMedicalRecords(String s);

        /**
         * This signature is shared with VisitStatusCallback.requestMedicalRecordsV2.
         */
        void requestMedicalRecordsV2(Integer first);
    }

    interface ValueCallback extends Subscribable {
        void requestCallPhone(String s, Integer first);

        void requestShareInfo(Integer first);


        /**
         * Four positional Integer ids. Passing them in a different order compiles without error.
         */
        void submitValues(Integer first, Integer second, Integer third, Integer four);

        /**
         * This signature is shared with RecordEditCallback.requestBasics.
         */
        void requestBasics(String s);

        void requestResourceCount(Integer first);
    }

    interface FormRangeCallback extends Subscribable {

        /**
         * These are positional arguments: two Integer values followed by a String.
         */
        void requestPatientList(Integer first, Integer first2, String first3);
    }

    interface PairCountCallback extends Subscribable {
        /**
         * Two Integer arguments of the same type. Swapping them still compiles.
         */
        void requestMedicalRecordList(Integer first, Integer first2);
    }

    interface FileUploadCallback extends Subscribable {
        /**
         * uploadFile(File, String) is also declared by FileCallback and ImageSaveCallback, so keep
         * the signatures identical.
         */
        void uploadFile(File file, String first);

        /**
         * The two String arguments come before the Integer, and swapping the Strings compiles
         * silently.
         */
        void submitFile(String first, String s, Integer first1);
    }

    interface MedicalRecordMultiCallback extends BaseView {

        void onMedicalRecordsSuccess(List<MedicalRecordEntity> list);

        void onMedicalRecordsError(Throwable t);

        void onMedicalRecordsV2Error(Throwable t);

        /**
         * The V2 pair matches MedicalRecordV2Callback, so one implementation serves both
         * interfaces.
         */
        void onMedicalRecordsV2Success(List<MedicalRecordV2Entity> list);

    }

    interface ItemCountCallback extends Subscribable {

        void requestPrescriptionDetail(Integer first);
    }

    interface TeamChatCallback extends Subscribable {

        void requestTeamList(String first);

        /**
         * save(Long, String) is also declared by PatientSaveCallback and
         * TeamChatDetailRequestCallback. The id here is a Long, unlike the Integer ids used
         * elsewhere.
         */
        void save(Long first, String s);

        void requestAitMembers();

        /**
         * requestDetail(String) is also declared by DeleteCallback and
         * TeamChatDetailRequestCallback, so changing it here alone splits one implementation into
         * two.
         */
        void requestDetail(String s);
    }

    interface RecordDetailCallback extends BaseView {

        void onRecordDetailSuccess(RecordDetailEntity recordDetailEntity);

        void onRecordDetailError(Throwable e);
    }

    interface FileCallback extends Subscribable {
        void uploadFile(File file, String first);

        /**
         * The String and Integer arguments alternate. Keep this order in every caller.
         */
        void saveFormRecord(String s, Integer first, String s1, Integer second);


        void submitRecord(String s);


        void requestFormRecords(Integer index);
    }

    interface CountCallback extends Subscribable {

        void requestOfflineRecordDetail(Integer first);
    }


    interface IndexCallback extends Subscribable {

        void requestWriteQuery(Integer first);


        void requestRecordDetail(Integer first);
    }


    interface PatientEnterFileListCallback extends BaseView {

        void onEnterFileListSuccess(List<PatientEnterFileListEntity> list);

        void onEnterFileListError(Throwable t);
    }

    interface PatientEnterFileDetailCallback extends BaseView {


        void onEnterFileDetailSuccess(List<PatientEnterFileDetailEntity> list);


        void onEnterFileDetailError(Throwable throwable);
    }

    interface PatientFieldCallback extends Subscribable {


        void requestEnterFileDetail(String s, Integer first);
    }

    interface DeleteCallback extends Subscribable {

        void delete(String s);

        void requestDetail(String s);
    }

    interface PatientTagCallback extends Subscribable {
        void search(String s);
    }

    interface PatientRangeCallback extends Subscribable {

        /**
         * Two Integer arguments. PatientCountCallback declares the same signature.
         */
        void requestDataArrangement(Integer first, Integer second);


        void saveDataArrangement(String s, Integer first);
    }

    interface PatientSaveCallback extends Subscribable {

        void save(Long first, String s);
    }

    interface TeamChatDetailRequestCallback extends Subscribable {

        void save(Long first, String s);

        void requestDetail(String s);

        void createConsult(Integer first);
    }

    interface PositionCallback extends Subscribable {
        /**
         * This takes a primitive int, so null cannot be passed, unlike the Integer parameters used
         * elsewhere.
         */
        void loadRecordDetail(int position);
    }

    interface OwnerCountCallback extends Subscribable {
        void requestOnlineList(Integer count);
    }


    interface PatientCountCallback extends Subscribable {

        void requestDataArrangement(Integer first, Integer second);

        void requestSortOutData(Integer first);
    }

    interface StatusCallback extends Subscribable {

        void requestEnterFileList(Integer first);
    }

    interface StringPairCallback extends Subscribable {

        void saveImaging(String s, String first);

        void requestImagingList(Integer first);
    }

    interface VisitStatusCallback extends Subscribable {
        void requestMedicalRecordsV2(Integer first);
    }

    interface ThreeFieldCallback extends Subscribable {
        /**
         * Three String arguments. Only their order tells them apart.
         */
        void submit(String first, String s, String s1);
    }

    interface OnLineListCallback extends BaseView {

        void onOnlineListSuccess(List<OnLineListEntity> list);

        void onOnlineListError(Throwable t);
    }

    interface FormCallback extends Subscribable {

        void requestJobTitles(String first);

        /**
         * All eighteen parameters are positional, and many neighbours share a type (Boolean,
         * Integer, String), so swapping two of them still compiles and sends values to the wrong
         * fields. Keep this signature identical to the submitInfo in RecordEditCallback and
         * MedicalRecordSaveCallback3, so one class implementing several of them needs only one
         * method.
         */
        void submitInfo(String first, Boolean first2, String s, Boolean second,
               String s1, Integer first3, Integer second2, Integer third,
               Boolean second3, Integer third2, Boolean second4, Integer third3,
               Boolean second5, String s2, Boolean second6, String s3,
               Boolean second7, Integer four);

        /**
         * Twelve positional parameters, with runs of String and Integer, so an order change
         * compiles silently. The same signature appears in RecordEditCallback and
         * MedicalRecordSaveCallback3 and should change in all three together.
         */
        void submitDetail(String first, String s, String s1, Integer first2, Integer second, Integer third, Integer four, Integer five, String s2, Integer six, String s3, String s4);


    }

    interface RecordEditCallback extends Subscribable {


        void requestJobTitles(String first);


        void submitInfo(String first, Boolean first2, String s, Boolean second, String s1, Integer first3, Integer second2, Integer third,
               Boolean second3, Integer third2, Boolean second4, Integer third3, Boolean second5, String s2,
               Boolean second6, String s3, Boolean second7, Integer four);

        void submitDetail(String first, String s, String s1, Integer first2, Integer second, Integer third, Integer four, Integer five, String s2, Integer six, String s3, String s4);


        void requestBasics(String first);
    }

    interface MedicalRecordSaveCallback3 extends Subscribable {


        void submitInfo(String first, Boolean first2, String s, Boolean second, String s1, Integer first3, Integer second2, Integer third,
               Boolean second3, Integer third2, Boolean second4, Integer third3, Boolean second5, String s2, Boolean second6, String s3,
               Boolean second7, Integer four);

        void submitDetail(String first, String s, String s1, Integer first2, Integer second, Integer third, Integer four, Integer five, String s2, Integer six, String s3, String s4);
    }

    interface UploadResultCallback extends BaseView {
        /**
         * 上传文件的回调
         */
        void onUploadSuccess(UploadEntity uploadEntity);

        void onUploadError(Throwable e);

        void onSubmitFileSuccess(DataBean dataBean);

        void onSubmitFileError(Throwable throwable);
    }

    interface MedicalRecordListCallback extends BaseView {

        void onMedicalRecordListSuccess(List<MedicalRecordListEntity> list);

        void onMedicalRecordListError(Throwable t);
    }

    interface PatientDataDetailCallback extends BaseView {

        void onPatientDataDetailSuccess(PatientDataDetailEntity patientDataDetailEntity);

        void onDetailError(Throwable e);

        void onDeleteSuccess(DataBean dataBean);

        void onDeleteError(Throwable e);
    }

    interface DeleteByIdCallback extends Subscribable {

        void delete(String id);

        void requestSummaryList(Integer index);
    }

    interface PatientDataSummaryCallback extends BaseView {

        void onDeleteSuccess(DataBean dataBean);

        void onListSuccess(List<PatientDataSummearizeEntity> patientDataSummearizeEntities);

        void onDeleteError(Throwable throwable);

        void onListError(Throwable e);
    }

    interface TeamListCallback extends BaseView {

        void onListError(Throwable t);

        void onSaveError(Throwable throwable);

        void onTeamChatDetailSuccess(PatientTeamChatDetailEntity patientTeamChatDetailEntity);

        void onSaveSuccess(DataBean dataBean);

        void onListSuccess(List<NewTeamListEntity> newTeamListEntity);

        void onAitMembersSuccess(List<AitTeamMumberEntity> list);

        void onDetailError(Throwable throwable);

        void onAitMembersError(Throwable t);
    }

    /**
     * The detail and save callbacks have the same signatures as in TeamListCallback, so a class
     * implementing both runs one body for each.
     */
    interface TeamChatDetailCallback extends BaseView {

        void onTeamChatDetailSuccess(PatientTeamChatDetailEntity patientTeamChatDetailEntity);

        void onDetailError(Throwable e);

        void onSaveSuccess(DataBean dataBean);

        void onSaveError(Throwable throwable);

        void onCreateConsultError(Throwable t);


        void onCreateConsultSuccess(DoctorCreateUserCommonConsultEntity doctorCreateUserCommonConsultEntity);
    }

    interface ImageSaveCallback extends Subscribable {

        void uploadFile(File file, String first);

        /**
         * Ten String parameters in a row follow the Long, so the argument order is the only thing
         * that keeps values apart. The last two parameters are Integer, not String.
         */
        void saveImageData(Long second, String s, String s1, String s2, String s3, String s4,
                String s5, String s6, String s7, String s8, String s9, String s10,
                Integer s11, Integer s12);
    }

    interface MedicalRecordV2Callback extends BaseView {

        void onMedicalRecordsV2Error(Throwable t);

        void onMedicalRecordsV2Success(List<MedicalRecordV2Entity> list);
    }
}
