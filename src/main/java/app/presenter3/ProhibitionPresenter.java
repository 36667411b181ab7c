/*
 * Presenter for the mute screen of a group member. loadProhibitionDetail reads the member's
 * current muzzle state, and setProhibition calls removeCurrMuzzle for the same flockId and
 * memberId pair. Each result goes to its own ProhibitionView callback pair, and no state is kept
 * between calls, so the view decides when to reload the detail after a change.
 */
package app.presenter3;

import app.base.BasePresenter;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.ProhibitionDetailEntity;
import valmerio.api.ValmeRioRepository;
import contract.FlockContract;
import io.reactivex.functions.Consumer;

/**
 * 禁言 Presenter
 */
public class ProhibitionPresenter extends BasePresenter<FlockContract.ProhibitionView> implements FlockContract.ProhibitionPresenter {
    public ProhibitionPresenter(FlockContract.ProhibitionView view) {
        super(view);
    }


    @Override
    public void setProhibition(String flockId, Integer memberId) {
        // The request sent is removeCurrMuzzle, which receives only the group and member ids, with
        // no duration or other setting.
        ValmeRioRepository.getInstance().removeCurrMuzzle(flockId, memberId)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean bean) throws Exception {
                        view.showSetProhibitionResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showSetProhibitionError(throwable);
                    }
                });
    }

    @Override
    public void loadProhibitionDetail(String flockId, Integer memberId) {
        // Same request as ChatPresenter.loadProhibitionDetail; a null memberId is forwarded
        // unchanged.
        ValmeRioRepository.getInstance().getCurrMuzzleDetail(flockId, memberId)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<ProhibitionDetailEntity>() {
                    @Override
                    public void accept(ProhibitionDetailEntity entity) throws Exception {
                        view.showProhibitionDetail(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showProhibitionDetailError(throwable);
                    }
                });
    }
}
