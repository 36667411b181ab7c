/*
 * Sends two kinds of patient form request and reports each result to one view. archiveReceptForm
 * by key and id returns a DataBean that goes to onData. getInquiryFormInfo by patient id and type
 * returns a DataArrangementEntity that goes to onArranged. Each stream is composed with the view's
 * getRxLifecycle transformer and has its own error callback, so a failure in one request never
 * reaches the other's handler.
 */
package app.presenter;

import app.base.BasePresenter;
import app.api.callback.DoctorApiCallbacks;
import app.chat.DoctorRepository;
import com.velderio.valmerio.bean.DataArrangementEntity;
import com.velderio.valmerio.bean.DataBean;
import io.reactivex.functions.Consumer;

public class DataArrangementPresenter extends BasePresenter<DoctorApiCallbacks.DataArrangeResultCallback> implements DoctorApiCallbacks.PatientRangeCallback {

    public DataArrangementPresenter(DoctorApiCallbacks.DataArrangeResultCallback view) {
        super(view);
    }

    @Override
    public void onChanged(String key, Integer id) {
        // key and id are forwarded in that order as given, a null id included, and nothing is
        // checked here.
        DoctorRepository.getInstance()
                .archiveReceptForm(key,id)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean dataBean) throws Exception {
                        view.onData(dataBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onError(throwable);
                    }
                });
    }

    @Override
    public void onRangeUpdated(Integer patientId, Integer type) {
        // patientId goes first and type second; failures go to onArrangeError rather than onError.
        DoctorRepository.getInstance()
                .getInquiryFormInfo(patientId,type)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<DataArrangementEntity>() {
                    @Override
                    public void accept(DataArrangementEntity dataArrangementEntity) throws Exception {
                        view.onArranged(dataArrangementEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onArrangeError(throwable);
                    }
                });
    }
}
