/*
 * Loads the user's patient list of a given type from ValmeRioRepository and hands the list or the
 * error to UserPatientView.
 */
package app.presenter3;

import app.base.BasePresenter;
import com.velderio.valmerio.bean.UserPatientListEntity;
import valmerio.api.ValmeRioRepository;
import contract.FlockContract;
import io.reactivex.functions.Consumer;
import java.util.List;

public class UserPatientPresenter extends BasePresenter<FlockContract.UserPatientView> implements FlockContract.UserPatientPresenter {
    public UserPatientPresenter(FlockContract.UserPatientView view) {
        super(view);
    }

    /**
     * type is forwarded unchanged, so a null or unknown value reaches the repository. If the
     * request completes without emitting, neither view callback runs, because no completion
     * handler is supplied.
     */
    @Override
    public void loadUserPatients(Integer type) {
        // 调用远程仓库查询列表，并绑定页面生命周期后处理结果
        ValmeRioRepository.getInstance().getUserPatientList(type)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<List<UserPatientListEntity>>() {
                    @Override
                    public void accept(List<UserPatientListEntity> list) throws Exception {
                        // 查询成功后把列表传回 UI
                        view.showUserPatients(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 查询失败后传递异常给 UI
                        view.showUserPatientsError(throwable);
                    }
                });
    }
}
