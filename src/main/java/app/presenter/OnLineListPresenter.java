/*
 * On a count event, requests the online medical record list for the given id from the
 * DoctorRepository singleton. The list goes to the view's onOnLineList, or the throwable to
 * onError. The stream passes through the view's getRxLifecycle transformer first.
 */
package app.presenter;

import app.api.callback.DoctorApiCallbacks;
import app.base.BasePresenter;
import app.chat.DoctorRepository;
import com.velderio.valmerio.bean.OnLineListEntity;
import io.reactivex.functions.Consumer;

import java.util.List;

public class OnLineListPresenter extends BasePresenter<DoctorApiCallbacks.OnLineListCallback> implements DoctorApiCallbacks.OwnerCountCallback {

    public OnLineListPresenter(DoctorApiCallbacks.OnLineListCallback view) {
        super(view);
    }

    @Override
    public void onCount(Integer id) {
        DoctorRepository.getInstance().getOnlineMedicalRecords(id).compose(view.getRxLifecycle()).subscribe(new Consumer<List<OnLineListEntity>>() {
            @Override
            public void accept(List<OnLineListEntity> onLineListEntities) throws Exception {
                successView().onOnLineList(onLineListEntities);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                errorView().onError(throwable);
            }
        });
    }

    /**
     * The success and error getters both return the single inherited view.
     */
    private DoctorApiCallbacks.OnLineListCallback successView() {
        return view;
    }

    private DoctorApiCallbacks.OnLineListCallback errorView() {
        return view;
    }
}
