/*
 * Fetches one page of patients through DoctorRepository.getMyPatientsPage, composed with the
 * view's getRxLifecycle transformer. It reports the page entity to onPatientList or the error to
 * onListError.
 */
package app.presenter;

import app.base.BasePresenter;
import app.api.callback.DoctorApiCallbacks;
import app.chat.DoctorRepository;
import com.velderio.valmerio.bean.MinePatientListEntity;
import io.reactivex.functions.Consumer;

public class MinePatientPresenter extends BasePresenter<DoctorApiCallbacks.MinePatientListErrorCallback> implements DoctorApiCallbacks.RangeCallback {

    public MinePatientPresenter(DoctorApiCallbacks.MinePatientListErrorCallback view) {
        super(view);
    }

    @Override
    public void onRangeChanged(Integer page, Integer size, String link) {
        // The call and routing match MinePatientPagePresenter.onImageUploaded, with the third
        // argument named link. Values pass on in order without checks, so a null page or size
        // reaches the repository as null.
        DoctorRepository.getInstance().getMyPatientsPage(page,size,link).compose(view.getRxLifecycle())
                .subscribe(new Consumer<MinePatientListEntity>() {
                    @Override
                    public void accept(MinePatientListEntity minePatientListEntity) throws Exception {
                        view.onPatientList(minePatientListEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onListError(throwable);
                    }
                });
    }
}
