/*
 * Submits a complaint about a group member. The feedback text, the group's teamNo and the member's
 * userAccountId go to ValmeRioRepository.submitFeedback. The result goes to showFeedbackResult, or
 * the error to showFeedbackError, for as long as the view's lifecycle allows.
 */
package app.presenter3;

import app.base.BasePresenter;
import com.velderio.valmerio.bean.DataBean;
import valmerio.api.ValmeRioRepository;
import contract.FlockContract;
import io.reactivex.functions.Consumer;

/**
 * 投诉用户 Presenter.
 */
public class DoctorComplaintPresenter extends BasePresenter<FlockContract.ComplaintView> implements FlockContract.ComplaintPresenter {
    public DoctorComplaintPresenter(FlockContract.ComplaintView view) {
        super(view);
    }

    @Override
    public void submitFeedback(String feedback, String teamNo, Integer userAccountId) {
        // One request per call, so calling twice sends two complaints.
        ValmeRioRepository.getInstance().submitFeedback(feedback, teamNo, userAccountId)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean bean) throws Exception {
                        view.showFeedbackResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showFeedbackError(throwable);
                    }
                });
    }
}
