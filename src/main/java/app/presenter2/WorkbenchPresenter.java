/*
 * Backs a workbench screen: it loads work statistics, session business statuses, private-doctor
 * applications and customer-service info, and sends a mark-read request. Four of the calls go
 * through AssistantRepository or DoctorRepository, and the applications come from
 * PrivateDoctorApi; all three are reached through getInstance. Every stream is composed with the
 * view's getRxLifecycle transformer and subscribed with one consumer for the result and one for
 * the error, each calling its own pair of view methods. The methods share only the inherited view
 * field and run independently, so several can be in flight at once and finish in any order.
 */
package app.presenter2;

import com.velderio.valmerio.bean.ConsultCustomerServiceEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.PrivateDoctorApplyListEntity;
import com.velderio.valmerio.bean.SessionBizStatusEntity;
import com.velderio.valmerio.bean.UnreadAccidEntity;
import com.velderio.valmerio.bean.WorkStatisEntity;

import java.util.List;

import app.api.AssistantRepository;
import app.base.BasePresenter;
import app.chat.DoctorRepository;
import app.contract.DoctorContracts.WorkbenchPresenterContract;
import app.contract.DoctorContracts.WorkbenchViewContract;
import privatedoctor.PrivateDoctorApi;
import io.reactivex.functions.Consumer;

public class WorkbenchPresenter extends BasePresenter<WorkbenchViewContract> implements WorkbenchPresenterContract{

    public WorkbenchPresenter(WorkbenchViewContract iView) {
        super(iView);
    }

    /**
     * 工作统计
     *
     */
    @Override
    public void loadWorkStatis() {
        // This method takes no arguments, so each call re-requests the whole statistics object and
        // the view receives a fresh WorkStatisEntity.
        AssistantRepository.getInstance().getWorkStatis()
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<WorkStatisEntity>() {
                               @Override
                               public void accept(WorkStatisEntity data) throws Exception {
                                   view.showWorkStatis(data);
                               }
                           }
                        ,new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A statistics failure only triggers showWorkStatisError. The other
                        // workbench loads are unaffected, because each one has its own
                        // subscription.
                        view.showWorkStatisError(throwable);
                    }
                }
        );
    }

    /**
     * 问诊会话状态列表
     *
     * @param accids
     */
    @Override
    public void loadSessionStatus(List<UnreadAccidEntity> accids) {
        // This is the same request as in SessionStatusPresenter. The accids list is sent
        // unchanged, and an empty or null list is not screened here.
        AssistantRepository.getInstance().getSessionBizStatus(accids)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<List<SessionBizStatusEntity>>() {
                               @Override
                               public void accept(List<SessionBizStatusEntity> data) throws Exception {
                                   view.showSessionStatus(data);
                               }
                           }
                        ,new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showSessionStatusError(throwable);
                    }
                }
        );
    }

    /**
     * 标记消息已读
     *
     * @param consultId
     * @param jxyzUid
     */
    @Override
    public void loadData(Long consultId, String jxyzUid) {
        // The mark-read result goes to showData and showDataError, apart from the other workbench
        // callbacks.
        DoctorRepository.getInstance().markMessageRead(consultId,jxyzUid)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<DataBean>() {
                               @Override
                               public void accept(DataBean data) throws Exception {
                                   view.showData(data);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                view.showDataError(throwable);
                            }
                        });
    }

    /**
     * 私人医生申请列表
     *
     * @param doctorId
     */
    @Override
    public void loadPrivateDoctorApplies(Integer doctorId) {
        // This is the only method that uses PrivateDoctorApi instead of the repositories. doctorId
        // is a boxed Integer passed on without a null check, and the list goes to
        // showPrivateDoctorApplies.
        PrivateDoctorApi.getInstance().getApplyList(doctorId)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<List<PrivateDoctorApplyListEntity>>() {
                               @Override
                               public void accept(List<PrivateDoctorApplyListEntity> data) throws Exception {
                                   view.showPrivateDoctorApplies(data);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                view.showPrivateDoctorAppliesError(throwable);
                            }
                        });
    }

    /**
     * 加载客服
     *
     */
    @Override
    public void loadCustomerService() {
        // This method takes no parameters. The customer-service entity, or the failure, is
        // forwarded to the view as is.
        AssistantRepository.getInstance().getConsultCustomerService()
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<ConsultCustomerServiceEntity>() {
                               @Override
                               public void accept(ConsultCustomerServiceEntity data) throws Exception {
                                   view.showCustomerService(data);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                view.showCustomerServiceError(throwable);
                            }
                        });
    }
}
