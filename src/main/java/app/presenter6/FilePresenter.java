/*
 * Routes two upload-screen actions to UserRepository: updateDisplay saves a name and a file
 * string, and uploadFile sends a java.io.File with a descriptor. Each action subscribes
 * independently and delivers its result or error to a separate pair of view methods. The two calls
 * are not chained, so a caller that needs both must invoke each one itself.
 */
package app.presenter6;

import app.base.BasePresenter;
import app.contract3.ViewContracts;
import io.reactivex.functions.Consumer;
import app.user.UserRepository;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.UploadEntity;

import java.io.File;

/**
 * File upload and saving of the related data.
 */
public class FilePresenter extends BasePresenter<ViewContracts.UploadResultView>
        implements ViewContracts.FileUploadView {

    public FilePresenter(ViewContracts.UploadResultView view) { super(view); }

    /**
     * Both strings go to updateDisplay unchanged. A DataBean leads to view.onDataSaved and an
     * error to view.onSaveFailed.
     */
    @Override
    public void onUploadStarted(String name, String file) {
        UserRepository.getInstance().updateDisplay(name, file)
                      .compose(view.getRxLifecycle())
                      .subscribe(
                          new Consumer<DataBean>() {
                              @Override
                              public void accept(DataBean r) throws Exception { view.onDataSaved(r); }
                          },
                          new Consumer<Throwable>() {
                              @Override
                              public void accept(Throwable t) throws Exception { view.onSaveFailed(t); }
                          });
    }

    /**
     * The File is handed over as is, with no existence check here. An UploadEntity reaches
     * view.onUploaded and an error reaches view.onUploadError.
     */
    @Override
    public void uploadFile(File file, String descriptor) {
        UserRepository.getInstance().uploadFile(file, descriptor)
                      .compose(view.getRxLifecycle())
                      .subscribe(
                          new Consumer<UploadEntity>() {
                              @Override
                              public void accept(UploadEntity r) throws Exception { view.onUploaded(r); }
                          },
                          new Consumer<Throwable>() {
                              @Override
                              public void accept(Throwable t) throws Exception { view.onUploadError(t); }
                          });
    }
}
