/*
 * Requests the prescription detail for one drug id through DoctorRepository.getPrescribeDetail. It
 * passes the entity to onPrescription, or the Throwable to onError.
 */
package app.presenter;

import com.velderio.valmerio.bean.PrescribingDetailEntity;

import app.base.BasePresenter;
import app.api.callback.DoctorApiCallbacks;
import app.chat.DoctorRepository;

import io.reactivex.functions.Consumer;

public class PrescribingDetailPresenterImpl extends BasePresenter<DoctorApiCallbacks.PrescriptionCallback>
        implements DoctorApiCallbacks.ItemCountCallback {

    public PrescribingDetailPresenterImpl(DoctorApiCallbacks.PrescriptionCallback view) { super(view); }

    @Override
    public void onCount(Integer drugId) {
        // Each onCount call starts a new request and earlier ones are not cancelled. After
        // repeated calls, the view may receive results in whatever order the responses arrive.
        DoctorRepository.getInstance().getPrescribeDetail(drugId)
                .compose(view.getRxLifecycle())
                .subscribe(
                        new Consumer<PrescribingDetailEntity>() {
                            @Override public void accept(PrescribingDetailEntity response) throws Exception {
                                view.onPrescription(response);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override public void accept(Throwable throwable) throws Exception {
                                view.onError(throwable);
                            }
                        }
                );
    }

}
