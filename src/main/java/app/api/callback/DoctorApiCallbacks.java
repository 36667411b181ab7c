/*
 * Declares the doctor-side callback and request contracts as nested interfaces of one holder type.
 * Interfaces extending BaseView receive results: most pair an empty default success or error
 * method with an abstract, shorter-named method taking the same value, so an implementer must
 * write the abstract ones and may ignore the rest. Interfaces extending Subscribable carry
 * requests, and several pair empty default request methods with abstract on-methods of the same
 * parameter types. A few defaults forward to another member. Some interfaces form chains, such as
 * RecordEditCallback over MedicalRecordSaveCallback over MedicalRecordUpdateCallback, so an
 * implementer of the outer one owes every abstract member down the chain.
 */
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
 * Has no members of its own; nested member interfaces of an interface are implicitly public and
 * static, so other code refers to them as DoctorApiCallbacks.Name and implements them
 * independently.
 */
public interface DoctorApiCallbacks {

    /**
     * 基础
     */
    interface BasicsCallback extends BaseView {

        /**
         * Every default in this interface has an empty body, so a basics, job-title or submit
         * result sent under a Success or Error name is dropped unless the implementing view
         * overrides it; only the eight abstract methods must be written.
         */
        default void onBasicsSuccess(BasicsEntity basicsEntity) { }


        default void onJobTitlesSuccess(List<JobTitleEntity> jobTitleEntities) { }

        default void onBasicsError(Throwable t) { }

        default void onJobTitlesError(Throwable t) { }


        default void onSubmitInfoSuccess(DataBean entity) { }

        default void onSubmitDetailSuccess(DataBean entity) { }

        default void onSubmitInfoError(Throwable t) { }

        default void onSubmitDetailError(Throwable t) { }

        void onBasics(BasicsEntity basicsEntity);

        void onTimeout(Throwable t);

        void onJobTitles(List<JobTitleEntity> jobTitles);

        void onFailure(Throwable t);

        void onData(DataBean dataBean);

        void onError(Throwable t);

        void onDataLoaded(DataBean dataBean);

        void onLoadError(Throwable t);
    }

    /**
     * 分享要用到的
     */
    interface ShareCallback extends BaseView {
        /**
         * Ten abstract methods must be implemented. The ten defaults here are empty, so for
         * example a count sent to onResourceCountSuccess rather than onResourceCount does nothing
         * unless overridden.
         */
        default void onBasicsSuccess(BasicsEntity basicsEntity) { }
        default void onSubmitValuesSuccess(DataBean bean) { }
        default void onSubmitValuesError(Throwable t) { }
        default void onResourceCountError(Throwable t) { }
        /**
         * 获取到座机号回调
         */
        default void onCallPhoneSuccess(CallPhoneEntity callPhoneEntity) { }

        default void onCallPhoneError(Throwable t) { }

        default void onBasicsError(Throwable t) { }

        /**
         * 获取到分享信息后的回调
         */
        default void onShareInfoSuccess(ShareInfoEntity shareInfoEntity) { }

        default void onShareInfoError(Throwable e) { }

        default void onResourceCountSuccess(ResourceCountEntity resourceCountEntity) { }

        void onBasics(BasicsEntity basicsEntity);

        void onTimeout(Throwable t);

        void onResourceCount(ResourceCountEntity resourceCountEntity);

        void onLoadError(Throwable t);

        void onShareInfo(ShareInfoEntity shareInfoEntity);

        void onError2(Throwable t);

        void onCallPhone(CallPhoneEntity callPhoneEntity);

        void onSaveError(Throwable t);

        void onData(DataBean dataBean);

        void onFailure(Throwable t);
    }



    /**
     * 搜索
     */
    interface SearchCallback extends BaseView {
        /**
         * 搜索综合数据
         */
        default void onSearchSuccess(SearchSynthesizeEntity searchSynthesizeEntity) { }

        /**
         * 搜索异常数据
         */
        void onSearchError(Throwable t);

        /**
         * onSearchError is abstract and onSearchSuccess is an empty default, so every implementer
         * must handle errors, but data passed to onSearchSuccess is ignored unless that method is
         * overridden as well.
         */
        void onSearchResult(SearchSynthesizeEntity searchSynthesizeEntity);
    }


    /**
     * Three defaults further down forward rather than do nothing: onData goes to onSaved, onError
     * to onSaveError and onDataLoaded to onRecordUpdated. An implementer that overrides one of
     * these replaces that routing, and the abstract target no longer runs for that call.
     */
    interface JobTitleCallback extends BaseView {

        default void onJobTitlesSuccess(List<JobTitleEntity> jobTitleEntities) { }

