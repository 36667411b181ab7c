/*
 * Runs the two requests of the data-summary edit screen and reports each back to the
 * UploadResultCallback view. uploadFile sends one file through UserRepository and hands the
 * UploadEntity to onUploaded. saveSummary sends the patient id, disease, description and picture
 * string to DoctorRepository.savePatientArchive and reports through onData. Each request is bound
 * to the view's lifecycle and has its own error callback, onUploadError or onError.
 */
package app.presenter;

import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.UploadEntity;

import java.io.File;

import app.api.callback.DoctorApiCallbacks;
import app.base.BasePresenter;
import app.chat.DoctorRepository;
import app.user.UserRepository;
import io.reactivex.functions.Consumer;

/**
 * Uploads a data summary's pictures and saves the summary as a new archive of the patient.
 */
public class DataSummarizeEditPresenter extends BasePresenter<DoctorApiCallbacks.UploadResultCallback>
        implements DoctorApiCallbacks.DataSummarizeEditPresenter {

    public DataSummarizeEditPresenter(DoctorApiCallbacks.UploadResultCallback view) {
        super(view);
    }

    @Override
    public void uploadFile(File file, String fileBizType) {
        // Handles a single file per call, so each of several files yields its own onUploaded or
        // onUploadError.
        UserRepository.getInstance().uploadFile(file, fileBizType)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<UploadEntity>() {
                    @Override
                    public void accept(UploadEntity entity) throws Exception {
                        view.onUploaded(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onUploadError(throwable);
                    }
                });
    }

    @Override
    public void saveSummary(Integer patientId, String disease, String desc, String picture) {
        // picture is a single String, so any uploaded pictures must already be folded into that
        // one value by the caller before saving.
        DoctorRepository.getInstance().savePatientArchive(patientId, disease, desc, picture)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean dataBean) throws Exception {
                        view.onData(dataBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onError(throwable);
                    }
                });
    }
}
