/*
 * Wraps the DoctorApiService proxy so callers get plain payloads. Each public method forwards its
 * arguments to the matching endpoint and composes applySchedulers() onto the Flowable, which turns
 * the Response-wrapped stream into a stream of the payload type. getPopularSciences and
 * saveMedicineRecord first pack their arguments into a fresh request-body entity, so calls never
 * share a mutable body. getInstance lazily creates one shared repository, whose proxy is built
 * once in the constructor and reused for every request. The returned Flowables are cold, so each
 * subscription makes its own request.
 */
package doctor.api;

import com.velderio.valmerio.bean.AuthCertInfoEntity;
import com.velderio.valmerio.bean.CallPhoneEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.DepartmentEntity;
import com.velderio.valmerio.bean.DoctorHomePageEntity;
import com.velderio.valmerio.bean.DoctorListEntity;
import com.velderio.valmerio.bean.HomePagePopularSciencesBodyEntity;
import com.velderio.valmerio.bean.HomePagePopularSciencesEntity;
import com.velderio.valmerio.bean.MineDoctorListEntity;
import com.velderio.valmerio.bean.PersonalInfomationEntity;
import com.velderio.valmerio.bean.SaveMedicineRecordEntity;
import com.velderio.valmerio.bean.ThePatientListEntity;
import com.velderio.valmerio.bean.WriteQueryEntity;

import java.util.List;

import app.base.BaseRetrofitManager;

import io.reactivex.Flowable;

//数据处理层，网络请求
public class DoctorRepository extends BaseRetrofitManager {
    /**
     * Retrofit proxy built once per repository; every method below delegates to it and chains
     * applySchedulers() onto the returned Flowable.
     */
    public DoctorApiService service;

    //单例进行手写
    public static volatile DoctorRepository instance;

    /**
     * Builds the Retrofit client through the inherited createRetrofit() and derives the proxy from
     * it. Every request made by this instance therefore shares that client's configuration.
     */
    public DoctorRepository() {
        service = createRetrofit().create(DoctorApiService.class);
    }

    /**
     * Uses double-checked locking. The unlocked null test keeps later calls cheap. The second test
     * inside the lock stops two threads that both saw null from each creating a repository. The
     * volatile field makes a thread that reads a non-null instance also see its constructed
     * service.
     */
    public static DoctorRepository getInstance() {
        if (instance == null) {
            synchronized (DoctorRepository.class) {
                if (instance == null) {
                    instance = new DoctorRepository();
                }
            }
        }
        return instance;
    }

    public Flowable<AuthCertInfoEntity> getAuthCertInfo(Integer doctorAccountId) {
        // compose(applySchedulers()) maps Flowable<Response<AuthCertInfoEntity>> to
        // Flowable<AuthCertInfoEntity>, as the return type requires. Every method below repeats
        // this step, so a change to applySchedulers affects all of them.
        return service.getAuthCertInfo(doctorAccountId)
                .compose(applySchedulers());
    }

    public Flowable<CallPhoneEntity> bindCallPhone(Integer bizId, Integer bizScene,
                                              Integer idB, Integer idBType) {
        return service.bindCallPhone(bizId, bizScene, idB, idBType)
                .compose(applySchedulers());
    }

    /**
     * 获取医院科室等后台数据
     * @param level 科室层级
     */
    public Flowable<List<DepartmentEntity>> getDepartments(Integer level) {
        // pid is passed as null, so Retrofit leaves that field out and only level is posted; for
        // example, getDepartments(1) sends the form body level=1 alone.
        return service.getDepartments(level,null)
                .compose(applySchedulers());
    }

    //获取当前就诊的数据 手写医嘱页面  患者检查列表项
    public Flowable<WriteQueryEntity> getMedicalRecord(Integer receptId) {
        return service.getMedicalRecord(receptId).compose(applySchedulers());
    }

    //医生主页-获取医生的相关信息
    public Flowable<DoctorHomePageEntity> getDoctorHomePage(Integer doctorAccountId) {
        return service.getDoctorHomePage(doctorAccountId)
                .compose(applySchedulers());
    }

