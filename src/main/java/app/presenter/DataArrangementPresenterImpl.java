/*
 * Loads two kinds of form data through DoctorRepository for one view. onCount fetches the archive
 * detail for a form, and onRangeUpdated fetches the form info for a form and patient. Each request
 * is bound to the view's lifecycle transformer and reports to its own pair of view callbacks. The
 * two are independent, so they may run in either order or at once.
 */
package app.presenter;

import com.velderio.valmerio.bean.DataArrangementEntity;
import com.velderio.valmerio.bean.SortOutDataEntity;

import app.base.BasePresenter;
import app.api.callback.DoctorApiCallbacks;
import app.chat.DoctorRepository;

import io.reactivex.functions.Consumer;

public class DataArrangementPresenterImpl extends BasePresenter<DoctorApiCallbacks.DataArrangementCallback>
        implements DoctorApiCallbacks.PatientCountCallback {
    public DataArrangementPresenterImpl(DoctorApiCallbacks.DataArrangementCallback view) { super(view); }

    @Override
    public void onCount(Integer formId) {
        DoctorRepository.getInstance().getInquiryArchiveDetail(formId)
                .compose(view.getRxLifecycle())
                .subscribe(
                        new Consumer<SortOutDataEntity>() {
                            @Override public void accept(SortOutDataEntity response) throws Exception {
                                view.onSortedData(response);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override public void accept(Throwable throwable) {
                                // Errors from the archive-detail request go to onSaveError.
                                // onArrangeError is used only by the form-info request.
                                view.onSaveError(throwable);
                            }
                        }
                );
    }

    @Override
    public void onRangeUpdated(Integer formId, Integer patientId) {
        // Both ids are boxed Integers passed on without a null check, and the form-info result
        // goes to onArranged.
        DoctorRepository.getInstance().getInquiryFormInfo(formId, patientId)
                .compose(view.getRxLifecycle())
                .subscribe(
                        new Consumer<DataArrangementEntity>() {
                            @Override public void accept(DataArrangementEntity response) {
                                view.onArranged(response);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override public void accept(Throwable throwable) { view.onArrangeError(throwable); }
                        }
                );
    }

}
