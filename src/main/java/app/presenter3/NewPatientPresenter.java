/*
 * Presenter for inviting patients into a group. loadNewPatients fetches the members who can still
 * be invited via getCanInviteMemberList, and addMembers submits the chosen user ids via
 * addTeamMembers. The presenter keeps no list between the two calls, so the view must carry its
 * selection from the first result into the second call.
 */
package app.presenter3;

import app.base.BasePresenter;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.NewPatientListEntity;
import valmerio.api.ValmeRioRepository;
import contract.FlockContract;
import io.reactivex.functions.Consumer;
import java.util.List;

public class NewPatientPresenter extends BasePresenter<FlockContract.NewPatientView> implements FlockContract.NewPatientPresenter {
    public NewPatientPresenter(FlockContract.NewPatientView view) {
        super(view);
    }

    @Override
    public void loadNewPatients(String flockId) {
        ValmeRioRepository.getInstance().getCanInviteMemberList(flockId)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<List<NewPatientListEntity>>() {
                    @Override
                    public void accept(List<NewPatientListEntity> list) throws Exception {
                        view.showNewPatients(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showNewPatientsError(throwable);
                    }
                });
    }

    @Override
    public void addMembers(String flockId, List<Integer> userIds) {
        // userIds is forwarded as given; an empty list or one with duplicates is not filtered
        // here, and a failed request is reported through showAddMembersError.
        ValmeRioRepository.getInstance().addTeamMembers(flockId, userIds)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean bean) throws Exception {
                        view.showAddMembers(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showAddMembersError(throwable);
                    }
                });
    }
}
