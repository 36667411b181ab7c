/*
 * Sends a service status update through PrivateDoctorApi and passes the resulting DataBean, or the
 * error, back to the review view.
 */
package app.presenter4;

import app.base.BasePresenter;

import com.velderio.valmerio.bean.DataBean;

import contracts.PrivateDoctorContract;

import io.reactivex.functions.Consumer;

import privatedoctor.PrivateDoctorApi;

public class DoctorReviewPresenter extends BasePresenter<PrivateDoctorContract.DoctorReviewView> implements PrivateDoctorContract.DoctorReviewActions {

    public DoctorReviewPresenter(PrivateDoctorContract.DoctorReviewView view) {
        super(view);
    }

    @Override
    public void updateStatus(Integer serviceId, String status) {
        // The view's lifecycle transformer ends this request with the screen. The Disposable
        // returned by subscribe is not kept, so unsubscribe does not cancel it.
        PrivateDoctorApi.getInstance().updateStatus(serviceId, status).compose(view.getRxLifecycle()).subscribe(new Consumer<DataBean>() {
            @Override
            public void accept(DataBean entity) throws Exception {
                view.onStatusUpdated(entity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.onStatusUpdateFailed(throwable);
            }
        });
    }
}
