/*
 * Declares presenter and view interfaces for the private-doctor flows. Some pairs are used as
 * declared. Others bridge names: an empty *Actions subtype adds nothing to a screen-facing
 * presenter type, and a view subtype gives bodies to the callbacks so they forward to the screen's
 * own methods. PatientApplyActions extends PatientApplyContract.Presenter, and
 * PatientApplyContract.ApplyView extends PatientApplyView, so the two contracts depend on each
 * other. Rename on both sides at once.
 */
package contracts;

import app.base.BaseView;
import app.base.Subscribable;

import com.velderio.valmerio.bean.CallPhoneEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.PatientApplyServerDetailEntity;
import com.velderio.valmerio.bean.PrivateDoctorApplyListEntity;
import com.velderio.valmerio.bean.PrivateDoctorProgressFinishEntity;
import com.velderio.valmerio.bean.PrivateDoctorServerDetailEntity;
import com.velderio.valmerio.bean.PrivateDoctorToBeAcceptedEntity;
import com.velderio.valmerio.bean.SessionBizStatusEntity;
import com.velderio.valmerio.bean.UnreadAccidEntity;

import contract.PatientApplyContract;

import java.util.List;

/**
 * MVP contract of the private-doctor screens. The presenters in app.presenter4 implement the
 * *Actions interfaces and report to the *View interfaces; the screens' own interfaces
 * (ApplyListPresenter, TeamListPresenter/TeamListView, PatientApplyContract) are super- or
 * sub-types of these, and forward the presenters' callback names to the screens' methods.
 */
public interface PrivateDoctorContract {

    /** PatientApplyFragment's presenter type. */
    interface ApplyListPresenter extends Subscribable {

        /**
         * status is a boxed Integer, so callers can pass null.
         */
        void loadApplyList(Integer status);
    }

    /** PrivateDoctorApplyPresenter. */
    interface ApplyListActions extends ApplyListPresenter {
    }

    /** PatientApplyFragment. */
    interface ApplyListView extends BaseView {

        void showApplyList(List<PrivateDoctorApplyListEntity> list);

        void onError(Throwable t);

        /**
         * These two defaults give bodies to onApplyListLoaded and onApplyListFailed that forward
         * to showApplyList and onError. An implementer writes only those two targets.
         */
        default void onApplyListLoaded(List<PrivateDoctorApplyListEntity> list) { showApplyList(list); }

        default void onApplyListFailed(Throwable t) { onError(t); }
    }

    /**
     * PatientApplyPresenter. PatientApplyServerDetailActivity asks to accept the application and to
     * unbind the call phone under other names than the presenter's.
     */
    interface PatientApplyActions extends PatientApplyContract.Presenter {

        /**
         * This redeclares loadApplyDetail, which is already abstract in the parent, so it changes
         * nothing for implementers.
         */
        @Override
        void loadApplyDetail(Integer serviceId);

        /**
         * This is a new request that the parent lacks. acceptApply below forwards to it.
         */
        void loadPatientInfo(Integer patientId);

        @Override
        void callPhone(Integer patientId, Integer serviceId);

        /**
         * This takes an orderNo. unbindPhone below passes its bindId into this parameter
         * unchanged.
         */
        void loadStatus(Integer orderNo);

        /**
         * acceptApply(7) calls loadPatientInfo(7). A presenter implementing this interface
         * supplies loadPatientInfo and inherits acceptApply.
         */
        @Override
        default void acceptApply(Integer id) { loadPatientInfo(id); }

        /**
         * unbindPhone(3) calls loadStatus(3). An override of unbindPhone would stop that forward.
         */
        @Override
        default void unbindPhone(Integer bindId) { loadStatus(bindId); }
    }

    interface PatientApplyView extends BaseView {

        void onApplyDetailLoaded(PatientApplyServerDetailEntity entity);

        void onApplyDetailFailed(Throwable t);

        void onPatientInfoLoaded(DataBean dataBean);

        void onPatientInfoFailed(Throwable t);

        void onCallPhoneBound(CallPhoneEntity entity);

