/*
 * Pairs each workbench screen's presenter interface with the view interface it reports to. A
 * presenter method starts a load, and the view answers with one show method for the result and one
 * error method for the Throwable. Every presenter contract extends Subscribable and every view
 * contract extends BaseView. The inquiry, reception, stay-recommend, user-list and workbench pairs
 * all share the same loadData(consultId, jxyzUid) request, answered by showData or showDataError
 * with a DataBean. Only ReceptViewContract maps its callbacks onto differently named abstract
 * methods through default methods.
 */
package app.contract;

import app.base.BaseView;
import app.base.Subscribable;

import com.velderio.valmerio.bean.ConsultCustomerServiceEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.Detail2Entity;
import com.velderio.valmerio.bean.InquiryPageListEntity;
import com.velderio.valmerio.bean.NewConsultationEntity;
import com.velderio.valmerio.bean.PrivateDoctorApplyListEntity;
import com.velderio.valmerio.bean.ReceptDetailV3Entity;
import com.velderio.valmerio.bean.SessionBizStatusEntity;
import com.velderio.valmerio.bean.StayRecommendListEntity;
import com.velderio.valmerio.bean.UnreadAccidEntity;
import com.velderio.valmerio.bean.UserListEntity;
import com.velderio.valmerio.bean.WorkStatisEntity;

import java.util.List;

/**
 * MVP contracts of the workbench presenters in app.presenter2: each XPresenter implements
 * XPresenterContract and reports to XViewContract.
 */
public interface DoctorContracts {

    /**
     * Inquiry list screen: a paged, sorted load plus the shared loadData request.
     */
    interface InquiryPresenterContract extends Subscribable {

        void loadInquiryPage(int page, int take, int sort);

        /**
         * consultId is a boxed Long, so a caller may pass null; what a null means is left to the
         * implementing presenter.
         */
        void loadData(Long consultId, String jxyzUid);
    }

    /**
     * Each load above has its own pair here: showInquiryPage or showInquiryPageError answers
     * loadInquiryPage, and showData or showDataError answers loadData.
     */
    interface InquiryViewContract extends BaseView {

        void showInquiryPage(InquiryPageListEntity entity);

        void showInquiryPageError(Throwable t);

        void showData(DataBean dataBean);

        void showDataError(Throwable t);
    }

    /**
     * Reception screen: consultations of one doctor, the detail of one recipe group, and the
     * shared loadData request.
     */
    interface ReceptPresenterContract extends Subscribable {

        void loadNewConsultations(Integer doctorId);

        void loadReceptDetail(String recipeGroupId);

        void loadData(Long consultId, String jxyzUid);
    }

    /** NewHomePageFragment; ReceptPresenter's callback names forward to its methods. */
    interface ReceptViewContract extends BaseView {

        /**
         * An implementing view writes these six abstract methods. The default methods below
         * translate the show* names into them, so the view never defines the show* names itself.
         */
        void showConsultations(List<NewConsultationEntity> list);

        void handleConsultError(Throwable t);

        void openReceptDetail(ReceptDetailV3Entity entity);

        void handleRequestError(Throwable t);

        void onDataLoaded(DataBean dataBean);

        void handleReadMarkError(Throwable t);

        /**
         * Forwarding map: showNewConsultations to showConsultations, showNewConsultationsError to
         * handleConsultError, showReceptDetail to openReceptDetail, showReceptDetailError to
         * handleRequestError, showData to onDataLoaded, and showDataError to handleReadMarkError.
         * A view that overrides one of these defaults bypasses its abstract counterpart.
         */
        default void showNewConsultations(List<NewConsultationEntity> list) { showConsultations(list); }

        default void showNewConsultationsError(Throwable t) { handleConsultError(t); }

        default void showReceptDetail(ReceptDetailV3Entity entity) { openReceptDetail(entity); }

        default void showReceptDetailError(Throwable t) { handleRequestError(t); }

        default void showData(DataBean dataBean) { onDataLoaded(dataBean); }

        default void showDataError(Throwable t) { handleReadMarkError(t); }
    }

    /**
     * Standalone form of the session-status load; WorkbenchPresenterContract declares the same
     * method with the same signature.
     */
    interface SessionStatusPresenterContract extends Subscribable {

        /**
         * Goes in with a list of UnreadAccidEntity and comes back on showSessionStatus as a list
         * of SessionBizStatusEntity.
         */
        void loadSessionStatus(List<UnreadAccidEntity> accids);
    }

    interface SessionStatusViewContract extends BaseView {

        void showSessionStatus(List<SessionBizStatusEntity> list);

        void showSessionStatusError(Throwable t);
    }

    interface StayRecommendPresenterContract extends Subscribable {

        /**
         * Paged like loadInquiryPage but with no sort argument.
         */
        void loadStayRecommend(int page, int take);

        void loadData(Long consultId, String jxyzUid);
    }

    interface StayRecommendViewContract extends BaseView {

        void showStayRecommend(StayRecommendListEntity entity);

        void showStayRecommendError(Throwable t);

        void showData(DataBean dataBean);

        void showDataError(Throwable t);
    }

    interface UserListPresenterContract extends Subscribable {

        void loadUserList(Integer doctorId);

        /**
         * Takes a user id, unlike loadUserList, which takes a doctor id; the answer is one
         * Detail2Entity on showDetail2.
         */
        void loadDetail2(Integer userId);

        void loadData(Long consultId, String jxyzUid);
    }

    interface UserListViewContract extends BaseView {

        void showUserList(List<UserListEntity> list);

        void showUserListError(Throwable t);

        void showDetail2(Detail2Entity entity);

        void showDetail2Error(Throwable t);

        void showData(DataBean dataBean);

        void showDataError(Throwable t);
    }

    /**
     * The widest contract: five loads, each with its own show/error pair in WorkbenchViewContract,
     * so one failing load does not hide the results of the others.
     */
    interface WorkbenchPresenterContract extends Subscribable {

        /**
         * loadWorkStatis and loadCustomerService take no arguments; whatever scope they use is
         * resolved inside the presenter.
         */
        void loadWorkStatis();

        void loadSessionStatus(List<UnreadAccidEntity> accids);

        void loadData(Long consultId, String jxyzUid);

        void loadPrivateDoctorApplies(Integer doctorId);

        void loadCustomerService();
    }

    interface WorkbenchViewContract extends BaseView {

        void showWorkStatis(WorkStatisEntity entity);

        void showWorkStatisError(Throwable t);

        void showSessionStatus(List<SessionBizStatusEntity> list);

        void showSessionStatusError(Throwable t);

        void showData(DataBean dataBean);

        void showDataError(Throwable t);

        void showPrivateDoctorApplies(List<PrivateDoctorApplyListEntity> list);

        void showPrivateDoctorAppliesError(Throwable t);

        void showCustomerService(ConsultCustomerServiceEntity entity);

        void showCustomerServiceError(Throwable t);
    }
}
