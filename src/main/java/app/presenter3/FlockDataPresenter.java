/*
 * Backs the group info screen with two ValmeRioRepository requests, both bound to the view's
 * lifecycle. loadTeamIndex fetches the group's data for showTeamIndex. updateMuteNotifications
 * changes the do-not-disturb setting and reports to showMuteNotificationsResult. Each request has
 * its own error callback, so a failed mute change leaves the shown group data untouched.
 */
package app.presenter3;

import app.base.BasePresenter;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.FlockDataEntity;
import valmerio.api.ValmeRioRepository;
import contract.FlockContract;
import io.reactivex.functions.Consumer;

/**
 * 群资料 Presenter: the group's info page and its do-not-disturb setting.
 */
public class FlockDataPresenter extends BasePresenter<FlockContract.FlockDataView> implements FlockContract.FlockDataPresenter {
    public FlockDataPresenter(FlockContract.FlockDataView view) {
        super(view);
    }

    @Override
    public void loadTeamIndex(String teamNo) {
        ValmeRioRepository.getInstance().getTeamIndex(teamNo)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<FlockDataEntity>() {
                    @Override
                    public void accept(FlockDataEntity entity) throws Exception {
                        view.showTeamIndex(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showTeamIndexError(throwable);
                    }
                });
    }

    /**
     * muteNotifications: 1 turns do-not-disturb on, 2 turns it off. The other settings are sent
     * as null, so they stay as they are.
     */
    @Override
    public void updateMuteNotifications(String teamNo, Integer muteNotifications) {
        // updateTeamBaseManage takes nine values, and only the fourth (muteNotifications) and the
        // seventh (teamNo) are set here. Example: turning do-not-disturb off sends (null, null,
        // null, 2, null, null, teamNo, null, null).
        ValmeRioRepository.getInstance()
                .updateTeamBaseManage(null, null, null, muteNotifications, null, null, teamNo, null, null)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean bean) throws Exception {
                        // The view gets only the DataBean; the group index is not reloaded here,
                        // so any refresh after the change is up to the view.
                        view.showMuteNotificationsResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showMuteNotificationsError(throwable);
                    }
                });
    }
}
