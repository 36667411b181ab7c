/*
 * Serves a team-chat detail view with three independent DoctorRepository requests. onSaved marks a
 * message read for a member, onDeleted loads a team's chat detail, and onStatusChanged creates a
 * common consultation for a server type. Each request is bound to the view's lifecycle transformer
 * and reports failure through its own view method. The presenter keeps no fields, so the calls may
 * overlap.
 */
package app.presenter;

import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.DoctorCreateUserCommonConsultEntity;
import com.velderio.valmerio.bean.PatientTeamChatDetailEntity;

import app.base.BasePresenter;
import app.api.callback.DoctorApiCallbacks;
import app.chat.DoctorRepository;

import io.reactivex.functions.Consumer;

public class TeamChatPresenterImpl extends BasePresenter<DoctorApiCallbacks.TeamChatDetailCallback>
        implements DoctorApiCallbacks.PatientNoteCallback {
    public TeamChatPresenterImpl(DoctorApiCallbacks.TeamChatDetailCallback view) {
        super(view);
    }

    @Override
    public void onSaved(Long id, String memberId) {
        // Success of marking a message read arrives as a plain DataBean through onData, and
        // failures go to onLoadError.
        DoctorRepository.getInstance().markMessageRead(id, memberId)
                .compose(view.getRxLifecycle())
                .subscribe(
                        new Consumer<DataBean>() {
                            @Override
                            public void accept(DataBean response) throws Exception {
                                view.onData(response);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                view.onLoadError(throwable);
                            }
                        }
                );
    }

    @Override
    public void onDeleted(String teamId) {
        // Only fetches the team detail for teamId, and nothing is removed by this call. The detail
        // goes to onTeamChatDetail and failures go to onSaveError.
        DoctorRepository.getInstance().getTeamDetail(teamId)
                .compose(view.getRxLifecycle())
                .subscribe(
                        new Consumer<PatientTeamChatDetailEntity>() {
                            @Override
                            public void accept(PatientTeamChatDetailEntity response) throws Exception {
                                view.onTeamChatDetail(response);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                view.onSaveError(throwable);
                            }
                        }
                );
    }

    @Override
    public void onStatusChanged(Integer serverType) {
        // serverType is passed through unchanged. The created consultation entity goes to
        // onConsultCreated and errors go to onTeamChatError. Repeated calls each start a new
        // creation request, because nothing here cancels or deduplicates them.
        DoctorRepository.getInstance().createCommonConsult(serverType)
                .compose(view.getRxLifecycle())
                .subscribe(
                        new Consumer<DoctorCreateUserCommonConsultEntity>() {
                            @Override
                            public void accept(DoctorCreateUserCommonConsultEntity response) throws Exception {
                                view.onConsultCreated(response);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                view.onTeamChatError(throwable);
                            }
                        }
                );
    }

}
