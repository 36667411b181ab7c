/*
 * Presenter for a private-doctor service detail screen. It loads the progress list and the server
 * detail through PrivateDoctorApi, and sends an accept action through DoctorRepository. Each call
 * composes the view's lifecycle transformer and forwards its result or error to its own pair of
 * view callbacks, so the three requests run independently and may finish in any order.
 */
package app.presenter4;

import app.base.BasePresenter;
import app.chat.DoctorRepository;

import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.PrivateDoctorProgressFinishEntity;
import com.velderio.valmerio.bean.PrivateDoctorServerDetailEntity;

import contracts.PrivateDoctorContract;

import io.reactivex.functions.Consumer;

import java.util.List;

import privatedoctor.PrivateDoctorApi;

public class PrivateDoctorDetailPresenter extends BasePresenter<PrivateDoctorContract.PrivateDoctorDetailView> implements PrivateDoctorContract.PrivateDoctorDetailActions {

    public PrivateDoctorDetailPresenter(PrivateDoctorContract.PrivateDoctorDetailView view) {
        super(view);
    }

    @Override
    public void loadProgressList(Integer serviceId) {
        // All progress entries arrive as one List in a single callback.
        PrivateDoctorApi.getInstance().getProgressList(serviceId).compose(view.getRxLifecycle()).subscribe(new Consumer<List<PrivateDoctorProgressFinishEntity>>() {
            @Override
            public void accept(List<PrivateDoctorProgressFinishEntity> entity) throws Exception {
                view.onProgressListLoaded(entity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                view.onProgressListFailed(e);
            }
        });
    }

    @Override
    public void acceptService(Long orderNo, String too) {
        // Accepting a service calls DoctorRepository.markMessageRead with orderNo and too, and
        // onServiceAccepted receives the DataBean that call emits.
        DoctorRepository.getInstance().markMessageRead(orderNo, too).compose(view.getRxLifecycle()).subscribe(new Consumer<DataBean>() {
            @Override
            public void accept(DataBean entity) throws Exception {
                view.onServiceAccepted(entity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                view.onServiceAcceptFailed(e);
            }
        });
    }

    @Override
    public void loadServerDetail(String serviceId) {
        // serviceId is a String here, while loadProgressList takes an Integer, so callers holding
        // a numeric id must convert it first.
        PrivateDoctorApi.getInstance().getServerDetail(serviceId).compose(view.getRxLifecycle()).subscribe(new Consumer<PrivateDoctorServerDetailEntity>() {
            @Override
            public void accept(PrivateDoctorServerDetailEntity entity) throws Exception {
                view.onServerDetailLoaded(entity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                view.onServerDetailFailed(e);
            }
        });
    }

}
