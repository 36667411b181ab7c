/*
 * Gives assistant screens one shared access point to the Retrofit-backed AssistantService.
 * getInstance() lazily builds a single repository, and its field creates the service proxy once
 * during construction. Each public method forwards its arguments to exactly one service call and
 * composes applySchedulers() onto the resulting Flowable. The methods keep no state of their own,
 * so they may be called in any order and may overlap.
 */
package app.api;

import com.velderio.valmerio.bean.AppUpdataEntity;
import com.velderio.valmerio.bean.ConsultCustomerServiceEntity;
import com.velderio.valmerio.bean.Detail2Entity;
import com.velderio.valmerio.bean.InquiryPageListEntity;
import com.velderio.valmerio.bean.NewConsultationEntity;
import com.velderio.valmerio.bean.ReceptDetailV3Entity;
import com.velderio.valmerio.bean.SessionBizStatusEntity;
import com.velderio.valmerio.bean.StayRecommendListEntity;
import com.velderio.valmerio.bean.UnreadAccidEntity;
import com.velderio.valmerio.bean.UploadSessionBizStatusEntity;
import com.velderio.valmerio.bean.UserListEntity;
import com.velderio.valmerio.bean.WorkStatisEntity;

import java.util.List;

import app.base.BaseRetrofitManager;

import io.reactivex.Flowable;

/**
 * Shared entry point for assistant-side API calls. Every method returns the bare entity type
 * rather than the Response wrapper that AssistantService declares, and passes applySchedulers() to
 * compose.
 */
public class AssistantRepository extends BaseRetrofitManager {
    /**
     * Created during construction, so the Retrofit proxy is built once per repository object and
     * shared by every method below.
     */
    public AssistantService api = createRetrofit().create(AssistantService.class);

    /**
     * volatile makes the fully constructed repository visible to threads that read it in the
     * unsynchronized first check of getInstance().
     */
    public static volatile AssistantRepository instance;

    /**
     * Double-checked locking: the outer null check skips the lock once the instance exists. The
     * inner check, made under the class lock, stops two threads that both saw null from each
     * building a repository.
     */
    public static AssistantRepository getInstance() {
        if (instance == null) {
            synchronized (AssistantRepository.class) {
                if (instance == null) {
                    instance = new AssistantRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 获取最新的用户更新版本
     */
    public Flowable<AppUpdataEntity> getAppUpdate() {
        return api.getLastVersion()
                .compose(applySchedulers());
    }


    /**
     * 获取在线客服信息
     */
    public Flowable<ConsultCustomerServiceEntity> getConsultCustomerService() {
        return api.consultCustomerService()
                .compose(applySchedulers());
    }

    /**
     * 获取接诊详情
     */
    public Flowable<ReceptDetailV3Entity> getReceptDetail(String serverNo, Integer receptId) {
        return api.getReceptDetailV3(serverNo, receptId)
                .compose(applySchedulers());
    }

    /**
     * 关联就诊人详情
     */
    public Flowable<Detail2Entity> getDetail2(Integer userAccountId){
        return api.getDetail2(userAccountId)
                .compose(applySchedulers());
    }

    /**
     * 问诊总列表
     */
    public Flowable<InquiryPageListEntity> getInquiryPageList(int currPage, int pageSize, int status){
        // Goes to the v2 inquiry page list endpoint rather than the v1 one the service also
        // declares. currPage, pageSize and status are sent as query parameters.
        return api.getInquiryPageListV2(currPage,pageSize, status)
                .compose(applySchedulers());
    }

    /**
     * 在线问诊订单(消息)代办列表
     */
    public Flowable<List<NewConsultationEntity>> getNewConsultations(Integer status) {
        return api.getNewConsultations(status)
                .compose(applySchedulers());
    }

    public Flowable<List<SessionBizStatusEntity>> getSessionBizStatus(List<UnreadAccidEntity> unreadAccidEntityList) {
        // The service takes a request object as its JSON body rather than a bare list, so the
        // caller's list is wrapped in UploadSessionBizStatusEntity before posting.
        UploadSessionBizStatusEntity request=new UploadSessionBizStatusEntity();
        request.setSessionList(unreadAccidEntityList);
        return api.postSessionBizStatus(request)
                .compose(applySchedulers());
    }

    /**
     * 关联就诊人
     */
    public Flowable<List<UserListEntity>> getUserList(Integer type){
        return api.getUserList(type)
                .compose(applySchedulers());
    }

    public Flowable<StayRecommendListEntity> getStayRecommendList(int currPage, int pageSize){
        // Maps this repository's stay-recommend name onto the service's wait-recommend page list
        // call, which sends currPage and pageSize as query parameters.
        return api.getWaitRecommendPageList(currPage,pageSize)
                .compose(applySchedulers());
    }

    /**
     * 接诊统计
     */
    public Flowable<WorkStatisEntity> getWorkStatis(){
        return api.getWorkStatis()
                .compose(applySchedulers());
    }
}
