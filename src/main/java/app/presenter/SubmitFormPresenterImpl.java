/*
 * Submits patient profile edits through DoctorRepository in two forms. onRecordSaved calls
 * updatePatientDetailV2 with the patient id plus visibility flags and yes/no answers.
 * onRecordUpdated calls updatePatientDetail with a field set that has no patient id. Each call is
 * bound to the view's lifecycle transformer and reports through its own callback pair: onData and
 * onError for the first, and onDataLoaded and onLoadError for the second.
 */
package app.presenter;

import com.velderio.valmerio.bean.DataBean;

import app.base.BasePresenter;
import app.api.callback.DoctorApiCallbacks;
import app.chat.DoctorRepository;

import io.reactivex.functions.Consumer;

public class SubmitFormPresenterImpl extends BasePresenter<DoctorApiCallbacks.JobTitleErrorCallback>
        implements DoctorApiCallbacks.MedicalRecordUpdateCallback {

    public SubmitFormPresenterImpl(DoctorApiCallbacks.JobTitleErrorCallback view) { super(view); }

    @Override
    public void onRecordSaved(String patientName, Boolean nameShow, String patientPhone, Boolean phoneShow,
                              String patientAreas, Integer patientAge, Integer patientHeight,
                              Integer patientWeight, Boolean patientMarriage, Integer patientCulture,
                              Boolean patientSmoking, Integer patientWine, Boolean patientPregnancy,
                              String patientAllergic, Boolean isPatientAllergic, String patientMedicalHistory,
                              Boolean isPatientMedicalHistory, Integer patientId) {
        // All eighteen arguments are forwarded positionally in declaration order. Same-type
        // neighbours such as patientAge, patientHeight and patientWeight, or nameShow and
        // phoneShow, would still compile if swapped. The Boolean and Integer values are boxed and
        // passed without null checks.
        DoctorRepository.getInstance()
                .updatePatientDetailV2(patientName, nameShow, patientPhone, phoneShow, patientAreas, patientAge,
                        patientHeight, patientWeight, patientMarriage, patientCulture, patientSmoking,
                        patientWine, patientPregnancy, patientAllergic, isPatientAllergic,
                        patientMedicalHistory, isPatientMedicalHistory, patientId)
                .compose(view.getRxLifecycle())
                .subscribe(
                        new Consumer<DataBean>() {
                            @Override public void accept(DataBean response) throws Exception {
                                view.onData(response);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override public void accept(Throwable throwable) throws Exception {
                                view.onError(throwable);
                            }
                        }
                );
    }

    @Override
    public void onRecordUpdated(String patientName, String patientGender, String patSfzh,
                                Integer patientCulture, Integer patientNativePlace, Integer patientNation,
                                Integer patientWedlock, Integer patientJob, String patientAreas,
                                Integer patientAge, String patientPhone, String patientMedicalHistory) {
        // This form takes twelve arguments and no patient id. patientCulture, patientNativePlace,
        // patientNation, patientWedlock and patientJob are consecutive Integers, so their order is
        // not checked by the compiler. Results go to onDataLoaded and onLoadError, not to onData
        // and onError.
        DoctorRepository.getInstance()
                .updatePatientDetail(patientName, patientGender, patSfzh, patientCulture, patientNativePlace,
                        patientNation, patientWedlock, patientJob, patientAreas, patientAge,
                        patientPhone, patientMedicalHistory)
                .compose(view.getRxLifecycle())
                .subscribe(
                        new Consumer<DataBean>() {
                            @Override public void accept(DataBean response) throws Exception {
                                view.onDataLoaded(response);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override public void accept(Throwable throwable) throws Exception {
                                view.onLoadError(throwable);
                            }
                        }
                );
    }

}
