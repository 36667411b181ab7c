/*
 * Issues one request per method and forwards its outcome to the screen, using AssistantRepository
 * for the update check and DoctorRepository for the rest. Every request passes through the view's
 * getRxLifecycle transformer. The success value then goes to a view method for that result, and
 * any error goes to a separate failure method, so the screen can tell which request failed. No
 * state is kept between calls, so the methods can be called in any order and any number of times,
 * each starting its own request.
 */
package mvp;

import com.velderio.valmerio.bean.AppUpdataEntity;
import com.velderio.valmerio.bean.BatchInfoEntity;
import com.velderio.valmerio.bean.ChkUserInSignalEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.InquiryDetailEntity;
import com.velderio.valmerio.bean.PrivateDoctorServerHomeDetailEntity;
import com.velderio.valmerio.bean.RoomInfoEntity;
import com.velderio.valmerio.bean.RoomOnByBizEntity;

import java.util.List;

import app.api.AssistantRepository;
import app.base.BasePresenter;
import app.remote.DoctorRepository;
import contract.AudioVideoRoomContract;
import io.reactivex.functions.Consumer;

/**
 * Presenter of the main screen's requests: app version, push registration, the in-call check and
 * the details an incoming video-consultation invite needs (inquiry, private-doctor service, room,
 * member info, the room to join). The call screen holds one too, for its lifecycle only.
 */
public class AudioVideoRoomPresenter extends BasePresenter<AudioVideoRoomContract.View> implements AudioVideoRoomContract.Presenter {

    public AudioVideoRoomPresenter(AudioVideoRoomContract.View view) {
        super(view);
    }

    /**
     * The call screen makes no requests of its own.
     */
    public AudioVideoRoomPresenter(AudioVideoRoomContract.AudioVideoRoomView roomView) {
        // The roomView argument is not stored, and the base presenter is given null as its view.
        super(null);
    }

    /**
     * 检查更新版本
     */
    @Override
    public void loadInitialData() {
        // The update entity reaches onAppUpdate as received; this method makes no decision about
        // whether an update is needed.
        AssistantRepository.getInstance().getAppUpdate()
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<AppUpdataEntity>() {
                    @Override
                    public void accept(AppUpdataEntity entity) throws Exception {
                        view.onAppUpdate(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Update-check errors have their own callback, so they can be handled
                        // apart from the failures of the invite requests.
                        view.onUpdateFailed(throwable);
                    }
                });
    }

    /**
     * 检查当前用户是否在信令中
     */
    @Override
    public void checkUserInSignal() {
        // No arguments are sent from here; the answer comes back only through the view.
        DoctorRepository.getInstance().getChkUserInSignal()
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<ChkUserInSignalEntity>() {
                    @Override
                    public void accept(ChkUserInSignalEntity entity) throws Exception {
                        // The entity is handed over unread; this presenter does not look at
                        // whether the user is in a call.
                        view.onUserInSignalChecked(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors of the in-call check use onPrimaryError.
                        view.onPrimaryError(throwable);
                    }
                });
    }

    /**
     * 注册推送registrationId
     */
    @Override
    public void uploadPushInfo(int pushSource, String registrationId) {
        // pushSource and registrationId are sent unchanged, and the reply is a generic DataBean
        // that goes to onDataLoaded.
        DoctorRepository.getInstance().registRegistrationId(pushSource, registrationId)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean dataBean) throws Exception {
                        view.onDataLoaded(dataBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Registration failures reach onDataFailed and are not retried here.
                        view.onDataFailed(throwable);
                    }
                });
    }

    /**
     * 批量获取云信用户信息
     */
    @Override
    public void getBatchInfo(String teamId, String accounts) {
        // accounts is one string passed through as is, so any joining of several accounts is done
        // by the caller; the reply is a list of entries for onBatchInfo.
        DoctorRepository.getInstance().getBatchInfo(teamId, accounts)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<List<BatchInfoEntity>>() {
                    @Override
                    public void accept(List<BatchInfoEntity> list) throws Exception {
                        view.onBatchInfo(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onBatchFailed(throwable);
                    }
                });
    }

    /**
     * 问诊详情
     */
    @Override
    public void getInquiryDetail(String bizId) {
        // The inquiry, private-doctor and room-info requests all take the same bizId string;
        // failures of this one are reported through onRecommendFailed.
        DoctorRepository.getInstance().getInquiryDetail(bizId)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<InquiryDetailEntity>() {
                    @Override
                    public void accept(InquiryDetailEntity entity) throws Exception {
                        view.onInquiryDetail(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onRecommendFailed(throwable);
                    }
                });
    }

    /**
     * 私人医生服务详情
     */
    @Override
    public void getPrivateDoctorDetail(String bizId) {
        DoctorRepository.getInstance().getPrivateDoctorServerDetail(bizId)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<PrivateDoctorServerHomeDetailEntity>() {
                    @Override
                    public void accept(PrivateDoctorServerHomeDetailEntity entity) throws Exception {
                        view.onPrivateDoctorDetail(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onFetchFailed(throwable);
                    }
                });
    }

    /**
     * 群的房间信息
     */
    @Override
    public void getRoomInfo(String bizId) {
        // Room-info failures are reported through onCommitFailed.
        DoctorRepository.getInstance().getRoomInfo(bizId)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<RoomInfoEntity>() {
                    @Override
                    public void accept(RoomInfoEntity entity) throws Exception {
                        view.onRoomInfo(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onCommitFailed(throwable);
                    }
                });
    }

    /**
     * 业务的房间，接听前获取
     */
    @Override
    public void getRoomOnByBiz(Object bizId, Integer bizType) {
        // bizId is typed Object and bizType Integer, and both are forwarded without checks, so a
        // null bizType reaches the repository as null.
        DoctorRepository.getInstance().getRoomOnByBiz(bizId, bizType)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<RoomOnByBizEntity>() {
                    @Override
                    public void accept(RoomOnByBizEntity entity) throws Exception {
                        view.onRoomReady(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onLoadFailed(throwable);
                    }
                });
    }
}
