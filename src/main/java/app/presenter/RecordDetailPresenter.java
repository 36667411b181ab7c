/*
 * Loads one record detail through DoctorRepository.getRecordDetail and reports the entity to
 * onRecordDetail, or the error to onError. The view's getRxLifecycle transformer is composed in
 * first.
 */
package app.presenter;

import app.base.BasePresenter;
import app.api.callback.DoctorApiCallbacks;
import app.chat.DoctorRepository;
import com.velderio.valmerio.bean.RecordDetailEntity;
import io.reactivex.functions.Consumer;

public class RecordDetailPresenter extends BasePresenter<DoctorApiCallbacks.RecordDetailCallback> implements DoctorApiCallbacks.PositionCallback {

    public RecordDetailPresenter(DoctorApiCallbacks.RecordDetailCallback view) {
        super(view);
    }

    @Override
    public void onPositionChanged(int position) {
        // position is a primitive int, so unlike the Integer ids elsewhere it can never be null,
        // and it is passed to getRecordDetail as is.
        DoctorRepository.getInstance()
                .getRecordDetail(position)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<RecordDetailEntity>() {
                    @Override
                    public void accept(RecordDetailEntity recordDetailEntity) throws Exception {
                        view.onRecordDetail(recordDetailEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onError(throwable);
                    }
                });
    }
}
