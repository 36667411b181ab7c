/*
 * Drives a patient-list screen through two ZalleLiaApi calls. onMembersChanged sends a team id and
 * a list of member ids to shareToPatient and returns a DataBean. onMembersCleared loads the
 * myPatients result as a List of MyPatientListEntity. Both requests pass through the view's
 * getRxLifecycle() transformer and report on their own success and error callbacks.
 */
package app.presenter5;

import app.base.BasePresenter;
import app.contract2.ViewContracts;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.MyPatientListEntity;
import io.reactivex.functions.Consumer;
import zallelia.ZalleLiaApi;

import java.util.List;

public class PatientListPresenter extends BasePresenter<ViewContracts.PatientListView> implements ViewContracts.MemberView {

    public PatientListPresenter(ViewContracts.PatientListView view) {
        super(view);
    }

    @Override
    public void onMembersChanged(Integer teamId, List<Integer> memberIds) {
        ZalleLiaApi.getInstance()
                .shareToPatient(teamId, memberIds)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean dataBean) throws Exception {
                        view.showPatientResult(dataBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showPatientListError(throwable);
                    }
                });
    }

    /**
     * Needs no arguments because it always requests the full myPatients list.
     */
    @Override
    public void onMembersCleared() {
        ZalleLiaApi.getInstance()
                .myPatients()
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<List<MyPatientListEntity>>() {
                    @Override
                    public void accept(List<MyPatientListEntity> myPatientListEntities) throws Exception {
                        view.showPatientList(myPatientListEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // List-load failures go to showPatientListFailure, kept apart from the
                        // showPatientListError used for sharing.
                        view.showPatientListFailure(throwable);
                    }
                });
    }
}