        default void onJobTitlesError(Throwable throwable) { }

        default void onSubmitInfoSuccess(DataBean dataBeanResponseResult) { }

        default void onSubmitDetailSuccess(DataBean dataBeanResponseResult) { }

        default void onSubmitInfoError(Throwable throwable) { }


        default void onSubmitDetailError(Throwable t) { }

        void onJobTitles(List<JobTitleEntity> jobTitles);

        void onFailure(Throwable t);

        void onSaved(DataBean dataBean);

        void onSaveError(Throwable t);

        void onRecordUpdated(DataBean dataBean);

        void onLoadError(Throwable t);

        /**
         * BasicInfoFormPresenter reports the saved record and its error under these names.
         */
        default void onData(DataBean dataBean) {
            // Passes the same reference on, null included, so onSaved sees exactly what onData
            // received.
            onSaved(dataBean);
        }

        /**
         * A class implementing this interface and another one here that declares
         * onError(Throwable) abstractly, such as DataResultCallback, inherits a default and an
         * abstract method with one signature and must override onError itself, which bypasses this
         * forwarding.
         */
        default void onError(Throwable t) {
            onSaveError(t);
        }

        /**
         * BasicInfoFormPresenter reports the updated record under this name.
         */
        default void onDataLoaded(DataBean dataBean) {
            // onRecordUpdated is abstract, so every implementer that keeps this default gets
            // loaded records there.
            onRecordUpdated(dataBean);
        }
    }

    /**
     * Unlike JobTitleCallback, onData and onError are abstract here and onDataLoaded and
     * onLoadError are empty defaults. Nothing is forwarded, so a loaded record is dropped unless
     * onDataLoaded is overridden.
     */
    interface JobTitleErrorCallback extends BaseView {

        default void onSubmitInfoSuccess(DataBean dataBeanResponseResult) { }

        default void onSubmitDetailSuccess(DataBean dataBeanResponseResult) { }


        default void onSubmitInfoError(Throwable throwable) { }

        default void onSubmitDetailError(Throwable t) { }

        void onData(DataBean dataBean);

        void onError(Throwable t);

        default void onDataLoaded(DataBean dataBean) { }

        default void onLoadError(Throwable t) { }
    }

    /**
     * 我的患者
     */
    interface MinePatientListCallback extends BaseView {

        default void onMinePatientListSuccess(MinePatientListEntity listResponseResult) { }


        default void onMinePatientListError(Throwable t) { }

        void onPatientList(MinePatientListEntity minePatientListEntity);

        void onListError(Throwable t);
    }

    /**
     * Declares the same four members as MinePatientListCallback, but neither type extends the
     * other, so a view typed as one cannot be passed where the other is expected unless its class
     * implements both.
     */
    interface MinePatientListErrorCallback extends BaseView {

        default void onMinePatientListSuccess(MinePatientListEntity listResponseResult) { }


        default void onMinePatientListError(Throwable t) { }

        void onPatientList(MinePatientListEntity minePatientListEntity);

        void onListError(Throwable t);
    }

    /**
     * 数据整理
     */
    interface DataArrangementCallback extends BaseView {

        /**
         * 数据整理详情
         */
        default void onDataArrangementSuccess(DataArrangementEntity dataArrangementEntity) { }

        /**
         * 数据整理信息
         */
        default void onSortOutDataSuccess(SortOutDataEntity sortOutDataEntity) { }

        /**
         * Both error defaults are empty; onSaveError and onArrangeError are the only error methods
         * every implementer is forced to write.
         */
        default void onDetailError(Throwable e) { }

        default void onDataArrangementError(Throwable e) { }

        void onSortedData(SortOutDataEntity sortOutDataEntity);

        void onSaveError(Throwable t);

        void onArranged(DataArrangementEntity dataArrangementEntity);

        void onArrangeError(Throwable t);
    }

    /**
     * All eight methods are abstract. onDataArrangementSuccess is an empty default in
     * DataArrangementCallback, so a class implementing both interfaces must still define it,
     * because an abstract and a default method with one signature force an override.
     */
    interface DataArrangeResultCallback extends BaseView {


        /**
         * 数据整理详情
         */
        void onDataArrangementSuccess(DataArrangementEntity dataArrangementEntity);


        void onSaveDataArrangementSuccess(DataBean dataBeanResponseResult);

        void onDataArrangementError(Throwable e);

        void onSaveDataArrangementError(Throwable throwable);

        void onData(DataBean dataBean);

        void onError(Throwable t);

        void onArranged(DataArrangementEntity dataArrangementEntity);

        void onArrangeError(Throwable t);
    }

    /**
     * 写问诊
     */
    interface WriteQueryCallback extends BaseView {