    public Flowable<List<DoctorListEntity>> getDoctorList() {
        return service.getDoctorList()
                .compose(applySchedulers());
    }

    public Flowable<DoctorHomePageEntity> getRecommendedDoctorHome(Integer id) {
        return service.getRecommendedDoctorHome(id)
                .compose(applySchedulers());
    }

    /**
     * The request body carries only doctorAccountId, id and slipCount, which are copied into a new
     * HomePagePopularSciencesBodyEntity on each call.
     */
    public Flowable<List<HomePagePopularSciencesEntity>> getPopularSciences(Boolean refresh, Integer doctorAccountId, Integer id, Integer slipCount, Integer mPageIndex) {
        HomePagePopularSciencesBodyEntity entity = new HomePagePopularSciencesBodyEntity();
        entity.setDoctorAccountId(doctorAccountId);
        entity.setId(id);
        entity.setSlipCount(slipCount);
        return service.getPopularSciences(entity)
                .compose(applySchedulers());
    }

    public Flowable<PersonalInfomationEntity> getPersonalInfo(Integer doctorAccountId) {
        return service.getPersonalInfo(doctorAccountId)
                .compose(applySchedulers());
    }

    public Flowable<List<ThePatientListEntity>> getPatientList(String serverNo) {
        return service.getPatientList(serverNo)
                .compose(applySchedulers());
    }

    public Flowable<DataBean> recommendDoctor(String doctorAccountIds, Integer findId) {
        return service.recommendDoctor(doctorAccountIds, findId)
                .compose(applySchedulers());
    }

    public Flowable<List<DoctorListEntity>> getRecommendedDoctors(Integer patientId, String hospitalDeptId, String titleCode) {
        return service.getRecommendedDoctors(patientId, hospitalDeptId, titleCode)
                .compose(applySchedulers());
    }

    public Flowable<DataBean> refuseReception(Integer receptId, String refuseReason) {
        return service.refuseReception(receptId, refuseReason)
                .compose(applySchedulers());
    }

    //保存就诊信息
    public Flowable<DataBean> saveMedicineRecord(Integer receptId,
                                            String chiefComplaint,
                                            String presentHistory,
                                            String pastHistory,
                                            String personalHistory,
                                            String obstericalHistory,
                                            String familyHistory,
                                            String physicalExamination,
                                            String assistantExamination,
                                            String diagnoseDesc,
                                            String treatmentOpinions,
                                            String allergyHistory,
                                            Integer patientId,
                                            Integer rediagnoseMed){
        // Each argument is copied field by field into a new entity that becomes the JSON body. A
        // null argument is stored as null, with no checks.
        SaveMedicineRecordEntity entity = new SaveMedicineRecordEntity();
        entity.setReceptId(receptId);
        entity.setChiefComplaint(chiefComplaint);
        entity.setPresentHistory(presentHistory);
        entity.setPastHistory(pastHistory);
        entity.setPersonalHistory(personalHistory);
        entity.setObstericalHistory(obstericalHistory);
        entity.setFamilyHistory(familyHistory);
        entity.setPhysicalExamination(physicalExamination);
        entity.setAssistantExamination(assistantExamination);
        entity.setDiagnoseDesc(diagnoseDesc);
        entity.setTreatmentOpinions(treatmentOpinions);
        entity.setAllergyHistory(allergyHistory);
        entity.setPatientId(patientId);
        entity.setRediagnoseMed(rediagnoseMed);
        return service.saveMedicineRecord(entity)
                .compose(applySchedulers());
    }

    public Flowable<DataBean> unbindCallPhone(Integer bindId){
        return service.unbindCallPhone(bindId).compose(applySchedulers());
    }

    //手写医嘱查询
    public Flowable<WriteQueryEntity> getWriteQuery(Integer receptId,Integer patientId){
        return service.getWriteQuery(receptId,patientId).compose(applySchedulers());
    }

    //我的医生
    public Flowable<List<MineDoctorListEntity>> getMineDoctorList() {
        return service.getMineDoctorList().compose(applySchedulers());
    }

}
