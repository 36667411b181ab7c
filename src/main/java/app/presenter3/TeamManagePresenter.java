/*
 * Presenter for team management that maps three view actions onto ValmeRioRepository share calls:
 * deleteTeamMembers uses sharePatientPs, inviteTeamMembers uses shareZalleLia, and
 * updateTeamMembers uses sharePrivateDoctorPs. Each call is independent and reports to its own
 * result and error callbacks on TeamManageView, and no state is shared between them.
 */
package app.presenter3;

import app.base.BasePresenter;
import com.velderio.valmerio.bean.DataBean;
import valmerio.api.ValmeRioRepository;
import contract.FlockContract;
import io.reactivex.functions.Consumer;
import java.util.List;

public class TeamManagePresenter extends BasePresenter<FlockContract.TeamManageView> implements FlockContract.TeamManagePresenter {
    public TeamManagePresenter(FlockContract.TeamManageView view) {
        super(view);
    }

    @Override
    public void deleteTeamMembers(Integer shareType, List<Integer> contentIds) {
        // shareType and contentIds go to sharePatientPs unchanged, so the view must supply the
        // share type; an empty contentIds list is still sent.
        ValmeRioRepository.getInstance()
                .sharePatientPs(shareType, contentIds)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean bean) throws Exception {
                        view.showDeleteResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showDeleteError(throwable);
                    }
                });
    }

    @Override
    public void inviteTeamMembers(List<Integer> userIds, List<String> info) {
        // userIds and info are forwarded to shareZalleLia as given. The two lists are not
        // checked against each other in length.
        ValmeRioRepository.getInstance()
                .shareZalleLia(userIds, info)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean bean) throws Exception {
                        view.showInviteResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showInviteError(throwable);
                    }
                });
    }

    @Override
    public void updateTeamMembers(String nickName, List<Integer> muteMemberList) {
        // nickName and muteMemberList are passed in that order to sharePrivateDoctorPs, and a null
        // list is forwarded without a default.
        ValmeRioRepository.getInstance()
                .sharePrivateDoctorPs(nickName, muteMemberList)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean bean) throws Exception {
                        // showUpdateResult and showUpdateError serve updateTeamMembers only; the
                        // other two methods each report through their own pair.
                        view.showUpdateResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showUpdateError(throwable);
                    }
                });
    }
}