        /**
         * Two loads share this view, the query and the visit record detail. Its four defaults are
         * empty, leaving onRecordDetail, onError, onWriteQuery and onFailure as the methods an
         * implementer must write.
         */
        default void onWriteQuerySuccess(WriteQueryEntity entity) { }

        default void onWriteQueryError(Throwable e) { }

        default void onRecordDetailError(Throwable e) { }

        /**
         * 就诊档案详情
         */
        default void onRecordDetailSuccess(RecordDetailEntity recordDetailEntity) { }

        void onRecordDetail(RecordDetailEntity recordDetailEntity);

        void onError(Throwable t);

        void onWriteQuery(WriteQueryEntity writeQueryEntity);

        void onFailure(Throwable t);
    }

    interface InquiriesDetailRequestCallback extends Subscribable {

        /**
         * The id is a boxed Integer, so a null id compiles and is passed to the implementer
         * unchanged.
         */
        void requestInquiryDetail(Integer id);
    }

    /**
     * 问诊详情
     */
    interface InquiriesDetailCallback extends BaseView {

        default void onInquiryDetailSuccess(InquiriesInformationDetailEntity detailEntity) { }

        default void onInquiryDetailError(Throwable e) { }

        void onInquiriesDetail(InquiriesInformationDetailEntity detailEntity);

        void onError(Throwable t);
    }

    /**
     * 检查结果
     */
    interface ImagingCallback extends BaseView {

        /**
         * Two flows share this view: an imaging list of ImagingDataListEntity and a save whose
         * result is a String. Only onImaging, onLoadError, onImagingList and onError are abstract.
         */
        default void onImagingListSuccess(List<ImagingDataListEntity> list) { }

        default void onImagingListError(Throwable t) { }

        default void onSaveImagingError(Throwable e) { }

        default void onSaveImagingSuccess(String map) { }

        void onImaging(String url);

        void onLoadError(Throwable t);

        void onImagingList(List<ImagingDataListEntity> list);

        void onError(Throwable t);
    }

    /**
     * 处方单
     */
    interface PrescriptionCallback extends BaseView {

        default void onPrescriptionDetailError(Throwable t) { }

        default void onPrescriptionDetailSuccess(PrescribingDetailEntity prescribingDetailEntityResultEntity) { }

        void onPrescription(PrescribingDetailEntity prescribingDetailEntity);

        void onError(Throwable t);
    }

    /**
     * 离线病历详情回调
     */
    interface OfflineRecordDetailCallback extends BaseView {

        default void onOfflineRecordDetailError(Throwable t) { }

        default void onOfflineRecordDetailSuccess(OfflineMedicalRecordDetailedEntity offlineMedicalRecordDetailedEntity) { }

        void onRecordDetail(OfflineMedicalRecordDetailedEntity offlineMedicalRecordDetailedEntity);

        void onError(Throwable t);
    }

    /**
     * 电子病历单
     */
    interface FormRecordCallback extends BaseView {

        /**
         * All fifteen methods in this interface are abstract, so an implementer handles save,
         * submit, upload and list results under both naming styles, for example onUploadSuccess
         * and onUploaded for the same UploadEntity.
         */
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

        void onDataLoaded(DataBean dataBean);

        void onLoadError(Throwable t);

        void onData(DataBean dataBean);

        void onFailure(Throwable t);

        void onUploaded(UploadEntity uploadEntity);

        void onForms(List<FormMedicalRecordEntity> list);

        void onError(Throwable t);
    }

    interface DataResultCallback extends BaseView {

        /**
         * The submit pair are empty defaults; onData and onError are the only methods an
         * implementer must write.
         */
        default void onSubmitError(Throwable e) { }

        default void onSubmitSuccess(DataBean dataBean) { }

        void onData(DataBean dataBean);

        void onError(Throwable t);
    }

    interface ImageSaveResultCallback extends BaseView {

        /**
         * onUploadError is abstract but onUploadSuccess is an empty default, so upload failures
         * must be handled while a success sent to onUploadSuccess does nothing unless overridden.
         */
        default void onSaveImageDataSuccess(DataBean responseResult) { }

        void onUploadError(Throwable e);


        default void onSaveImageDataError(Throwable throwable) { }

        default void onUploadSuccess(UploadEntity uploadEntity) { }

        void onUploaded(UploadEntity uploadEntity);

        void onData(DataBean dataBean);

        void onError(Throwable t);
    }

    /**
     * Both methods take page, size and keyword in that order, the same parameter types as
     * RangeCallback.onRangeChanged and FormRangeCallback.requestPatientList; only onImageUploaded
     * is abstract.
     */
    interface ImageUploadCallback extends Subscribable {

