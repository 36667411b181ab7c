/*
 * Loads new consultations for a doctor and one prescription's detail, and sends a mark-read
 * request, handing each result or error to the view. Every method asks a repository singleton for
 * a reactive stream, composes it with the view's getRxLifecycle transformer, then subscribes with
 * one success consumer and one error consumer that call the matching view methods. The methods
 * share only the inherited view field, and none of them needs another to run first.
 */
package app.presenter2;

import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.NewConsultationEntity;
import com.velderio.valmerio.bean.ReceptDetailV3Entity;

import java.util.List;

import app.api.AssistantRepository;
import app.base.BasePresenter;
import app.chat.DoctorRepository;
import app.contract.DoctorContracts.ReceptPresenterContract;
import app.contract.DoctorContracts.ReceptViewContract;
import io.reactivex.functions.Consumer;

public class ReceptPresenter extends BasePresenter<ReceptViewContract> implements ReceptPresenterContract{

    public ReceptPresenter(ReceptViewContract iView) {
        super(iView);
    }

    /**
     * 加载新问诊列表
     *
     */
    @Override
    public void loadNewConsultations(Integer doctorId) {
        // doctorId is a boxed Integer handed on without a null check. Each call starts a separate
        // request, and its list goes to showNewConsultations.
        AssistantRepository.getInstance().getNewConsultations(doctorId)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<List<NewConsultationEntity>>() {
                               @Override
                               public void accept(List<NewConsultationEntity> data) throws Exception {
                                   view.showNewConsultations(data);
                               }
                           }
                        ,new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showNewConsultationsError(throwable);
                    }
                }
        );
    }

    /**
     * 处方详情
     *
     * @param recipeGroupId
     */
    @Override
    public void loadReceptDetail(String recipeGroupId) {
        // Only the group id is supplied; the repository's second parameter always receives null
        // from this presenter.
        AssistantRepository.getInstance().getReceptDetail(recipeGroupId,null)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<ReceptDetailV3Entity>() {
                               @Override
                               public void accept(ReceptDetailV3Entity data) throws Exception {
                                   view.showReceptDetail(data);
                               }
                           }
                        ,new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are delivered unchanged to the view, which is left to handle
                        // retries or messages.
                        view.showReceptDetailError(throwable);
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
        // This is the same mark-read call as on the inquiry screen. It reports through showData
        // and showDataError, so the view can tell it apart from the list and detail results.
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

}
