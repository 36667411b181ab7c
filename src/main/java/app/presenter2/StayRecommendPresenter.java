/*
 * Loads a page of the pending-recommendation list and sends a mark-read request, forwarding each
 * result or error to the view. Both methods take a stream from a repository singleton, apply the
 * view's getRxLifecycle transformer, and subscribe with a pair of consumers that call the view's
 * show or error method. They share only the inherited view field.
 */
package app.presenter2;

import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.StayRecommendListEntity;

import app.api.AssistantRepository;
import app.base.BasePresenter;
import app.chat.DoctorRepository;
import app.contract.DoctorContracts.StayRecommendPresenterContract;
import app.contract.DoctorContracts.StayRecommendViewContract;
import io.reactivex.functions.Consumer;

public class StayRecommendPresenter extends BasePresenter<StayRecommendViewContract> implements StayRecommendPresenterContract {

    public StayRecommendPresenter(StayRecommendViewContract iView) {
        super(iView);
    }

    /**
     * 待推荐列表
     *
     * @param page
     * @param take
     */
    @Override
    public void loadStayRecommend(int page, int take) {
        // page and take are forwarded without validation. Whether the first page is 0 or 1 is not
        // decided in this method.
        AssistantRepository.getInstance().getStayRecommendList(page,take)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<StayRecommendListEntity>() {
                               @Override
                               public void accept(StayRecommendListEntity data) throws Exception {
                                   view.showStayRecommend(data);
                               }
                           }
                        ,new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The throwable is passed on as is, so the view decides how a failed page
                        // affects what it already shows.
                        view.showStayRecommendError(throwable);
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
        // This request is separate from the list request; its result goes to showData, not
        // showStayRecommend.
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
