/*
 * Requests one page of a group's members from ValmeRioRepository.getTeamPageMembers and passes the
 * TeamPageMembersEntity to showMembers, or the error to showError. Paging state stays with the
 * caller, which supplies pageNo, pageSize and teamNo on every call.
 */
package app.presenter3;

import app.base.BasePresenter;
import com.velderio.valmerio.bean.TeamPageMembersEntity;
import valmerio.api.ValmeRioRepository;
import contract.FlockContract;
import io.reactivex.functions.Consumer;

/**
 * 群成员 Presenter: one page of the group's members.
 */
public class FlockMemberPresenterImpl extends BasePresenter<FlockContract.FlockMemberView> implements FlockContract.FlockMemberPresenter {
    public FlockMemberPresenterImpl(FlockContract.FlockMemberView view) {
        super(view);
    }

    @Override
    public void getTeamPageMembers(Integer pageNo, Integer pageSize, String teamNo) {
        // The boxed pageNo and pageSize are passed as given, so a null reaches the repository as
        // null.
        ValmeRioRepository.getInstance().getTeamPageMembers(pageNo, pageSize, teamNo)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<TeamPageMembersEntity>() {
                    @Override
                    public void accept(TeamPageMembersEntity entity) throws Exception {
                        view.showMembers(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showError(throwable);
                    }
                });
    }
}
