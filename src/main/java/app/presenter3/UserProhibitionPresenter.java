/*
 * Sends one mute of a group member to ValmeRioRepository.muzzleUser. The DataBean goes to
 * showMuzzleResult, or the failure to showMuzzleError, with the request bound to the view's
 * lifecycle.
 */
package app.presenter3;

import app.base.BasePresenter;
import com.velderio.valmerio.bean.DataBean;
import valmerio.api.ValmeRioRepository;
import contract.FlockContract;
import io.reactivex.functions.Consumer;

/**
 * 禁言设置 Presenter.
 */
public class UserProhibitionPresenter extends BasePresenter<FlockContract.UserProhibitionView> implements FlockContract.UserProhibitionPresenter {
    public UserProhibitionPresenter(FlockContract.UserProhibitionView view) {
        super(view);
    }

    @Override
    public void muzzleUser(Long muzzleStartTime, Long muzzleEndTime, String muzzleReason, String muzzleEvidence,
                           Integer muzzleType, Integer muzzleSubType, String teamNo, Integer userAccountId) {
        // The repository takes its arguments in a different order from this method: end time,
        // evidence, reason, start time, sub-type, type, then teamNo and userAccountId. Keep this
        // mapping when either signature changes, because the two Longs, the two Strings and the
        // two Integers would each compile if swapped.
        ValmeRioRepository.getInstance()
                .muzzleUser(muzzleEndTime, muzzleEvidence, muzzleReason, muzzleStartTime, muzzleSubType, muzzleType, teamNo, userAccountId)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean bean) throws Exception {
                        view.showMuzzleResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showMuzzleError(throwable);
                    }
                });
    }
}
