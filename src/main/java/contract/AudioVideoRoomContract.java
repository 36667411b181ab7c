/*
 * Declares the request and callback types shared by the main screen and the audio-video room
 * screen. A presenter implementing Presenter overrides only the requests its screen makes. Any
 * request it leaves alone does nothing, so no View callback follows from it.
 */
package contract;

import app.base.BaseView;
import app.base.Subscribable;

import com.velderio.valmerio.bean.AppUpdataEntity;
import com.velderio.valmerio.bean.BatchInfoEntity;
import com.velderio.valmerio.bean.ChkUserInSignalEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.InfoByUidEntity;
import com.velderio.valmerio.bean.InquiryDetailEntity;
import com.velderio.valmerio.bean.PrivateDoctorServerHomeDetailEntity;
import com.velderio.valmerio.bean.RoomInfoEntity;
import com.velderio.valmerio.bean.RoomOnByBizEntity;

import java.util.List;

/**
 * MVP contract of MainActivity ({@link View}) and AudioVideoRoomActivity
 * ({@link AudioVideoRoomView}). Both type their presenter as {@link Presenter}; only MainActivity
 * makes requests, so the requests have empty defaults.
 */
public interface AudioVideoRoomContract {

    interface Presenter extends Subscribable {

        default void loadInitialData() { }

        default void checkUserInSignal() { }

        default void uploadPushInfo(int pushSource, String registrationId) { }

        default void getBatchInfo(String teamId, String accounts) { }

        default void getInquiryDetail(String bizId) { }

        default void getPrivateDoctorDetail(String bizId) { }

        default void getRoomInfo(String bizId) { }

        /**
         * bizId is typed Object, so a caller may pass a number or a string; bizType is a boxed
         * Integer and may be null.
         */
        default void getRoomOnByBiz(Object bizId, Integer bizType) { }
    }

    /** MainActivity. */
    interface View extends BaseView {

        void onAppUpdate(AppUpdataEntity entity);

        void onUpdateFailed(Throwable t);

        void onPrimaryError(Throwable t);

        void onUserInSignalChecked(ChkUserInSignalEntity entity);

        void onLoadFailed(Throwable t);

        void onRoomReady(RoomOnByBizEntity entity);

        void onBatchInfo(List<BatchInfoEntity> list);

        void onBatchFailed(Throwable t);

        void onRoomInfo(RoomInfoEntity entity);

        void onRecommendFailed(Throwable t);

        void onInquiryDetail(InquiryDetailEntity entity);

        void onPrivateDoctorDetail(PrivateDoctorServerHomeDetailEntity entity);

        void onDataLoaded(DataBean dataBean);

        void onDataFailed(Throwable t);

        void onFetchFailed(Throwable t);

        void onCommitFailed(Throwable t);
    }

    /** AudioVideoRoomActivity. */
    interface AudioVideoRoomView extends BaseView {

        /**
         * The room screen has just this one result callback and a single failure callback,
         * onError.
         */
        void onUserInfoLoaded(InfoByUidEntity entity);

        /**
         * Any failure the room presenter reports arrives here, since this view has no other
         * failure callback.
         */
        void onError(Throwable t);
    }
}