        default void requestMinePatientList(Integer page, Integer size, String keyword) { }

        void onImageUploaded(Integer page, Integer size, String keyword);
    }

    interface PatientSaveResultCallback extends BaseView {

        default void onSaveSuccess(DataBean dataBeanResponseResult) { }

        default void onSaveError(Throwable throwable) { }

        void onData(DataBean dataBean);

        void onError(Throwable t);
    }

    /**
     * Both request defaults are empty. VisitStatusCallback declares the same default
     * requestMedicalRecordsV2(Integer), so a class implementing both must override it, since it
     * inherits two default bodies with one signature; onStatusChanged(Integer), abstract in both,
     * is satisfied by one method.
     */
    interface TextCallback extends Subscribable {

        default void requestMedicalRecords(String s) { }

        default void requestMedicalRecordsV2(Integer first) { }

        void onText(String link);

        void onStatusChanged(Integer visitType);
    }

    /**
     * Pairs empty request defaults with abstract methods of matching parameter types:
     * requestBasics and onPrepared take a String, requestCallPhone and onChanged a String and an
     * Integer, submitValues and onRangeChanged four Integers, and requestShareInfo and
     * requestResourceCount one Integer, as do onValue and onSelected.
     */
    interface ValueCallback extends Subscribable {
        default void requestCallPhone(String s, Integer first) { }

        default void requestShareInfo(Integer first) { }


        default void submitValues(Integer first, Integer second, Integer third, Integer four) { }

        default void requestBasics(String s) { }

        default void requestResourceCount(Integer first) { }

        void onPrepared(String doctorId);

        void onValue(Integer postId);

        void onChanged(String con, Integer conId);

        void onRangeChanged(Integer id, Integer inquiryId, Integer patientType, Integer type);

        void onSelected(Integer inquiryId);
    }

    interface FormRangeCallback extends Subscribable {

        void requestPatientList(Integer first, Integer first2, String first3);
    }

    interface PairCountCallback extends Subscribable {
        /**
         * requestMedicalRecordList is an empty default and onCounts is the only abstract method;
         * both take two Integers.
         */
        default void requestMedicalRecordList(Integer first, Integer first2) { }

        void onCounts(Integer archive, Integer patientId);
    }

    /**
     * uploadFile and onFileUploaded share (File, String), and submitFile and onUploadProgress
     * share (String, String, Integer). FileCallback, ImageSaveCallback and
     * DataSummarizeEditPresenter also declare uploadFile(File, String), and every pair of these
     * includes a default, so a class implementing two of them must define uploadFile itself.
     */
    interface FileUploadCallback extends Subscribable {
        default void uploadFile(File file, String first) { }

        default void submitFile(String first, String s, Integer first1) { }

        void onFileUploaded(File file, String path);

        void onUploadProgress(String upUrl, String path, Integer fileType);
    }

    /**
     * Covers two list loads. Its V2 members repeat MedicalRecordV2Callback exactly, so a class
     * implementing both writes onRecords and onError once, but must override the V2 success and
     * error methods because two identical defaults conflict.
     */
    interface MedicalRecordMultiCallback extends BaseView {

        default void onMedicalRecordsSuccess(List<MedicalRecordEntity> list) { }

        default void onMedicalRecordsError(Throwable t) { }

        default void onMedicalRecordsV2Error(Throwable t) { }

        default void onMedicalRecordsV2Success(List<MedicalRecordV2Entity> list) { }

        void onRecordList(List<MedicalRecordEntity> list);

        void onFailure(Throwable t);

        void onRecords(List<MedicalRecordV2Entity> list);

        void onError(Throwable t);
    }

    interface ItemCountCallback extends Subscribable {

        default void requestPrescriptionDetail(Integer first) { }

        /**
         * OwnerCountCallback, CountCallback, StringPairCallback and PatientCountCallback also
         * declare an abstract onCount(Integer), so one method in a class implementing several of
         * them serves all.
         */
        void onCount(Integer drugId);
    }

    /**
     * By parameter types, requestTeamList pairs with onPrepared, save with onSaved and
     * requestDetail with onChanged, and the no-argument requestAitMembers with onCleared.
     * PatientSaveCallback declares the same default save(Long, String), so a class implementing
     * both must override save.
     */
    interface TeamChatCallback extends Subscribable {

        default void requestTeamList(String first) { }

        default void save(Long first, String s) { }

        default void requestAitMembers() { }

        default void requestDetail(String s) { }

        void onPrepared(String clinicGroupId);

        void onCleared();

        void onSaved(Long id, String clinicGroupId);

        void onChanged(String clinicGroupId);
    }

    interface RecordDetailCallback extends BaseView {

