/*
 * Presenter for the private-doctor home screen. It loads the application list by status and the
 * count of services awaiting acceptance through PrivateDoctorApi, and checks the session business
 * status of unread conversations through AssistantRepository. Each method subscribes separately
 * with the view's lifecycle transformer and reports to its own success or failure callback, so one
 * failed request does not affect the others.
 */
package app.presenter4;

import app.api.AssistantRepository;
import app.base.BasePresenter;

import com.velderio.valmerio.bean.PrivateDoctorApplyListEntity;
import com.velderio.valmerio.bean.PrivateDoctorToBeAcceptedEntity;
import com.velderio.valmerio.bean.SessionBizStatusEntity;
import com.velderio.valmerio.bean.UnreadAccidEntity;

import contracts.PrivateDoctorContract;

import io.reactivex.functions.Consumer;

import java.util.List;

import privatedoctor.PrivateDoctorApi;

public class PrivateDoctorPresenter extends BasePresenter<PrivateDoctorContract.PrivateDoctorView> implements PrivateDoctorContract.PrivateDoctorActions {

    public PrivateDoctorPresenter(PrivateDoctorContract.PrivateDoctorView view) {
        super(view);
    }

    @Override
    public void loadApplyList(Integer status) {
        // This is the same request as PrivateDoctorApplyPresenter.loadApplyList, reported to this
        // screen's view.
        PrivateDoctorApi.getInstance().getApplyList(status).compose(view.getRxLifecycle()).subscribe(new Consumer<List<PrivateDoctorApplyListEntity>>() {
            @Override
            public void accept(List<PrivateDoctorApplyListEntity> entity) throws Exception {
                view.onApplyListLoaded(entity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                view.onApplyListFailed(e);
            }
        });
    }

    @Override
    public void count() {
        // Takes no arguments; the count comes back wrapped in a PrivateDoctorToBeAcceptedEntity.
        PrivateDoctorApi.getInstance().getToBeAcceptedCount().compose(view.getRxLifecycle()).subscribe(new Consumer<PrivateDoctorToBeAcceptedEntity>() {
            @Override
            public void accept(PrivateDoctorToBeAcceptedEntity entity) throws Exception {
                view.onCountLoaded(entity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                view.onCountFailed(e);
            }
        });
    }

    @Override
    public void checkUnread(List<UnreadAccidEntity> list) {
        // The whole UnreadAccidEntity list is sent in one request, and the statuses come back
        // together as one list.
        AssistantRepository.getInstance().getSessionBizStatus(list).compose(view.getRxLifecycle()).subscribe(new Consumer<List<SessionBizStatusEntity>>() {
            @Override
            public void accept(List<SessionBizStatusEntity> entity) throws Exception {
                view.onSessionStatusLoaded(entity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                view.onSessionStatusFailed(e);
            }
        });
    }

}
