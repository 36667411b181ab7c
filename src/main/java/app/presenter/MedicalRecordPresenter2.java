/*
 * Serves two independent requests for one view: an index change loads a record detail, and a page
 * change loads a medical record query page. Each stream passes through the view's getRxLifecycle
 * transformer, and results or errors return to the same view through four getters that all return
 * it. The two error paths use different view methods: onError for the record detail and onFailure
 * for the page query.
 */
package app.presenter;

import app.api.callback.DoctorApiCallbacks;
import app.base.BasePresenter;
import app.chat.DoctorRepository;
import com.velderio.valmerio.bean.RecordDetailEntity;
import com.velderio.valmerio.bean.WriteQueryEntity;
import io.reactivex.functions.Consumer;

public class MedicalRecordPresenter2 extends BasePresenter<DoctorApiCallbacks.WriteQueryCallback> implements DoctorApiCallbacks.IndexCallback {

    public MedicalRecordPresenter2(DoctorApiCallbacks.WriteQueryCallback view) {
        super(view);
    }

    /**
     * The view's RxLifecycle is passed to compose for this request. Success goes to onRecordDetail and
     * failure to onError.
     */
    @Override
    public void onIndexChanged(Integer index) {
        DoctorRepository.getInstance().getRecordDetail(index).compose(view.getRxLifecycle()).subscribe(new Consumer<RecordDetailEntity>() {
            @Override
            public void accept(RecordDetailEntity recordDetailEntity) throws Exception {
                recordSuccessView().onRecordDetail(recordDetailEntity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                recordErrorView().onError(throwable);
            }
        });
    }



    @Override
    public void onPageChanged(Integer page) {
        // This call goes through the fully qualified doctor.api.DoctorRepository, not the imported
        // app.chat.DoctorRepository used by onIndexChanged. The page number is passed unchanged,
        // and failures go to onFailure.
        doctor.api.DoctorRepository.getInstance().getMedicalRecord(page).compose(view.getRxLifecycle()).subscribe(new Consumer<WriteQueryEntity>() {
            @Override
            public void accept(WriteQueryEntity writeQueryEntity) throws Exception {
                writeSuccessView().onWriteQuery(writeQueryEntity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                writeErrorView().onFailure(throwable);
            }
        });
    }

    private DoctorApiCallbacks.WriteQueryCallback writeSuccessView() {
        return view;
    }

    private DoctorApiCallbacks.WriteQueryCallback writeErrorView() {
        return view;
    }

    private DoctorApiCallbacks.WriteQueryCallback recordSuccessView() {
        return view;
    }

    private DoctorApiCallbacks.WriteQueryCallback recordErrorView() {
        return view;
    }
}
