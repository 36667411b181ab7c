/*
 * Gives callers one shared object that turns plain arguments into DoctorApi requests and returns
 * Flowables of the decoded payloads. getInstance creates the object lazily using double-checked
 * locking, and the constructor builds the DoctorApi proxy from createRetrofit in
 * BaseRetrofitManager. Each method either forwards its arguments or first copies them into a
 * request entity through setters. It then calls exactly one DoctorApi method and composes the
 * result with applySchedulers, which by its types maps a Flowable of Response<T> to a Flowable of
 * T. No method subscribes, so nothing goes over the network until the caller subscribes.
 */
package app.chat;

import com.velderio.valmerio.bean.BasicsEntity;
import com.velderio.valmerio.bean.BodyMinePatientListEntity;
import com.velderio.valmerio.bean.CallPhoneEntity;
import com.velderio.valmerio.bean.ConsultEntity;
import com.velderio.valmerio.bean.DataArrangementEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.DoctorCreateUserCommonConsultBodyEntity;
import com.velderio.valmerio.bean.DoctorCreateUserCommonConsultEntity;
import com.velderio.valmerio.bean.FormMedicalRecordEntity;
import com.velderio.valmerio.bean.ImagingDataListEntity;
import com.velderio.valmerio.bean.InquiriesInformationDetailEntity;
import com.velderio.valmerio.bean.MedRecordEditBodyEntity;
import com.velderio.valmerio.bean.MedicalRecordEntity;
import com.velderio.valmerio.bean.MedicalRecordListEntity;
import com.velderio.valmerio.bean.MedicalRecordV2Entity;
import com.velderio.valmerio.bean.MinePatientListBodyEntity;
import com.velderio.valmerio.bean.MinePatientListEntity;
import com.velderio.valmerio.bean.NewTeamListEntity;
import com.velderio.valmerio.bean.OfflineMedicalRecordDetailedEntity;
import com.velderio.valmerio.bean.OnLineListEntity;
import com.velderio.valmerio.bean.PatientDataDetailEntity;
import com.velderio.valmerio.bean.PatientDataSummearizeEntity;
import com.velderio.valmerio.bean.PatientDetailSetV2Entity;
import com.velderio.valmerio.bean.PatientEnterFileDetailEntity;
import com.velderio.valmerio.bean.PatientEnterFileListEntity;
import com.velderio.valmerio.bean.PatientTeamChatDetailEntity;
import com.velderio.valmerio.bean.PrescribingDetailEntity;
import com.velderio.valmerio.bean.ReadMsgBodyEntity;
import com.velderio.valmerio.bean.RecordDetailEntity;
import com.velderio.valmerio.bean.ResourceCountEntity;
import com.velderio.valmerio.bean.SaveFormBodyEntity;
import com.velderio.valmerio.bean.SavePatientBodyEntity;
import com.velderio.valmerio.bean.SearchSynthesizeEntity;
import com.velderio.valmerio.bean.SortOutDataEntity;

import java.util.List;

import app.base.BaseRetrofitManager;

import io.reactivex.Flowable;

/**
 * Inherits createRetrofit and applySchedulers from BaseRetrofitManager. It holds no per-request
 * state beyond the api proxy, so its request methods can be called in any order.
 */
public class DoctorRepository extends BaseRetrofitManager {

    /**
     * The Retrofit proxy assigned in the constructor. Every request method reads it, so replacing
     * it would redirect all later calls.
     */
    public DoctorApi api;
    /**
     * volatile is what makes the double-checked locking in getInstance work: a thread that reads a
     * non-null instance also sees the api field that the constructor wrote.
     */
    public static volatile DoctorRepository instance;