        /**
         * Repeats the record-detail members of WriteQueryCallback. The success and error defaults
         * are empty in both, so a class implementing both must override those two, while
         * onRecordDetail and onError are written once.
         */
        default void onRecordDetailSuccess(RecordDetailEntity recordDetailEntity) { }

        default void onRecordDetailError(Throwable e) { }

        void onRecordDetail(RecordDetailEntity recordDetailEntity);

        void onError(Throwable t);
    }

    /**
     * Request defaults and abstract methods match by parameter types: uploadFile with onFileSaved
     * (File, String), saveFormRecord with onFileInfo (String, Integer, String, Integer),
     * submitRecord with onQueried (String) and requestFormRecords with onDeleted (Integer).
     */
    interface FileCallback extends Subscribable {
        default void uploadFile(File file, String first) { }

        default void saveFormRecord(String s, Integer first, String s1, Integer second) { }


        default void submitRecord(String s) { }


        default void requestFormRecords(Integer index) { }

        void onFileInfo(String fileUrl, Integer fileSize, String fileName, Integer type);

        void onQueried(String caseNumber);

        void onFileSaved(File file, String path);

        void onDeleted(Integer type);
    }

    interface CountCallback extends Subscribable {

        default void requestOfflineRecordDetail(Integer first) { }

        void onCount(Integer id);
    }


    /**
     * Both request methods are empty defaults taking one Integer, and onIndexChanged and
     * onPageChanged are the abstract methods with that same parameter type.
     */
    interface IndexCallback extends Subscribable {

        default void requestWriteQuery(Integer first) { }


        default void requestRecordDetail(Integer first) { }

        void onIndexChanged(Integer index);

        void onPageChanged(Integer page);
    }


    interface PatientEnterFileListCallback extends BaseView {

        default void onEnterFileListSuccess(List<PatientEnterFileListEntity> list) { }

        default void onEnterFileListError(Throwable t) { }

        void onFileList(List<PatientEnterFileListEntity> list);

        void onListError(Throwable t);
    }

    interface PatientEnterFileDetailCallback extends BaseView {


        default void onEnterFileDetailSuccess(List<PatientEnterFileDetailEntity> list) { }


        default void onEnterFileDetailError(Throwable throwable) { }

        void onFileDetails(List<PatientEnterFileDetailEntity> list);

        void onError(Throwable t);
    }

    /**
     * Adds an empty requestEnterFileDetail to FileDetailPresenter, whose onFieldSaved stays
     * abstract; both take a String and an Integer.
     */
    interface PatientFieldCallback extends FileDetailPresenter {


        default void requestEnterFileDetail(String s, Integer first) { }
    }

    /**
     * delete(String) has the same signature as in DataSummaryPresenter and DeleteByIdCallback, so
     * one method satisfies all of them. The empty requestDetail default here meets the abstract
     * requestDetail of TeamChatDetailRequestCallback, so a class implementing both must define it.
     */
    interface DeleteCallback extends Subscribable {

        void delete(String recordId);

        default void requestDetail(String s) { }

        void onChanged(String patientId);
    }

    interface PatientTagCallback extends Subscribable {
        default void search(String s) { }

        void onTagged(String key);
    }

    /**
     * PatientCountCallback declares the same empty requestDataArrangement(Integer, Integer), so a
     * class implementing both must override it. saveDataArrangement takes a String and an Integer,
     * like onChanged.
     */
    interface PatientRangeCallback extends Subscribable {

        default void requestDataArrangement(Integer first, Integer second) { }


        default void saveDataArrangement(String s, Integer first) { }

        void onChanged(String key, Integer id);

        void onRangeUpdated(Integer patientId, Integer type);
    }

    interface PatientSaveCallback extends Subscribable {

        default void save(Long first, String s) { }

        void onSaved(Long id, String userName);
    }

    /**
     * All three request methods are abstract here, unlike the matching save and requestDetail
     * defaults in TeamChatCallback, so implementers must supply each one.
     */
    interface TeamChatDetailRequestCallback extends Subscribable {

        void save(Long first, String s);

        void requestDetail(String s);

        void createConsult(Integer first);
    }

    /**
     * The only members in this holder that take a primitive int, so unlike the boxed Integer
     * methods elsewhere a null position cannot be passed.
     */
    interface PositionCallback extends Subscribable {
        default void loadRecordDetail(int position) { }

        void onPositionChanged(int position);
    }

    interface OwnerCountCallback extends Subscribable {
        default void requestOnlineList(Integer count) { }

        void onCount(Integer id);
    }


    /**
     * requestDataArrangement and onRangeUpdated both take two Integers, and requestSortOutData and
     * onCount one; only the two on-methods are abstract.
     */
    interface PatientCountCallback extends Subscribable {

