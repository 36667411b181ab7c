/*
 * Handles the two network steps of a file upload for a token-aware view. onUploadStarted asks
 * ZalleLiaApi for a token for an attachment type and passes the LoadTokenEntity to showToken.
 * onFileUploaded sends a file with a caller-supplied token through UserRepository and reports the
 * UploadEntity. Nothing here stores the token between the two calls, so the caller must carry it
 * from the first result into the second request.
 */
package app.presenter5;

import app.base.BasePresenter;
import app.contract2.ViewContracts;
import app.user.UserRepository;
import com.velderio.valmerio.bean.LoadTokenEntity;
import com.velderio.valmerio.bean.UploadEntity;
import io.reactivex.functions.Consumer;
import zallelia.ZalleLiaApi;

import java.io.File;

public class FileUploadPresenter extends BasePresenter<ViewContracts.TokenView>implements ViewContracts.UploadView {

    public FileUploadPresenter(ViewContracts.TokenView view) {
        super(view);
    }

    @Override
    public void onUploadStarted(String attachmentType, boolean sign) {
        ZalleLiaApi.getInstance()
                .loadToken(attachmentType,sign)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<LoadTokenEntity>() {
                    @Override
                    public void accept(LoadTokenEntity tokenEntity) throws Exception {
                        view.showToken(tokenEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showTokenFailure(throwable);
                    }
                });
    }

    @Override
    public void onUploadDetails(String fileUrl, String name, Integer fileSize, String token, Integer width, Integer type, Integer height) {
        // Intentionally left empty.
    }

    @Override
    public void onFileUploaded(File file, String token) {
        // The file upload goes through UserRepository, not through ZalleLiaApi like the
        // token request.
        UserRepository.getInstance()
                .uploadFile(file, token)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<UploadEntity>() {
                    @Override
                    public void accept(UploadEntity uploadEntity) throws Exception {
                        view.showUploadResult(uploadEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showTokenRetry(throwable);
                    }
                });

    }
}
