/*
 * Asks DoctorRepository for imaging data and reports to one view. getMedicineImage with an image
 * id and url yields a single String for onImaging, and getImagingDataList with a patient id yields
 * a list for onImagingList. Both streams go through the view's getRxLifecycle transformer before
 * subscribing, and each has its own error callback.
 */
package app.presenter;

import app.base.BasePresenter;
import app.api.callback.DoctorApiCallbacks;
import app.chat.DoctorRepository;
import com.velderio.valmerio.bean.ImagingDataListEntity;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ImagingPresenter extends BasePresenter<DoctorApiCallbacks.ImagingCallback> implements DoctorApiCallbacks.StringPairCallback {


    public ImagingPresenter(DoctorApiCallbacks.ImagingCallback view) {
        super(view);
    }

    @Override
    public void onPairSaved(String imageId, String imageUrl) {
        // imageId and imageUrl are forwarded in this order as given; the emitted String goes to
        // onImaging as is, and failures go to onLoadError.
        DoctorRepository.getInstance()
                .getMedicineImage(imageId,imageUrl)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String str) throws Exception {
                        view.onImaging(str);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onLoadError(throwable);
                    }
                });
    }

    @Override
    public void onCount(Integer patientId) {
        // The list for patientId is handed to onImagingList as received, even when empty; failures
        // go to onError, not onLoadError.
        DoctorRepository.getInstance()
                .getImagingDataList(patientId)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<List<ImagingDataListEntity>>() {
                    @Override
                    public void accept(List<ImagingDataListEntity> imagingDataListEntities) throws Exception {
                        view.onImagingList(imagingDataListEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onError(throwable);
                    }
                });
    }
}