        default void requestDataArrangement(Integer first, Integer second) { }

        default void requestSortOutData(Integer first) { }

        void onCount(Integer formId);

        void onRangeUpdated(Integer formId, Integer patientId);
    }

    interface StatusCallback extends Subscribable {

        default void requestEnterFileList(Integer first) { }

        void onStatusChanged(Integer inquiryId);
    }

    /**
     * saveImaging and onPairSaved both take two Strings, and requestImagingList and onCount one
     * Integer; only the on-methods are abstract.
     */
    interface StringPairCallback extends Subscribable {

        default void saveImaging(String s, String first) { }

        default void requestImagingList(Integer first) { }

        void onPairSaved(String imageId, String imageUrl);

        void onCount(Integer patientId);
    }

    interface VisitStatusCallback extends Subscribable {
        default void requestMedicalRecordsV2(Integer first) { }

        void onStatusChanged(Integer visitType);
    }

    /**
     * submit and onSaved both take three Strings; only onSaved is abstract.
     */
    interface ThreeFieldCallback extends Subscribable {
        default void submit(String first, String s, String s1) { }

        void onSaved(String inquiryId, String patientId, String examList);
    }

    /**
     * onOnlineListError and onOnLineListError differ only in the case of one letter, and Java
     * treats them as separate methods. Overriding the empty default leaves the abstract one
     * untouched, and onError forwards only to the abstract one.
     */
    interface OnLineListCallback extends BaseView {

        default void onOnlineListSuccess(List<OnLineListEntity> list) { }

        default void onOnlineListError(Throwable t) { }

        void onOnLineList(List<OnLineListEntity> list);

        void onOnLineListError(Throwable t);

        /**
         * OnLineListPresenter reports its error under this name.
         */
        default void onError(Throwable t) {
            onOnLineListError(t);
        }
    }

    /**
     * Both methods are abstract. submitInfo has eighteen parameters with the same type sequence as
     * MedicalRecordUpdateCallback.onRecordSaved, and submitDetail has twelve matching
     * onRecordUpdated, so each position has the same type in both.
     */
    interface FormCallback extends Subscribable {

        void requestJobTitles(String first);

        void submitInfo(String first, Boolean first2, String s, Boolean second,
               String s1, Integer first3, Integer second2, Integer third,
               Boolean second3, Integer third2, Boolean second4, Integer third3,
               Boolean second5, String s2, Boolean second6, String s3,
               Boolean second7, Integer four);

        void submitDetail(String first, String s, String s1, Integer first2, Integer second, Integer third, Integer four, Integer five, String s2, Integer six, String s3, String s4);


    }

    /**
     * Inherits the abstract onSaved(String), onRecordSaved and onRecordUpdated plus the forwarding
     * getDictList, and adds onPrepared. Its empty defaults repeat the signatures of FormCallback,
     * so a class implementing it with FormCallback must override requestJobTitles, submitInfo and
     * submitDetail, and with MedicalRecordSaveCallback3 the two submit methods.
     */
    interface RecordEditCallback extends MedicalRecordSaveCallback {


        default void requestJobTitles(String first) { }


        default void submitInfo(String first, Boolean first2, String s, Boolean second, String s1, Integer first3, Integer second2, Integer third,
               Boolean second3, Integer third2, Boolean second4, Integer third3, Boolean second5, String s2,
               Boolean second6, String s3, Boolean second7, Integer four) { }

        default void submitDetail(String first, String s, String s1, Integer first2, Integer second, Integer third, Integer four, Integer five, String s2, Integer six, String s3, String s4) { }


        default void requestBasics(String first) { }

        void onPrepared(String caseNumber);
    }

    interface MedicalRecordSaveCallback3 extends Subscribable {


        /**
         * Repeats the two submit signatures of FormCallback without requestJobTitles, both
         * abstract.
         */
        void submitInfo(String first, Boolean first2, String s, Boolean second, String s1, Integer first3, Integer second2, Integer third,
               Boolean second3, Integer third2, Boolean second4, Integer third3, Boolean second5, String s2, Boolean second6, String s3,
               Boolean second7, Integer four);

        void submitDetail(String first, String s, String s1, Integer first2, Integer second, Integer third, Integer four, Integer five, String s2, Integer six, String s3, String s4);
    }

    interface UploadResultCallback extends BaseView {
        /**
         * 上传文件的回调
         */
        default void onUploadSuccess(UploadEntity uploadEntity) { }

        /**
         * As in ImageSaveResultCallback, the upload error is abstract but the upload success is an
         * empty default.
         */
        void onUploadError(Throwable e);

        default void onSubmitFileSuccess(DataBean dataBean) { }

