/*
 * Serves a group member's home page with four independent requests, each bound to the view's
 * lifecycle and each with its own success and failure callback on FlockView. The member's profile
 * and current mute come from ValmeRioRepository, while the group chat detail and the read report
 * go through DoctorRepository. No request uses another's result and nothing is kept between calls,
 * so the view decides which to start and in what order.
 */
package app.presenter3;

import app.base.BasePresenter;
import app.chat.DoctorRepository;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.FlockUserHomeEntity;
import com.velderio.valmerio.bean.PatientTeamChatDetailEntity;
import com.velderio.valmerio.bean.ProhibitionDetailEntity;
import valmerio.api.ValmeRioRepository;
import contract.FlockContract;
import io.reactivex.functions.Consumer;

/**
 * 群成员主页 Presenter: a member's profile in the group, its mute, the chat to open from it and
 * the read report of that chat.
 */
public class FlockUserHomePresenter extends BasePresenter<FlockContract.FlockView> implements FlockContract.Presenter {
    public FlockUserHomePresenter(FlockContract.FlockView view) {
        super(view);
    }

    @Override
    public void loadUserHome(String teamNo, Integer userAccountId) {
        // Needs both teamNo and userAccountId, because the profile is looked up for the member
        // within that group.
        ValmeRioRepository.getInstance().getDoctorChatUserIndexOfMultTeam(teamNo, userAccountId)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<FlockUserHomeEntity>() {
                    @Override
                    public void accept(FlockUserHomeEntity entity) throws Exception {
                        view.onUserHomeLoaded(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onUserHomeFailed(throwable);
                    }
                });
    }

    @Override
    public void loadChatDetail(String teamNo) {
        // Sends only teamNo: the chat detail belongs to the group, not to the member whose page is
        // shown.
        DoctorRepository.getInstance().getTeamDetail(teamNo)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<PatientTeamChatDetailEntity>() {
                    @Override
                    public void accept(PatientTeamChatDetailEntity entity) throws Exception {
                        view.onChatDetailLoaded(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onChatDetailFailed(throwable);
                    }
                });
    }

    /**
     * Error code 21001 means the user is not muted; the screen then opens the mute settings.
     */
    @Override
    public void loadProhibitionDetail(String teamNo, Integer userAccountId) {
        ValmeRioRepository.getInstance().getCurrMuzzleDetail(teamNo, userAccountId)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<ProhibitionDetailEntity>() {
                    @Override
                    public void accept(ProhibitionDetailEntity entity) throws Exception {
                        view.onProhibitionDetailLoaded(entity);
                    }
                }, new Consumer<Throwable>() {
                    // This is the only failure path of the mute lookup, so the view must tell the
                    // not-muted case apart from other failures by examining the Throwable.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onProhibitionDetailFailed(throwable);
                    }
                });
    }

    @Override
    public void reportRead(long time, String serverId) {
        // time is a primitive long and cannot be null, while serverId is passed as given; the
        // answer is just a DataBean for onReadReported.
        DoctorRepository.getInstance().markMessageRead(time, serverId)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean bean) throws Exception {
                        view.onReadReported(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onReadReportFailed(throwable);
                    }
                });
    }
}
