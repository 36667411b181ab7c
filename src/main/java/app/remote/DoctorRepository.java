/*
 * Wraps the Retrofit interface DoctorApiService behind a lazily created shared instance, so
 * callers get Flowables of bare entities instead of wrapped responses. Each public method forwards
 * its arguments to the matching endpoint and passes the result through the inherited
 * applySchedulers transformer. Three methods first build a request body object from plain
 * arguments. The api proxy is made once per instance in the constructor, and, as with Retrofit's
 * RxJava adapter, no request is sent until a returned Flowable is subscribed to.
 */
package app.remote;

import com.velderio.valmerio.bean.AitTeamMumberEntity;
import com.velderio.valmerio.bean.BatchInfoEntity;
import com.velderio.valmerio.bean.BindV2BodyEntity;
import com.velderio.valmerio.bean.BindV2Entity;
import com.velderio.valmerio.bean.ChkUserInSignalEntity;
import com.velderio.valmerio.bean.CommonPhrasesListEntity;
import com.velderio.valmerio.bean.CustomerServiceWeChatQrcodeEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.EditCommonPhrasesBodyEntity;
import com.velderio.valmerio.bean.IMReceptEntity;
import com.velderio.valmerio.bean.InfoByUidEntity;
import com.velderio.valmerio.bean.InquiryDetailEntity;
import com.velderio.valmerio.bean.PrivateDoctorServerHomeDetailEntity;
import com.velderio.valmerio.bean.RegistRegistrationIdEntity;
import com.velderio.valmerio.bean.RoomInfoEntity;
import com.velderio.valmerio.bean.RoomOnByBizEntity;

import java.util.List;

import app.base.BaseRetrofitManager;

import io.reactivex.Flowable;

/**
 * 问诊相关的API
 **/
public class DoctorRepository extends BaseRetrofitManager {
    /**
     * Set only in the constructor, and every method below goes through it, so replacing it
     * redirects all calls.
     */
    public DoctorApiService api;

    /**
     * Double-checked locking: the unlocked check avoids taking the lock once the instance exists,
     * and the second check inside the lock stops two threads that both saw null from each building
     * one.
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

    /**
     * Volatile so a thread that sees a non-null value in the unlocked check also sees the fully
     * constructed object and its api field.
     */
    public static volatile DoctorRepository instance;

    /**
     * Builds the Retrofit client from the base class and creates the proxy for DoctorApiService.
     */
    public DoctorRepository() {
        api = createRetrofit().create(DoctorApiService.class);
    }

    public Flowable<Integer> getUserAccountIdByAccid(String registerUid) {
        // The service returns Flowable of Response of T but this method returns Flowable of T, so
        // applySchedulers is what unwraps Response and applies to every call here.
        return api.getUserAccountIdByAccid(registerUid).compose(applySchedulers());
    }

    public Flowable<DataBean> alterInquiryTime(long appointmentStartTime, Integer receptId) {
        return api.alterInquiryTime(appointmentStartTime, receptId).compose(applySchedulers());
    }

    /**
     * The first argument is sent as the uids query value and the second as yxAccids.
     */
    public Flowable<List<BatchInfoEntity>> getBatchInfo(String userInfoJson, String toJson) {
        return api.getBatchInfo(userInfoJson, toJson).compose(applySchedulers());
    }

    /**
     * Only bizNo and bizScene are set on the body, and any other body fields keep their defaults.
     */
    public Flowable<BindV2Entity> bindVirtualPhone(String bizNo, Integer bizScene) {
        BindV2BodyEntity bindV2BodyEntity = new BindV2BodyEntity();
        bindV2BodyEntity.setBizNo(bizNo);
        bindV2BodyEntity.setBizScene(bizScene);
        return api.bindVirtualPhone(bindV2BodyEntity).compose(applySchedulers());
    }

    public Flowable<DataBean> recommendEnd(Integer id) {
        return api.recommendEnd(id).compose(applySchedulers());
    }

