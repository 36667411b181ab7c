/*
 * Saves a custom remark and a validity time through updateTeamBaseManage and reports the outcome
 * to the ModifyFlockNameView passed in.
 */
package app.presenter3;

import app.base.BasePresenter;
import com.velderio.valmerio.bean.DataBean;
import valmerio.api.ValmeRioRepository;
import contract.FlockContract;
import io.reactivex.functions.Consumer;

public class PatientRemarkPresenter extends BasePresenter<FlockContract.ModifyFlockNameView> implements FlockContract.ModifyFlockNamePresenter {
    public PatientRemarkPresenter(FlockContract.ModifyFlockNameView view) {
        super(view);
    }

    /**
     * customRemark goes in the sixth slot and validityTime in the seventh, with every other slot
     * null; ChatPresenter puts username and validityTime in those same two slots.
     */
    @Override
    public void updateRemark(String validityTime, String customRemark) {
        // 调用远程仓库提交修改，并绑定页面生命周期后处理结果
        ValmeRioRepository.getInstance().updateTeamBaseManage(null, null, null, null, null, customRemark, validityTime, null, null)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean bean) throws Exception {
                        // 修改成功后回调给 UI
                        view.showRemarkResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 修改失败后回调错误提示
                        view.showRemarkError(throwable);
                    }
                });
    }
}
