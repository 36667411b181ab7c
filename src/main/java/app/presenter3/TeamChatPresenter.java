/*
 * Presenter for a team chat that implements the TeamChatCallback hooks by issuing requests:
 * onPrepared loads mention members, onCleared loads the new team list, onSaved marks a message
 * read, and onChanged loads team chat detail. The first uses app.remote.DoctorRepository and the
 * other three use app.chat.DoctorRepository, two classes with the same simple name, so the fully
 * qualified names must stay. Every result and error goes to the TeamListCallback passed to the
 * constructor.
 */
package app.presenter3;

import app.api.callback.DoctorApiCallbacks;
import app.base.BasePresenter;
import app.remote.DoctorRepository;
import com.velderio.valmerio.bean.AitTeamMumberEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.NewTeamListEntity;
import com.velderio.valmerio.bean.PatientTeamChatDetailEntity;
import io.reactivex.functions.Consumer;
import java.util.List;

public class TeamChatPresenter extends BasePresenter<DoctorApiCallbacks.TeamListCallback> implements DoctorApiCallbacks.TeamChatCallback {
    public TeamChatPresenter(DoctorApiCallbacks.TeamListCallback view) {
        super(view);
    }

    @Override
    public void onPrepared(String clinicGroupId) {
        // Same request as ChatPresenter.loadAitMembers, routed to the TeamListCallback instead of
        // ChatView.
        DoctorRepository.getInstance().getTeamMembers(clinicGroupId)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<List<AitTeamMumberEntity>>() {
                    @Override
                    public void accept(List<AitTeamMumberEntity> list) throws Exception {
                        view.onMembers(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onMembersError(throwable);
                    }
                });
    }

    @Override
    public void onCleared() {
        // Fully qualified because the imported DoctorRepository is the app.remote one; dropping
        // the prefix would call that other class.
        app.chat.DoctorRepository.getInstance().getNewTeamList()
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<List<NewTeamListEntity>>() {
                    @Override
                    public void accept(List<NewTeamListEntity> list) throws Exception {
                        view.onTeamList(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onLoadError(throwable);
                    }
                });
    }


    @Override
    public void onSaved(Long id, String clinicGroupId) {
        // id and clinicGroupId together pick the message to mark read; failures go to the general
        // onError rather than a method-specific callback.
        app.chat.DoctorRepository.getInstance().markMessageRead(id, clinicGroupId)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean bean) throws Exception {
                        view.onData(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onError(throwable);
                    }
                });
    }

    @Override
    public void onChanged(String clinicGroupId) {
        app.chat.DoctorRepository.getInstance()
                .getTeamDetail(clinicGroupId)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<PatientTeamChatDetailEntity>() {
                    @Override
                    public void accept(PatientTeamChatDetailEntity entity) throws Exception {
                        view.onTeamChatDetail(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure loading the detail is reported through onSaveError, not
                        // through a detail-specific callback.
                        view.onSaveError(throwable);
                    }
                });
    }
}
