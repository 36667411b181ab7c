/*
 * Handles two independent requests for a medical-record screen: uploading a file through
 * UserRepository, and saving an edited medical record through DoctorRepository. Both bind to the
 * view's lifecycle transformer and report to separate callbacks. The presenter does not link them.
 * An upload result is not fed into the record's imgList, so the image list sent is whatever string
 * the caller passes.
 */
package app.presenter;

import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.UploadEntity;

import java.io.File;

import app.base.BasePresenter;
import app.api.callback.DoctorApiCallbacks;
import app.chat.DoctorRepository;
import app.user.UserRepository;

import io.reactivex.functions.Consumer;

public class RecordPresenterImpl extends BasePresenter<DoctorApiCallbacks.ImageSaveResultCallback>
        implements DoctorApiCallbacks.ImageSaveCallback {
    public RecordPresenterImpl(DoctorApiCallbacks.ImageSaveResultCallback view) { super(view); }

    @Override
    public void onFileSaved(File file, String path) {
        // Upload outcomes go to onUploaded and onUploadError, kept apart from the record save's
        // onData and onError.
        UserRepository.getInstance().uploadFile(file, path)
                .compose(view.getRxLifecycle())
                .subscribe(
                        new Consumer<UploadEntity>() {
                            @Override
                            public void accept(UploadEntity response) {
                                view.onUploaded(response);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                view.onUploadError(throwable);
                            }
                        }
                );
    }

    @Override
    public void onRecordSaved(Long diagnoseId, String name, String idCardNo, String patientId, String patientPhone,
                              String consultCommit, String doctorOpinion, String familyList, String gender,
                              String imgList, String relatesList, String tbsList,
                              Integer patientAge, Integer patientWeight) {
        // The fourteen arguments are forwarded positionally in this method's parameter order. Most
        // are Strings, so swapping two of them still compiles and sends the wrong field.
        // diagnoseId is a boxed Long and patientAge and patientWeight are boxed Integers, all
        // passed on without null checks.
        DoctorRepository.getInstance().editMedicalRecord(diagnoseId, name, idCardNo,
                patientId, patientPhone, consultCommit, doctorOpinion, familyList, gender, imgList,
                relatesList, tbsList, patientAge, patientWeight)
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

}
