/*
 * Presenter for a paged member list of a clinic group. loadTeamMembers fetches one page with
 * getTeamPageMembers, and addTeamMembers submits user ids through kickMembers. The two calls share
 * only the view, and the presenter does not reload the page after addTeamMembers succeeds.
 */
package app.presenter3;

import app.base.BasePresenter;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.TeamPageMembersEntity;
import valmerio.api.ValmeRioRepository;
import contract.FlockContract;
import io.reactivex.functions.Consumer;
import java.util.List;

public class TeamMembersPresenter extends BasePresenter<FlockContract.TeamMembersView> implements FlockContract.TeamMembersPresenter {
    public TeamMembersPresenter(FlockContract.TeamMembersView view) {
        super(view);
    }

    @Override
    public void addTeamMembers(String clinicGroupId, List<Integer> userIds) {
        // The request sent is kickMembers with clinicGroupId and userIds; its outcome is reported
        // through showAddTeamMembersResult and showAddTeamMembersError.
        ValmeRioRepository.getInstance()
                .kickMembers(clinicGroupId, userIds)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean bean) throws Exception {
                        view.showAddTeamMembersResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showAddTeamMembersError(throwable);
                    }
                });
    }

    @Override
    public void loadTeamMembers(Integer pageIndex, Integer pageNumber, String clinicGroupId) {
        // pageIndex and pageNumber come first and clinicGroupId last, the order getTeamPageMembers
        // takes; no page bounds are checked here.
        ValmeRioRepository.getInstance().getTeamPageMembers(pageIndex, pageNumber, clinicGroupId)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<TeamPageMembersEntity>() {
                    @Override
                    public void accept(TeamPageMembersEntity entity) throws Exception {
                        view.showTeamMembers(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showTeamMembersError(throwable);
                    }
                });
    }
}