        default void onSubmitFileError(Throwable throwable) { }

        void onUploaded(UploadEntity uploadEntity);

        void onData(DataBean dataBean);

        void onError(Throwable t);
    }

    interface MedicalRecordListCallback extends BaseView {

        /**
         * All four methods are abstract; onMedicalRecordListSuccess and onRecords take the same
         * List of MedicalRecordListEntity, so an implementer writes both.
         */
        void onMedicalRecordListSuccess(List<MedicalRecordListEntity> list);

        void onMedicalRecordListError(Throwable t);

        void onRecords(List<MedicalRecordListEntity> list);

        void onError(Throwable t);
    }

    interface PatientDataDetailCallback extends BaseView {

        /**
         * The detail and delete defaults are empty; onPatientDataDetail, onError, onData and
         * onFailure must be written.
         */
        default void onPatientDataDetailSuccess(PatientDataDetailEntity patientDataDetailEntity) { }

        default void onDetailError(Throwable e) { }

        default void onDeleteSuccess(DataBean dataBean) { }

        default void onDeleteError(Throwable e) { }

        void onPatientDataDetail(PatientDataDetailEntity patientDataDetailEntity);

        void onError(Throwable t);

        void onData(DataBean dataBean);

        void onFailure(Throwable t);
    }

    /**
     * Through DataSummaryPresenter, implementers must also write onDeleted(Integer). The delete
     * declared here has the inherited signature and adds no new obligation, and requestSummaryList
     * is an empty default.
     */
    interface DeleteByIdCallback extends DataSummaryPresenter {

        void delete(String id);

        default void requestSummaryList(Integer index) { }
    }

    interface PatientDataSummaryCallback extends BaseView {

        /**
         * The list and delete flows share this view. Its four defaults are empty, leaving
         * onSummaries, onError, onData and onFailure as the required methods.
         */
        default void onDeleteSuccess(DataBean dataBean) { }

        default void onListSuccess(List<PatientDataSummearizeEntity> patientDataSummearizeEntities) { }

        default void onDeleteError(Throwable throwable) { }

        default void onListError(Throwable e) { }

        void onSummaries(List<PatientDataSummearizeEntity> list);

        void onError(Throwable t);

        void onData(DataBean dataBean);

        void onFailure(Throwable t);
    }

    /**
     * All fifteen methods are abstract, including both naming styles for one payload, such as
     * onListSuccess and onTeamList. TeamChatDetailCallback gives onTeamChatDetailSuccess,
     * onDetailError and onSaveSuccess empty defaults, so a class implementing both must override
     * those three.
     */
    interface TeamListCallback extends BaseView {

        void onListError(Throwable t);

        void onSaveError(Throwable throwable);

        void onTeamChatDetailSuccess(PatientTeamChatDetailEntity patientTeamChatDetailEntity);

        void onSaveSuccess(DataBean dataBean);

        void onListSuccess(List<NewTeamListEntity> newTeamListEntity);

        void onAitMembersSuccess(List<AitTeamMumberEntity> list);

        void onDetailError(Throwable throwable);

        void onAitMembersError(Throwable t);

        void onMembers(List<AitTeamMumberEntity> list);

        void onMembersError(Throwable t);

        void onTeamList(List<NewTeamListEntity> list);

        void onLoadError(Throwable t);

        void onData(DataBean dataBean);

        void onError(Throwable t);

        void onTeamChatDetail(PatientTeamChatDetailEntity patientTeamChatDetailEntity);
    }

    interface TeamChatDetailCallback extends BaseView {

        default void onTeamChatDetailSuccess(PatientTeamChatDetailEntity patientTeamChatDetailEntity) { }

        default void onDetailError(Throwable e) { }

        default void onSaveSuccess(DataBean dataBean) { }

        /**
         * Abstract while onSaveSuccess is an empty default, so save failures must be handled by
         * every implementer.
         */
        void onSaveError(Throwable throwable);

        default void onCreateConsultError(Throwable t) { }


        default void onCreateConsultSuccess(DoctorCreateUserCommonConsultEntity doctorCreateUserCommonConsultEntity) { }

        void onData(DataBean dataBean);

        void onLoadError(Throwable t);

        void onTeamChatDetail(PatientTeamChatDetailEntity patientTeamChatDetailEntity);

        void onConsultCreated(DoctorCreateUserCommonConsultEntity entity);

        void onTeamChatError(Throwable t);
    }

    /**
     * saveImageData and onRecordSaved take fourteen values in one type order: a Long, eleven
     * Strings, then two Integers. This onRecordSaved overloads the one in
     * MedicalRecordUpdateCallback and does not override it, because the parameter types differ.
     */
    interface ImageSaveCallback extends Subscribable {

