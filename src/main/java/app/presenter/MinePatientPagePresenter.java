/*
 * Fetches one page of patients through DoctorRepository.getMyPatientsPage, composed with the
 * view's getRxLifecycle transformer. The page entity goes to onPatientList and any error to
 * onListError.
 */
package app.presenter;

import app.base.BasePresenter;
import app.api.callback.DoctorApiCallbacks;
import app.chat.DoctorRepository;
import com.velderio.valmerio.bean.MinePatientListEntity;
import io.reactivex.functions.Consumer;

public class MinePatientPagePresenter extends BasePresenter<DoctorApiCallbacks.MinePatientListCallback> implements DoctorApiCallbacks.ImageUploadCallback {


    public MinePatientPagePresenter(DoctorApiCallbacks.MinePatientListCallback view) {
        super(view);
    }

    @Override
    public void onImageUploaded(Integer page, Integer size, String path) {
        // page, size and path are forwarded in that order as given, and no paging arithmetic is
        // done here, so the caller chooses the page number and size.
        DoctorRepository.getInstance().getMyPatientsPage(page,size,path).compose(view.getRxLifecycle())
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
