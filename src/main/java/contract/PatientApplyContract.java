/*
 * Declares the four requests of the application detail screen and the callbacks that screen
 * implements. ApplyView adapts PrivateDoctorContract.PatientApplyView: each of its eight defaults
 * forwards one callback to one abstract screen method with the same argument. The screen therefore
 * writes eight methods.
 */
package contract;

import com.velderio.valmerio.bean.CallPhoneEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.PatientApplyServerDetailEntity;

import app.base.Subscribable;
import contracts.PrivateDoctorContract;

/**
 * MVP contract of PatientApplyServerDetailActivity. Its presenter is
 * app.presenter4.PatientApplyPresenter (PrivateDoctorContract.PatientApplyActions, a subtype of
 * {@link Presenter}), which reports to it as a PrivateDoctorContract.PatientApplyView.
 */
public interface PatientApplyContract {

    interface Presenter extends Subscribable {

        void loadApplyDetail(Integer serviceId);

        void acceptApply(Integer id);

        void callPhone(Integer patientId, Integer serviceId);

        void unbindPhone(Integer bindId);
    }

    /**
     * Each abstract method here is the target of exactly one default below.
     */
    interface ApplyView extends PrivateDoctorContract.PatientApplyView {

        void showDetail(PatientApplyServerDetailEntity entity);

        void onRefuseError(Throwable t);

        void onAcceptSuccess(DataBean dataBean);

        void onAcceptError(Throwable t);

        void onCallPhoneReady(CallPhoneEntity entity);

        void onBindError(Throwable t);

        void onUnbindSuccess(DataBean dataBean);

        void onUnbindError(Throwable t);

        @Override
        default void onApplyDetailLoaded(PatientApplyServerDetailEntity entity) { showDetail(entity); }

        /**
         * A failed detail load surfaces in onRefuseError.
         */
        @Override
        default void onApplyDetailFailed(Throwable t) { onRefuseError(t); }

        /**
         * PatientApplyActions.acceptApply calls loadPatientInfo, and this default maps
         * onPatientInfoLoaded to onAcceptSuccess. Together they carry the screen's accept request
         * and its result across the two naming schemes.
         */
        @Override
        default void onPatientInfoLoaded(DataBean dataBean) { onAcceptSuccess(dataBean); }

        @Override
        default void onPatientInfoFailed(Throwable t) { onAcceptError(t); }

        @Override
        default void onCallPhoneBound(CallPhoneEntity entity) { onCallPhoneReady(entity); }

        @Override
        default void onCallPhoneFailed(Throwable t) { onBindError(t); }

        /**
         * Likewise, unbindPhone forwards to loadStatus, and this default maps onCallPhoneUnbound
         * to onUnbindSuccess.
         */
        @Override
        default void onCallPhoneUnbound(DataBean dataBean) { onUnbindSuccess(dataBean); }

        @Override
        default void onCallPhoneUnbindFailed(Throwable t) { onUnbindError(t); }
    }
}
