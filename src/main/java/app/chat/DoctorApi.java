/*
 * Declares the HTTP endpoints that the doctor-side chat features use: patient records, diagnosis
 * archives, saved forms, medical images, team groups, consults and read receipts. Each method
 * describes one request with a path relative to the Retrofit base URL, and returns a Flowable of
 * Response that wraps the decoded payload. Arguments reach the server in one of three ways: as
 * @Query values in the URL, as @Field values in a form-encoded body, or as a @Body entity
 * serialized by the configured converter. DoctorRepository builds the proxy for this interface and
 * wraps each method here with exactly one method of its own.
 */
package app.chat;

import com.velderio.base.base.Response;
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

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DoctorApi {

    //获取患者诊断档案
    @GET("hulu-patient/api/patientDiseaseArchives/v1/list")
    Flowable<Response<List<PatientDataSummearizeEntity>>> getPatientDiseaseArchiveList(@Query("patientId") Integer patientId);

    //就诊档案接口v2
    @POST("hulu-patient/patient/patientMedicalRecord/v2/list")
    Flowable<Response<List<MedicalRecordV2Entity>>> getMedicalRecordListV2(@Query("patientId") Integer patientId);

    //线下就诊档案编辑v3
    @POST("hulu-patient/patient/patientMedicalRecord/v3/medRecordEdit")
    Flowable<Response<DataBean>> editMedicalRecordV3(@Body MedRecordEditBodyEntity body);

    //获取线下就诊档案
    @POST("hulu-patient/patient/patientMedicalRecord/v1/list")
    Flowable<Response<List<MedicalRecordEntity>>> getMedicalRecordList(@Query("patientId") String id);

    //获取就诊档案详情
    @POST("hulu-patient/patient/patientMedicalRecord/v1/detail")
    Flowable<Response<RecordDetailEntity>> getMedicalRecordDetail(@Query("medicalRecordId") Integer id);

    //我的患者分页列表（可按姓名筛选）
    @POST("hulu-doctor/api/assisPatientInfo/v1/myPatientsPageList2")
    Flowable<Response<MinePatientListEntity>> getMyPatientsPageList(@Body MinePatientListBodyEntity body);

    //我的患者列表
    @POST("hulu-doctor/api/assisPatientInfo/v1/myPatientList")
    Flowable<Response<MinePatientListEntity>> getMyPatientList(@Body BodyMinePatientListEntity body);

    //获取线下就诊档案详情
    @POST("hulu-patient/patient/patientMedicalRecord/v2/detail")
    Flowable<Response<OfflineMedicalRecordDetailedEntity>> getMedicalRecordDetailV2(@Query("id") Integer id);

    //获取线上就诊档案
    @POST("hulu-patient/patient/patientMedicalRecord/v2/onlineList")
    Flowable<Response<List<OnLineListEntity>>> getOnlineMedicalRecordList(@Query("patientId") Integer id);

    //更新患者资料档v1
    @FormUrlEncoded
    @POST("hulu-patient/api/patientInfo/v1/patientDetailSet")
    Flowable<Response<DataBean>> setPatientDetail(@Field("allergyHistory") String allergyHistory, @Field("familyHistory") String familyHistory, @Field("familyHistoryOther") String familyHistoryOther, @Field("hasAllergyHistory") Integer hasAllergyHistory, @Field("hasPastHistory") Integer hasPastHistory, @Field("height") Integer height, @Field("obstericalHistory") Integer obstericalHistory, @Field("pastHistory") String pastHistory, @Field("patientId") Integer patientId, @Field("personalHistory") String personalHistory, @Field("phone") String phone, @Field("weight") Integer weight);

    //更新患者资料档v2
    @POST("hulu-patient/api/patientInfo/v2/patientDetailSet")
    Flowable<Response<DataBean>> setPatientDetailV2(@Body PatientDetailSetV2Entity body);

    //获取处方详情
    @POST("hulu-patient/api/patientPrescribeRecord/v1/prescribeDetail")
    Flowable<Response<PrescribingDetailEntity>> getPrescribeDetail(@Query("prescribeId") Integer prescribeId);

    //发送已读的云信信息
    @POST("hulu-yunxin/api/yunxinMsgReadRecord/v1/read")
    Flowable<Response<DataBean>> readMessage(@Body ReadMsgBodyEntity body);

    //获取患者的资料档统计数
    @GET("hulu-patient/api/patientInfo/v1/resource-count")
    Flowable<Response<ResourceCountEntity>> getResourceCount(@Query("patientId") Integer patientId);

    //保存表单
    @POST("hulu-preconsultation/api/afc2Record/v1/saveForm")
    Flowable<Response<DataBean>> saveForm(@Query("afr2No") String afr2No, @Query("belongPatientId") Integer belongPatientId, @Query("formDetailStr") String formDetailStr, @Query("formType") Integer formType);

    //保存患者
    @POST("hulu-patient/api/patientInfo/v1/savePatient")
    Flowable<Response<DataBean>> savePatient(@Body SavePatientBodyEntity body);

    //获取合并后的 搜索结果
    @GET("hulu-doctor/api/doctorCommonTeam/v1/search-synthesize")
    Flowable<Response<SearchSynthesizeEntity>> searchSynthesize(@Query("key") String key);

    //获取患者诊断档案详情
    @GET("hulu-patient/api/patientDiseaseArchives/v1/detail")
    Flowable<Response<PatientDataDetailEntity>> getPatientDiseaseArchiveDetail(@Query("archiveNo") String archiveNo);

    //查询医生的小组群
    @GET("hulu-doctor/api/doctorCommonTeam/v1/list")
    Flowable<Response<List<NewTeamListEntity>>> getTeamList();

    //助理归档
    @POST("hulu-doctor/api/assituserfinddoctor/v1/archiveForm")
    Flowable<Response<DataBean>> archiveForm(@Query("formJsonStr") String formJsonStr, @Query("receptId") Integer receptId);

    //获取患者基本信息
    @POST("hulu-patient/api/patientInfo/v1/patientDetail")
    Flowable<Response<BasicsEntity>> getPatientDetail(@Query("patientId") String patientId);

    //绑定虚拟号码
    @POST("hulu-common/api/virPhoneBindRecord/v1/bind")
    Flowable<Response<CallPhoneEntity>> bindVirtualPhone(@Query("bizId") Integer bizId, @Query("bizScene") Integer bizScene);

    //获取咨询信息
    @POST("hulu-doctor/api/assisUserConsult/v1/consult")
    Flowable<Response<ConsultEntity>> consult(@Query("accid") String assistAccid);

    //获取患者入档资料item
    @GET("hulu-patient/api/patientProfile/v1/dateDetail")
    Flowable<Response<List<PatientEnterFileDetailEntity>>> getPatientProfileDateDetail(@Query("contentDate") String contentDate, @Query("patientId") Integer patientId);

    //删除患者诊断档案
    @POST("hulu-patient/api/patientDiseaseArchives/v1/delete")
    Flowable<Response<DataBean>> deletePatientDiseaseArchive(@Query("archiveNo") String archiveNo);

    //新增患者诊断档案
    @POST("hulu-patient/api/patientDiseaseArchives/v1/save")
    Flowable<Response<DataBean>> savePatientDiseaseArchive(@Body PatientDataDetailEntity body);

    //删除保存的模版
    @POST("hulu-preconsultation/api/afc2Record/v1/deleteForm")
    Flowable<Response<DataBean>> deleteForm(@Query("afr2No") String afr2No);

    //获取患者资料档日期列表
    @GET("hulu-patient/api/patientProfile/v1/dateList")
    Flowable<Response<List<PatientEnterFileListEntity>>> getPatientProfileDateList(@Query("patientId") Integer patientId);

    //获取问诊档案的detail
    @GET("hulu-doctor/api/inquiryArchive/v1/detail")
    Flowable<Response<SortOutDataEntity>> getInquiryArchiveDetail(@Query("receptId") Integer receptId);

    //小组群详情
    @GET("hulu-doctor/api/doctorCommonTeam/v1/detail")
    Flowable<Response<PatientTeamChatDetailEntity>> getTeamDetail(@Query("teamNo") String teamNo);

    //创建普通会诊
    @POST("hulu-doctor/api/doctorCommonTeam/v1/doctorCreateUserCommonConsult")
    Flowable<Response<DoctorCreateUserCommonConsultEntity>> createUserCommonConsult(@Body DoctorCreateUserCommonConsultBodyEntity body);


    //获取问诊信息详情
    @POST("hulu-patient/api/patient/v1/findDoctorInquiryInfo")
    Flowable<Response<InquiriesInformationDetailEntity>> findDoctorInquiryInfo(@Query("findId") Integer id);

    //获取保存的表单列表
    @POST("hulu-preconsultation/api/afc2Record/v1/formListAndDetail")
    Flowable<Response<List<MedicalRecordListEntity>>> getFormListAndDetail(@Query("belongPatientId") Integer belongPatientId, @Query("formType") Integer formType);

    //获取模版内容
    @POST("hulu-preconsultation/api/afc2/v1/getForm")
    Flowable<Response<List<FormMedicalRecordEntity>>> getForm(@Query("formType") Integer classify);

    //获取影像资料图片
    @GET("hulu-patient/api/patientMedicineImage/v1/view/{imageType}/{imageCode}")
    Flowable<Response<String>> viewMedicineImage(@Path("imageCode") String parentNo, @Path("imageType") String imageType);

    @FormUrlEncoded
    @POST("hulu-patient/api/patientMedicineImage/v1/imageSave")
    Flowable<Response<DataBean>> saveMedicineImage(@Field("cloudStoreInfo") String cloudStoreInfo, @Field("inspectionReport") String inspectionReport, @Field("patientId") Integer patientId);

    //获取患者影像资料清单列表
    @POST("hulu-patient/api/patientMedicineImage/v1/imageList")
    Flowable<Response<List<ImagingDataListEntity>>> getMedicineImageList(@Query("patientId") Integer patientId);

    //获取归档问诊内容
    @POST("hulu-patient/api/patient/v1/inquiryFormInfo")
    Flowable<Response<DataArrangementEntity>> getInquiryFormInfo(@Query("isAfterArchive") Integer belongAsStorageAuth, @Query("receptId") Integer findId);

    /**
     * Posts a SaveFormBodyEntity as the request body. The values that saveForm sends as query
     * parameters (afr2No, belongPatientId, formDetailStr, formType) arrive here inside the body,
     * so a long formDetailStr stays out of the URL. The explicit header labels the body as JSON,
     * while the body bytes themselves come from the converter registered on the Retrofit instance.
     * This method targets the saveForm_1 path, which differs from saveForm's path.
     */
    @Headers("Content-Type:application/json")
    @POST("hulu-preconsultation/api/afc2Record/v1/saveForm_1")
    Flowable<Response<DataBean>> saveFormWithBody(@Body SaveFormBodyEntity body);
}
