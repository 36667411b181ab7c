/*
 * Runs two separate requests for a view. One uploads a file through UserRepository. The other
 * saves an image record from an upload URL, a path and a file type through DoctorRepository. The
 * presenter does not chain them, so saveImage receives whatever upUrl the caller passes, and the
 * two may be issued in any order. Each reports to its own callback pair through the view's
 * lifecycle transformer.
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

public class UploadPresenterImpl extends BasePresenter<DoctorApiCallbacks.UploadResultCallback>
        implements DoctorApiCallbacks.FileUploadCallback {

    public UploadPresenterImpl(DoctorApiCallbacks.UploadResultCallback view) { super(view); }
    @Override
    public void onFileUploaded(File file, String path) {
        // Upload success goes to onUploaded and upload failure to onUploadError, separate from the
        // image-save callbacks.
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
    public void onUploadProgress(String upUrl, String path, Integer fileType) {
        // fileType is a boxed Integer passed on unchecked. Success comes back as a plain DataBean
        // through onData, and failure through onError.
        DoctorRepository.getInstance().saveImage(upUrl, path, fileType)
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
