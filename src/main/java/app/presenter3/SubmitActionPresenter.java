/*
 * Sends a remark for one user through remarkUser and reports the result to PatientRemarkView,
 * keeping no state beyond the view.
 */
package app.presenter3;

import app.base.BasePresenter;
import com.velderio.valmerio.bean.DataBean;
import valmerio.api.ValmeRioRepository;
import contract.FlockContract;
import io.reactivex.functions.Consumer;

public class SubmitActionPresenter extends BasePresenter<FlockContract.PatientRemarkView> implements FlockContract.PatientRemarkPresenter {
    public SubmitActionPresenter(FlockContract.PatientRemarkView view) {
        super(view);
    }

    /**
     * memberId is a String here, while other presenters pass member ids as Integer. The three
     * values reach remarkUser in the same order, including a null muteHours, without validation.
     */
    @Override
    public void submitAction(String memberId, Integer muteHours, String customRemark) {
        // 调用远程仓库提交请求，并绑定页面生命周期后处理结果
        ValmeRioRepository.getInstance()
                .remarkUser(memberId, muteHours, customRemark)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean bean) throws Exception {
                        // 提交成功后回调给 UI
                        view.showSubmitResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 提交失败后回调错误提示
                        view.showSubmitError(throwable);
                    }
                });
    }
}
