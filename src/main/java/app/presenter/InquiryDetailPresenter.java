/*
 * Loads one inquiry detail record by id through DoctorRepository.getInquiryInfo and hands it to
 * the view's onInquiriesDetail, or hands the Throwable to onError. The stream is composed with the
 * view's getRxLifecycle transformer before it is subscribed.
 */
package app.presenter;

import app.base.BasePresenter;
import app.api.callback.DoctorApiCallbacks;
import app.chat.DoctorRepository;
import com.velderio.valmerio.bean.InquiriesInformationDetailEntity;
import io.reactivex.functions.Consumer;

public class InquiryDetailPresenter extends BasePresenter<DoctorApiCallbacks.InquiriesDetailCallback> implements DoctorApiCallbacks.HeightCallback {

    public InquiryDetailPresenter(DoctorApiCallbacks.InquiriesDetailCallback view) {
        super(view);
    }

    @Override
    public void onHeightChanged(Integer id) {
        // The id is forwarded as given, null included; each call starts a new request and keeps no
        // earlier result.
        DoctorRepository.getInstance()
                .getInquiryInfo(id)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<InquiriesInformationDetailEntity>() {
                    @Override
                    public void accept(InquiriesInformationDetailEntity inquiriesInformationDetailEntity) throws Exception {
                        view.onInquiriesDetail(inquiriesInformationDetailEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onError(throwable);
                    }
                });
    }
}