    public static DoctorRepository getInstance() {
        // Fast path: once the instance exists, it is returned without taking the lock.
        if (instance == null) {
            synchronized (DoctorRepository.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and entering the monitor. Without this second
                // check, two repositories and two proxies could be built.
                if (instance == null) {
                    instance = new DoctorRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Being public, the constructor also lets code build separate repositories beside the shared
     * one. Each such repository runs createRetrofit again and gets its own proxy.
     */
    public DoctorRepository() {
        api = createRetrofit().create(DoctorApi.class);
    }

    //获取患者诊断档案
    public Flowable<List<PatientDataSummearizeEntity>> getPatientDiseaseArchives(Integer patientId) {
        // DoctorApi yields Response<List<...>> here. Passing it through compose(applySchedulers()) is
        // what lets this method return the plain list type.
        return api.getPatientDiseaseArchiveList(patientId).compose(applySchedulers());
    }

    //就诊档案接口v2
    public Flowable<List<MedicalRecordV2Entity>> getMedicalRecordsV2(Integer patientId) {
        // Sent as a POST with patientId in the query string. Like the other calls here, the
        // Flowable emits one list when the request completes.
        return api.getMedicalRecordListV2(patientId).compose(applySchedulers());
    }

    //线下就诊档案编辑v3
    public Flowable<DataBean> editMedicalRecord(Long consultTimeTimestamp, String visitHospital, String department , String diagnoseDesc, String presentHistory, String treatmentOpinions, String ct, String mri, String petCt, String bscan, String xray, String other, Integer patientId, Integer id) {
        // Copies all fourteen arguments one to one into a MedRecordEditBodyEntity, which DoctorApi
        // posts as the request body. No argument is checked or defaulted here, so callers must
        // pass every field, including those they do not change.
        MedRecordEditBodyEntity body = new MedRecordEditBodyEntity();
        body.setConsultTimeTimestamp(consultTimeTimestamp);
        body.setVisitHospital(visitHospital);
        body.setDepartment(department);
        body.setDiagnoseDesc(diagnoseDesc);
        body.setPresentHistory(presentHistory);
        body.setTreatmentOpinions(treatmentOpinions);
        body.setCt(ct);
        body.setMri(mri);
        body.setPetCt(petCt);
        body.setBscan(bscan);
        body.setXray(xray);
        body.setOther(other);
        body.setPatientId(patientId);
        body.setId(id);
        // Posts to the v3 medRecordEdit path. The reads in this class use other
        // patientMedicalRecord paths (v1 list, v1 detail, v2 detail).
        return api.editMedicalRecordV3(body).compose(applySchedulers());
    }

    //获取线下就诊档案
    public Flowable<List<MedicalRecordEntity>> getMedicalRecords(String id) {
        // Unlike the v2 and online lists, this method takes the patient id as a String and sends
        // it unchanged as the patientId query value, without parsing it as a number.
        return api.getMedicalRecordList(id).compose(applySchedulers());
    }

    //获取就诊档案详情
    public Flowable<RecordDetailEntity> getRecordDetail(int id) {
        // Takes a primitive int, which is boxed to Integer for the call. This means the
        // medicalRecordId query can never be dropped the way a null Integer would be.
        return api.getMedicalRecordDetail(id).compose(applySchedulers());
    }

    //我的患者分页列表（可按姓名筛选）
    public Flowable<MinePatientListEntity> getMyPatientsPage(Integer currPage, Integer pageSize, String patientName) {
        // Packs the page number, page size and optional name filter into a body. getMyPatientList
        // below builds a different body type without patientName, yet receives the same
        // MinePatientListEntity.
        MinePatientListBodyEntity body = new MinePatientListBodyEntity();
        body.setCurrPage(currPage);
        body.setPageSize(pageSize);
        body.setPatientName(patientName);
        return api.getMyPatientsPageList(body).compose(applySchedulers());
    }

    //我的患者列表
    public Flowable<MinePatientListEntity> getMyPatientList(Integer currPage, Integer pageSize) {
        BodyMinePatientListEntity body = new BodyMinePatientListEntity();
        body.setCurrPage(currPage);
        body.setPageSize(pageSize);
        return api.getMyPatientList(body).compose(applySchedulers());
    }

    //获取线下就诊档案详情
    public Flowable<OfflineMedicalRecordDetailedEntity> getOfflineMedicalRecordDetail(Integer id) {
        // Sends the value under the query key id, whereas getRecordDetail sends its id under
        // medicalRecordId to the v1 detail path.
        return api.getMedicalRecordDetailV2(id).compose(applySchedulers());
    }

    //获取线上就诊档案
    public Flowable<List<OnLineListEntity>> getOnlineMedicalRecords(Integer id) {
        // The parameter is named id, but the value goes out as the patientId query parameter.
        return api.getOnlineMedicalRecordList(id).compose(applySchedulers());
    }

    //更新患者资料档
    public Flowable<DataBean> updatePatientDetail(String allergyHistory, String familyHistory, String familyHistoryOther, Integer hasAllergyHistory, Integer hasPastHistory, Integer height, Integer weight, Integer obstericalHistory, String pastHistory, Integer patientId, String personalHistory, String phone) {
        // This method's parameter order differs from setPatientDetail's, so weight is moved to the
        // last argument. Example: updatePatientDetail(..., height 170, weight 60,
        // obstericalHistory 0, ...) sends height 170 right after hasPastHistory, then
        // obstericalHistory 0, and weight 60 as the final form field.
        return api.setPatientDetail(allergyHistory, familyHistory, familyHistoryOther, hasAllergyHistory, hasPastHistory, height, obstericalHistory, pastHistory, patientId, personalHistory, phone, weight).compose(applySchedulers());
    }

    //更新患者资料档v2
    public Flowable<DataBean> updatePatientDetailV2(String allergyHistory, Boolean upAllergyHistory, String familyHistory, Boolean upFamilyHistory, String familyHistoryOther, Integer hasAllergyHistory, Integer hasPastHistory, Integer height, Boolean upHeight, Integer weight, Boolean upWeight, Integer obstericalHistory, Boolean upObstericalHistory, String pastHistory, Boolean upPastHistory, String personalHistory, Boolean upPersonalHistory, Integer patientId) {
        // Each value except familyHistoryOther, hasAllergyHistory, hasPastHistory and patientId is
        // paired with an up-prefixed Boolean. All of them are copied through unchanged. Unlike the
        // v1 update, this version has no phone.
        PatientDetailSetV2Entity body = new PatientDetailSetV2Entity();
        body.setAllergyHistory(allergyHistory);
        body.setUpAllergyHistory(upAllergyHistory);
        body.setFamilyHistory(familyHistory);
        body.setUpFamilyHistory(upFamilyHistory);
        body.setFamilyHistoryOther(familyHistoryOther);
        body.setHasAllergyHistory(hasAllergyHistory);
        body.setHasPastHistory(hasPastHistory);
        body.setHeight(height);
        body.setUpHeight(upHeight);
        body.setWeight(weight);
        body.setUpWeight(upWeight);
        body.setObstericalHistory(obstericalHistory);
        body.setUpObstericalHistory(upObstericalHistory);
        body.setPastHistory(pastHistory);
        body.setUpPastHistory(upPastHistory);
        body.setPersonalHistory(personalHistory);
        body.setUpPersonalHistory(upPersonalHistory);
        body.setPatientId(patientId);
        return api.setPatientDetailV2(body).compose(applySchedulers());
    }

    //获取处方详情
    public Flowable<PrescribingDetailEntity> getPrescribeDetail(Integer prescribeId) {
        return api.getPrescribeDetail(prescribeId).compose(applySchedulers());
    }

    //发送已读的云信信息
    public Flowable<DataBean> markMessageRead(Long readTimestamp, String yxMsgIdserver) {
        // Builds the read receipt from the server-side message id and the read time. Both values
        // go into the body as given, so the timestamp's unit is whatever the caller passes.
        ReadMsgBodyEntity body = new ReadMsgBodyEntity();
        body.setReadTimestamp(readTimestamp);
        body.setYxMsgIdserver(yxMsgIdserver);
        return api.readMessage(body).compose(applySchedulers());
    }

    //获取患者的资料档统计数
    public Flowable<ResourceCountEntity> getResourceCount(Integer patientId) {
        return api.getResourceCount(patientId).compose(applySchedulers());
    }

    //保存表单
    public Flowable<DataBean> saveMedicalForm(String afr2No, Integer belongPatientId, String formDetailStr, Integer formType) {
        // Sends all four values in the query string, so formDetailStr is URL-encoded into the
        // request line. saveFormEntity sends the same values in a body to a different path.
        return api.saveForm(afr2No, belongPatientId, formDetailStr, formType).compose(applySchedulers());
    }

    //保存表单（JSON请求体）
    public Flowable<DataBean> saveFormEntity(String afr2No, Integer belongPatientId, String formDetailStr, Integer formType) {
        SaveFormBodyEntity body = new SaveFormBodyEntity();
        body.setAfr2No(afr2No);
        // belongAccountId is always set to 0, because this method takes no account argument.
        // saveMedicalForm sends no such field at all.
        body.setBelongAccountId(0);
        body.setBelongPatientId(belongPatientId);
        body.setFormDetailStr(formDetailStr);
        body.setFormType(formType);
        return api.saveFormWithBody(body).compose(applySchedulers());
    }

    //保存患者
    public Flowable<DataBean> savePatient(String patientName, String patientIdCardNo, String lastDiagnose) {
        // Only the name, id card number and last diagnosis go into the body. No patient id is
        // sent, because this call creates a patient rather than updating one.
        SavePatientBodyEntity body = new SavePatientBodyEntity();
        body.setPatientName(patientName);
        body.setPatientIdCardNo(patientIdCardNo);
        body.setLastDiagnose(lastDiagnose);
        return api.savePatient(body).compose(applySchedulers());
    }

    //获取合并后的 搜索结果
    public Flowable<SearchSynthesizeEntity> searchSynthesize(String key) {
        // The single search text is sent as the key query parameter. One GET returns a combined
        // SearchSynthesizeEntity rather than separate lists.
        return api.searchSynthesize(key).compose(applySchedulers());
    }

    //获取患者诊断档案详情
    public Flowable<PatientDataDetailEntity> getPatientDataDetail(String archiveNo) {
        return api.getPatientDiseaseArchiveDetail(archiveNo).compose(applySchedulers());
    }

    //查询医生的小组群
    public Flowable<List<NewTeamListEntity>> getNewTeamList() {
        // Takes no arguments, so the request carries no parameters from this method.
        return api.getTeamList().compose(applySchedulers());
    }

    //助理归档
    public Flowable<DataBean> archiveReceptForm(String formJsonStr, Integer receptId) {
        // formJsonStr travels as a query parameter, so the whole JSON text is URL-encoded into the
        // request URL rather than posted as a body.
        return api.archiveForm(formJsonStr, receptId).compose(applySchedulers());
    }

    //获取患者基本信息
    public Flowable<BasicsEntity> getPatientBasics(String patientId) {
        // Takes the patient id as a String, unlike most methods here, which take an Integer.
        return api.getPatientDetail(patientId).compose(applySchedulers());
    }

    //绑定虚拟号码
    public Flowable<CallPhoneEntity> bindVirtualPhone(Integer bizId, Integer bizScene) {
        return api.bindVirtualPhone(bizId, bizScene).compose(applySchedulers());
    }

    //获取咨询信息
    public Flowable<ConsultEntity> getConsult(String assistAccid) {
        // The caller's assistAccid is sent under the query key accid.
        return api.consult(assistAccid).compose(applySchedulers());
    }

    //获取患者入档资料item
    public Flowable<List<PatientEnterFileDetailEntity>> getPatientDateDetail(String contentDate, Integer patientId) {
        // contentDate is sent as the caller's string, with no parsing or formatting here.
        return api.getPatientProfileDateDetail(contentDate, patientId).compose(applySchedulers());
    }

    //删除患者诊断档案
    public Flowable<DataBean> deletePatientArchive(String archiveNo) {
        return api.deletePatientDiseaseArchive(archiveNo).compose(applySchedulers());
    }

    //新增患者诊断档案
    public Flowable<DataBean> savePatientArchive(Integer patientId, String disease, String desc, String picture) {
        // Reuses PatientDataDetailEntity, the type that getPatientDataDetail receives, as the
        // request body. Only patientId, disease, desc and picture are filled, and picture is a
        // single String.
        PatientDataDetailEntity body = new PatientDataDetailEntity();
        body.setPatientId(patientId);
        body.setDisease(disease);
        body.setDesc(desc);
        body.setPicture(picture);
        return api.savePatientDiseaseArchive(body).compose(applySchedulers());
    }

    //删除保存的模版
    public Flowable<DataBean> deleteForm(String afr2No) {
        return api.deleteForm(afr2No).compose(applySchedulers());
    }

    //获取患者资料档日期列表
    public Flowable<List<PatientEnterFileListEntity>> getPatientDateList(Integer patientId) {
        return api.getPatientProfileDateList(patientId).compose(applySchedulers());
    }

    //获取问诊档案的detail
    public Flowable<SortOutDataEntity> getInquiryArchiveDetail(Integer receptId) {
        return api.getInquiryArchiveDetail(receptId).compose(applySchedulers());
    }

    //小组群详情
    public Flowable<PatientTeamChatDetailEntity> getTeamDetail(String id) {
        // The parameter id is sent as the teamNo query value.
        return api.getTeamDetail(id).compose(applySchedulers());
    }

    //创建普通会诊
    public Flowable<DoctorCreateUserCommonConsultEntity> createCommonConsult(Integer patientAccountId) {
        // patientAccountId is stored as userAccountId, the only field set on this body.
        DoctorCreateUserCommonConsultBodyEntity body = new DoctorCreateUserCommonConsultBodyEntity();
        body.setUserAccountId(patientAccountId);
        return api.createUserCommonConsult(body).compose(applySchedulers());
    }

    //获取问诊信息详情
    public Flowable<InquiriesInformationDetailEntity> getInquiryInfo(Integer id) {
        // id is sent under the query key findId.
        return api.findDoctorInquiryInfo(id).compose(applySchedulers());
    }

    //获取保存的表单列表
    public Flowable<List<MedicalRecordListEntity>> getFormRecordList(Integer belongPatientId, Integer formType) {
        // Both values pass through as query parameters. formType uses the same key name that
        // saveMedicalForm sends.
        return api.getFormListAndDetail(belongPatientId, formType).compose(applySchedulers());
    }

    //获取模版内容
    public Flowable<List<FormMedicalRecordEntity>> getForms(Integer classify) {
        // The argument classify is sent as the formType query value.
        return api.getForm(classify).compose(applySchedulers());
    }

    //获取影像资料图片
    public Flowable<String> getMedicineImage(String imageType, String parentNo) {
        return api.viewMedicineImage(imageType, parentNo).compose(applySchedulers());
    }

    /**
     * Form-encoded save of image information for one patient. Retrofit leaves a null String
     * argument out of the form rather than sending it empty.
     */
    public Flowable<DataBean> saveImage(String cloudStoreInfo, String inspectionReport, Integer patientId) {
        return api.saveMedicineImage(cloudStoreInfo, inspectionReport, patientId).compose(applySchedulers());
    }

    //获取患者影像资料清单列表
    public Flowable<List<ImagingDataListEntity>> getImagingDataList(Integer patientId) {
        // patientId travels as a query parameter on a POST that has no body entity.
        return api.getMedicineImageList(patientId).compose(applySchedulers());
    }

    //获取归档问诊内容
    public Flowable<DataArrangementEntity> getInquiryFormInfo(Integer belongAsStorageAuth, Integer findId) {
        // belongAsStorageAuth is sent as isAfterArchive and findId as receptId. Because the
        // argument names differ from the query keys, keep the argument order when calling.
        return api.getInquiryFormInfo(belongAsStorageAuth, findId).compose(applySchedulers());
    }


}
