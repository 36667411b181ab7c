/*
 * Uploads a file, saves a record describing a file, deletes a form by case number and lists forms
 * by type, reporting each result to one view. Each method builds one Rx stream from
 * DoctorRepository, or from UserRepository for the upload, and composes in the view's
 * getRxLifecycle transformer. It then subscribes with a success consumer and an error consumer
 * that call the view method pair for that request. The four requests are independent: nothing here
 * chains the upload to the save, or a delete to a reload.
 */
package app.presenter;

import app.base.BasePresenter;
import app.api.callback.DoctorApiCallbacks;
import app.chat.DoctorRepository;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.FormMedicalRecordEntity;
import com.velderio.valmerio.bean.UploadEntity;
import app.user.UserRepository;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

public class FormRecordPresenter extends BasePresenter<DoctorApiCallbacks.FormRecordCallback> implements DoctorApiCallbacks.FileCallback {


    public FormRecordPresenter(DoctorApiCallbacks.FormRecordCallback view) {
        super(view);
    }

    @Override
    public void onFileInfo(String fileUrl, Integer fileSize, String fileName, Integer type) {
        // The four file details go to saveFormEntity in their given order. If they describe a file
        // sent through onFileSaved, the caller has to wait for onUploaded before calling this,
        // because the presenter keeps no upload result.
        DoctorRepository.getInstance().saveFormEntity(fileUrl,fileSize,fileName,type).compose(view.getRxLifecycle())
                .subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean dataBean) throws Exception {
                        view.onDataLoaded(dataBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onLoadError(throwable);
                    }
                });
    }

    @Override
    public void onQueried(String caseNumber) {
        // The call made is deleteForm(caseNumber); its DataBean goes to onData and errors to
        // onFailure.
        DoctorRepository.getInstance().deleteForm(caseNumber).compose(view.getRxLifecycle())
                .subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean dataBean) throws Exception {
                        view.onData(dataBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onFailure(throwable);
                    }
                });
    }

    @Override
    public void onFileSaved(File file, String path) {
        // Only this request uses UserRepository; the File and path go to uploadFile as given, and
        // the resulting UploadEntity goes to onUploaded.
        UserRepository.getInstance()
                .uploadFile(file,path)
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
    public void onDeleted(Integer type) {
        // getForms(type) returns a list that is handed to onForms as received. After a delete, the
        // view has to call this itself to see the change.
        DoctorRepository.getInstance().getForms(type).compose(view.getRxLifecycle())
                .subscribe(new Consumer<List<FormMedicalRecordEntity>>() {
                    @Override
                    public void accept(List<FormMedicalRecordEntity> formMedicalRecordEntities) throws Exception {
                        view.onForms(formMedicalRecordEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onError(throwable);
                    }
                });
    }
}
