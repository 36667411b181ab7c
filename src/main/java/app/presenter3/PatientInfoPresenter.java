/*
 * Saves edits to a team's basic information through one call to updateTeamBaseManage and reports
 * the outcome to PatientInfoView.
 */
package app.presenter3;

import app.base.BasePresenter;
import com.velderio.valmerio.bean.DataBean;
import valmerio.api.ValmeRioRepository;
import contract.FlockContract;
import io.reactivex.functions.Consumer;

public class PatientInfoPresenter extends BasePresenter<FlockContract.PatientInfoView> implements FlockContract.PatientInfoPresenter {
    public PatientInfoPresenter(FlockContract.PatientInfoView view) {
        super(view);
    }

    /**
     * Arguments are placed by position, not by name: desc goes in the second slot, name in the
     * third, doctorAvatar in the seventh, activated in the eighth and healthyId in the ninth, with
     * the rest null. Reordering them changes which parameter of updateTeamBaseManage receives each
     * value.
     */
    @Override
    public void updatePatientInfo(String name, String desc,
                                  String doctorAvatar, Boolean activated, Integer healthyId) {
        // 调用远程仓库提交修改，并绑定页面生命周期后处理结果
        ValmeRioRepository.getInstance().updateTeamBaseManage(null, desc, name, null, null, null, doctorAvatar, activated, healthyId)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean bean) throws Exception {
                        // 修改成功后回调给 UI
                        view.showUpdateResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 修改失败后回调错误提示
                        view.showUpdateError(throwable);
                    }
                });
    }
}