        default void uploadFile(File file, String first) { }

        default void saveImageData(Long second, String s, String s1, String s2, String s3, String s4,
                String s5, String s6, String s7, String s8, String s9, String s10,
                Integer s11, Integer s12) { }

        void onFileSaved(File file, String path);

        void onRecordSaved(Long diagnoseId, String name, String idCardNo, String patientId, String patientPhone,
                           String consultCommit, String doctorOpinion, String familyList, String gender,
                           String imgList, String relatesList, String tbsList,
                           Integer patientAge, Integer patientWeight);
    }

    interface MedicalRecordV2Callback extends BaseView {

        default void onMedicalRecordsV2Error(Throwable t) { }

        default void onMedicalRecordsV2Success(List<MedicalRecordV2Entity> list) { }

        void onRecords(List<MedicalRecordV2Entity> list);

        void onError(Throwable t);
    }

    interface PatientNoteCallback extends Subscribable {

        /**
         * onSaved(Long, String) is also abstract in TeamChatCallback and PatientSaveCallback, so
         * one method covers it in a class implementing several of them.
         */
        void onSaved(Long id, String memberId);

        void onDeleted(String teamId);

        void onStatusChanged(Integer serverType);
    }

    /**
     * PatientDataSummarizeFragment's presenter type; PatientDataSummaryPresenter implements it
     * through DeleteByIdCallback.
     */
    interface DataSummaryPresenter extends Subscribable {

        /**
         * onDeleted takes an Integer while delete takes a String id, so the two identify records
         * with different types.
         */
        void onDeleted(Integer id);

        void delete(String recordId);
    }

    /**
     * AddPatientDataSummarizeActivity's presenter type: uploads the summary's pictures and saves
     * the summary; results go to an UploadResultCallback.
     */
    interface DataSummarizeEditPresenter extends Subscribable {

        /**
         * uploadFile is abstract here, while three other interfaces in this holder give it an
         * empty default.
         */
        void uploadFile(File file, String fileBizType);

        void saveSummary(Integer patientId, String disease, String desc, String picture);
    }

    /**
     * PatientDataSummarizeFragment; PatientDataSummaryPresenter reports to it as a
     * PatientDataSummaryCallback.
     */
    interface PatientDataSummaryView extends PatientDataSummaryCallback {
    }

    /**
     * PatientEnterFileDetailActivity's presenter type; EnterFileDetailPresenter implements it
     * through PatientFieldCallback.
     */
    interface FileDetailPresenter extends Subscribable {

        void onFieldSaved(String userName, Integer code);
    }

    /**
     * PatientEnterFileDetailActivity; EnterFileDetailPresenter reports to it as a
     * PatientEnterFileDetailCallback.
     */
    interface EnterFileDetailView extends PatientEnterFileDetailCallback {
    }

    interface HeightCallback extends Subscribable {

        void onHeightChanged(Integer id);
    }

    interface MedicalRecordSaveCallback extends MedicalRecordUpdateCallback {

        /**
         * A concrete implementer writes this plus the two methods inherited from
         * MedicalRecordUpdateCallback, three in all before subtypes add more.
         */
        void onSaved(String orgId);

        /**
         * FamilyHistoryActivity asks for a dictionary list under this name; BasicInfoFormPresenter
         * loads it in onSaved and reports it through onJobTitles.
         */
        default void getDictList(String dictType) {
            // Calls onSaved directly with the same String, so onSaved receives dictionary types as
            // well as whatever else is passed to it, and the argument alone does not show which
            // entry point was used.
            onSaved(dictType);
        }
    }

    interface MedicalRecordUpdateCallback extends Subscribable {

        /**
         * Every parameter is boxed, so any value may be null; an implementer that unboxes one, for
         * instance assigning a Boolean to a boolean, gets a NullPointerException on null.
         */
        void onRecordSaved(String photo, Boolean enable, String realName, Boolean sex, String birthday,
                           Integer provinceId, Integer cityId, Integer countyId, Boolean available,
                           Integer orgId, Boolean authStatus, Integer deptId, Boolean majorEnable,
                           String proTitles, Boolean hospitalId, String email, Boolean isPatientId,
                           Integer jobTitle);

        void onRecordUpdated(String photo, String realName, String birthday, Integer provinceId,
                             Integer cityId, Integer countyId, Integer orgId, Integer deptId,
                             String proTitles, Integer isPatientId, String email, String ycMark);
    }

    interface RangeCallback extends Subscribable {

        /**
         * The only member, abstract, with page, size and keyword in that order.
         */
        void onRangeChanged(Integer page, Integer size, String keyword);
    }
}
