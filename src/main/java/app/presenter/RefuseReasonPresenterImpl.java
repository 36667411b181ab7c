/*
 * Sends a doctor's refusal of a reception, with its reason, through DoctorRepository. The DataBean
 * result goes to onRefused and a failure goes to onRefuseError, with the request bound to the
 * view's lifecycle.
 */
package app.presenter;

import app.base.BasePresenter;
import com.velderio.valmerio.bean.DataBean;
import contract.ConsultChatContract;
import doctor.api.DoctorRepository;
import io.reactivex.functions.Consumer;

public class RefuseReasonPresenterImpl extends BasePresenter<ConsultChatContract.RefuseReasonView> implements ConsultChatContract.RefuseReasonPresenter {

    public RefuseReasonPresenterImpl(ConsultChatContract.RefuseReasonView view) {
        super(view);
    }

    @Override
    public void refuseReception(Integer receptId, String reason) {
        // receptId and reason go to the repository as given; the presenter makes no check of its
        // own on an empty reason.
        DoctorRepository.getInstance().refuseReception(receptId, reason).compose(view.getRxLifecycle()).subscribe(new Consumer<DataBean>() {
            @Override
            public void accept(DataBean dataBean) throws Exception {
                view.onRefused(dataBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.onRefuseError(throwable);
            }
        });
    }
}
