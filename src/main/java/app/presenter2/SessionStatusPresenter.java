/*
 * Asks the repository for the business status of a set of chat sessions and passes the returned
 * list, or the failure, to the view. The request is wrapped with the view's getRxLifecycle
 * transformer before subscribing, and the inherited view field is the only state involved.
 */
package app.presenter2;

import com.velderio.valmerio.bean.SessionBizStatusEntity;
import com.velderio.valmerio.bean.UnreadAccidEntity;

import java.util.List;

import app.api.AssistantRepository;
import app.base.BasePresenter;
import app.contract.DoctorContracts.SessionStatusPresenterContract;
import app.contract.DoctorContracts.SessionStatusViewContract;
import io.reactivex.functions.Consumer;

public class SessionStatusPresenter extends BasePresenter<SessionStatusViewContract> implements SessionStatusPresenterContract {

    public SessionStatusPresenter(SessionStatusViewContract iView) {
        super(iView);
    }

    /**
     * 问诊会话状态列表
     *
     */
    @Override
    public void loadSessionStatus(List<UnreadAccidEntity> accids) {
        // The accids list goes to the repository as given. An empty or null list is not filtered
        // out here, and each call issues a new request.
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

}