    public Flowable<ChkUserInSignalEntity> getChkUserInSignal() {
        return api.getChkUserInSignal().compose(applySchedulers());
    }

    public Flowable<CustomerServiceWeChatQrcodeEntity> getCustomerServiceWeChatQrcode(Integer id) {
        return api.getCustomerServiceWeChatQrcode(id).compose(applySchedulers());
    }

    /**
     * The category, id and phrase text are copied into the body that the edit endpoint receives.
     */
    public Flowable<DataBean> editCommonPhrases(Integer commonPhrasesCategory, Integer commonPhrasesId, String commonPhrasesContent) {
        EditCommonPhrasesBodyEntity editCommonPhrasesBodyEntity = new EditCommonPhrasesBodyEntity();
        editCommonPhrasesBodyEntity.setCategory(commonPhrasesCategory);
        editCommonPhrasesBodyEntity.setId(commonPhrasesId);
        editCommonPhrasesBodyEntity.setPhraseText(commonPhrasesContent);
        return api.editCommonPhrases(editCommonPhrasesBodyEntity).compose(applySchedulers());
    }

    public Flowable<InfoByUidEntity> getInfoByUid(long uid) {
        return api.getInfoByUid(uid).compose(applySchedulers());
    }

    /**
     * receptId is typed Object, so Retrofit turns whatever is passed into the query string through
     * its string converter.
     */
    public Flowable<InquiryDetailEntity> getInquiryDetail(Object receptId) {
        return api.getInquiryDetail(receptId).compose(applySchedulers());
    }

    public Flowable<List<CommonPhrasesListEntity>> getCommonPhrasesList(Integer commonPhrasesCategory) {
        return api.getCommonPhrasesList(commonPhrasesCategory).compose(applySchedulers());
    }

    public Flowable<PrivateDoctorServerHomeDetailEntity> getPrivateDoctorServerDetail(String serviceNo) {
        return api.getPrivateDoctorServerDetail(serviceNo).compose(applySchedulers());
    }

    /**
     * appointmentStartTime is sent under the query name inquiryStartTime.
     */
    public Flowable<IMReceptEntity> getRecept(long appointmentStartTime, Integer receptId) {
        return api.getRecept(appointmentStartTime, receptId).compose(applySchedulers());
    }

    public Flowable<DataBean> checkInquiryArchive(Integer receptId) {
        return api.checkInquiryArchive(receptId).compose(applySchedulers());
    }

    /**
     * The yxAccid argument becomes the body's registrationId and brandId becomes brandType.
     */
    public Flowable<DataBean> registRegistrationId(Integer brandId, String yxAccid) {
        RegistRegistrationIdEntity registRegistrationIdEntity = new RegistRegistrationIdEntity();
        registRegistrationIdEntity.setRegistrationId(yxAccid);
        registRegistrationIdEntity.setBrandType(brandId);
        return api.registRegistrationId(registRegistrationIdEntity).compose(applySchedulers());
    }

    /**
     * The argument is sent as the teamNo query value.
     */
    public Flowable<RoomInfoEntity> getRoomInfo(String registerUid) {
        return api.getRoomInfo(registerUid).compose(applySchedulers());
    }

    /**
     * The first argument is sent as bizId and roomType as bizType.
     */
    public Flowable<RoomOnByBizEntity> getRoomOnByBiz(Object registerUid, Integer roomType) {
        return api.getRoomOnByBiz(registerUid, roomType).compose(applySchedulers());
    }

    public Flowable<DataBean> getSessionReferenceHidden() {
        return api.getSessionReferenceHidden().compose(applySchedulers());
    }

    /**
     * The argument is sent as the teamNo query value to fetch that group's members.
     */
    public Flowable<List<AitTeamMumberEntity>> getTeamMembers(String registerUid) {
        return api.getTeamMembers(registerUid).compose(applySchedulers());
    }
}
