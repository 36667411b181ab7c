/*
 * Presenter for a group chat screen where each method issues one remote request and forwards the
 * result or error to its own pair of ChatView callbacks, so the four operations are independent
 * and can be called in any order. Members for mentions come from DoctorRepository, while muzzle
 * details, the chat user index and settings updates go through ValmeRioRepository. Every request
 * passes through the view's lifecycle transformer before it is subscribed.
 */
package app.presenter3;

import app.base.BasePresenter;
import app.remote.DoctorRepository;
import com.velderio.valmerio.bean.AitTeamMumberEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.DoctorChatUserIndexEntity;
import com.velderio.valmerio.bean.ProhibitionDetailEntity;
import valmerio.api.ValmeRioRepository;
import contract.FlockContract;
import io.reactivex.functions.Consumer;
import java.util.List;

public class ChatPresenter extends BasePresenter<FlockContract.ChatView> implements FlockContract.ChatPresenter {
    public ChatPresenter(FlockContract.ChatView view) {
        super(view);
    }

    /**
     * Members come from DoctorRepository, unlike the other loads in this class, which use
     * ValmeRioRepository.
     */
    @Override
    public void loadAitMembers(String flockId) {
        DoctorRepository.getInstance().getTeamMembers(flockId)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<List<AitTeamMumberEntity>>() {
                    @Override
                    public void accept(List<AitTeamMumberEntity> list) throws Exception {
                        // Called for each emitted list; if the repository completes without
                        // emitting, neither callback runs because no completion handler is
                        // supplied.
                        view.showAitMembers(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showAitMembersError(throwable);
                    }
                });
    }

    @Override
    public void loadProhibitionDetail(String flockId, Integer memberId) {
        // Same lookup as ProhibitionPresenter.loadProhibitionDetail, but results go to ChatView
        // instead of ProhibitionView.
        ValmeRioRepository.getInstance().getCurrMuzzleDetail(flockId, memberId)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<ProhibitionDetailEntity>() {
                    @Override
                    public void accept(ProhibitionDetailEntity entity) throws Exception {
                        view.showProhibitionDetail(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showProhibitionDetailError(throwable);
                    }
                });
    }

    @Override
    public void loadChatUserIndex(Integer accountType, String targetAccountId) {
        // accountType and targetAccountId are passed through as given; a null Integer is forwarded
        // with no default substituted.
        ValmeRioRepository.getInstance().getDoctorChatUserIndex(accountType, targetAccountId)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<DoctorChatUserIndexEntity>() {
                    @Override
                    public void accept(DoctorChatUserIndexEntity entity) throws Exception {
                        view.showChatUserIndex(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showChatUserIndexError(throwable);
                    }
                });
    }

    /**
     * The eight parameters fill the first eight arguments of updateTeamBaseManage in declaration
     * order, and the ninth is always null. PatientInfoPresenter and PatientRemarkPresenter call
     * the same method with other slots set to null, so a change to its argument order affects all
     * three.
     */
    @Override
    public void updateChatSettings(Integer patientId, String avatarUrl, String customRemark, Integer muteHours, Integer patientSource, String username, String validityTime, Boolean enable) {
        // 调用远程仓库提交修改，并绑定页面生命周期后处理结果
        ValmeRioRepository.getInstance()
                .updateTeamBaseManage(patientId, avatarUrl, customRemark, muteHours, patientSource, username, validityTime, enable, null)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<DataBean>() {
                    // The DataBean is handed over as received; the presenter does not inspect it,
                    // so any success flag inside it is for the view to read.
                    @Override
                    public void accept(DataBean bean) throws Exception {
                        // 修改成功后回调给 UI
                        view.showChatSettingsResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 修改失败后回调错误提示
                        view.showChatSettingsError(throwable);
                    }
                });
    }
}