        void onCallPhoneFailed(Throwable t);

        void onCallPhoneUnbound(DataBean dataBean);

        void onCallPhoneUnbindFailed(Throwable t);
    }

    /** PrivateDoctorPresenter, for PrivateDoctorApplyActivity. */
    interface PrivateDoctorActions extends Subscribable {

        /**
         * This has the same signature as ApplyListPresenter.loadApplyList, but
         * PrivateDoctorActions is not a subtype of it. The two cannot stand in for each other.
         */
        void loadApplyList(Integer status);

        void count();

        /**
         * This takes a list of UnreadAccidEntity and is paired in the view with a list of
         * SessionBizStatusEntity.
         */
        void checkUnread(List<UnreadAccidEntity> list);
    }

    interface PrivateDoctorView extends BaseView {

        void onApplyListLoaded(List<PrivateDoctorApplyListEntity> list);

        void onApplyListFailed(Throwable t);

        void onCountLoaded(PrivateDoctorToBeAcceptedEntity entity);

        void onCountFailed(Throwable t);

        void onSessionStatusLoaded(List<SessionBizStatusEntity> list);

        void onSessionStatusFailed(Throwable t);
    }

    /** PrivateDoctorTeamListFragment's presenter type. */
    interface TeamListPresenter extends Subscribable {

        void loadProgressList(Integer status);

        /**
         * time is a boxed Long here, unlike the primitive long of the similar unread requests in
         * FlockContract.
         */
        void acceptService(Long time, String serverId);

        void loadServerDetail(String serverNo);
    }

    /** PrivateDoctorDetailPresenter. */
    interface PrivateDoctorDetailActions extends TeamListPresenter {
    }

    /**
     * Every method here is abstract. TeamListView below gives all six a body.
     */
    interface PrivateDoctorDetailView extends BaseView {

        void onProgressListLoaded(List<PrivateDoctorProgressFinishEntity> list);

        void onProgressListFailed(Throwable t);

        void onServiceAccepted(DataBean dataBean);

        void onServiceAcceptFailed(Throwable t);

        void onServerDetailLoaded(PrivateDoctorServerDetailEntity entity);

        void onServerDetailFailed(Throwable t);
    }

    /** PrivateDoctorTeamListFragment. */
    interface TeamListView extends PrivateDoctorDetailView {

        /**
         * The screen implements these six methods. The defaults below map each
         * PrivateDoctorDetailView callback onto one of them, with the same argument.
         */
        void showTeamList(List<PrivateDoctorProgressFinishEntity> list);

        void onLoadError(Throwable t);

        void onDataLoaded(DataBean dataBean);

        void onRefreshError(Throwable t);

        void showServerDetail(PrivateDoctorServerDetailEntity entity);

        void onNetError(Throwable t);

        @Override
        default void onProgressListLoaded(List<PrivateDoctorProgressFinishEntity> list) { showTeamList(list); }

        @Override
        default void onProgressListFailed(Throwable t) { onLoadError(t); }

        /**
         * An accepted-service result is forwarded to onDataLoaded, and its failure to
         * onRefreshError.
         */
        @Override
        default void onServiceAccepted(DataBean dataBean) { onDataLoaded(dataBean); }

        @Override
        default void onServiceAcceptFailed(Throwable t) { onRefreshError(t); }

        @Override
        default void onServerDetailLoaded(PrivateDoctorServerDetailEntity entity) { showServerDetail(entity); }

        /**
         * A server-detail failure surfaces in onNetError.
         */
        @Override
        default void onServerDetailFailed(Throwable t) { onNetError(t); }
    }

    /** DoctorReviewPresenter, for PrivateDoctorServerApplyrefuseActivity. */
    interface DoctorReviewActions extends Subscribable {

        /**
         * status is passed as a String, and serviceId is a boxed Integer.
         */
        void updateStatus(Integer serviceId, String status);
    }

    interface DoctorReviewView extends BaseView {

        void onStatusUpdated(DataBean dataBean);

        void onStatusUpdateFailed(Throwable t);
    }
}
