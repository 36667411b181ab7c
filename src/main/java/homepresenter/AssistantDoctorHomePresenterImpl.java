/*
 * Fetches two things for the assistant doctor's home screen and hands them to the view: the
 * profile for a user account id from ValmeRioRepository, and one page of videos from ZalleLiaApi.
 * Each stream passes through the view's getRxLifecycle transformer before subscribing. The two
 * requests report failures to different view methods, so one failing does not hide the other's
 * result.
 */
package homepresenter;

import app.base.BasePresenter;
import com.velderio.valmerio.bean.AssistantDoctorHomePageEntity;
import com.velderio.valmerio.bean.ZalleLiaVideoListEntity;
import contract.FlockContract;
import io.reactivex.functions.Consumer;
import valmerio.api.ValmeRioRepository;
import zallelia.ZalleLiaApi;

/**
 * Assistant doctor's home page: the profile from assis/v1/homePage and the pages of popular-science
 * videos that the player screen continues with (type 1, myDoctorPSPageList).
 */
public class AssistantDoctorHomePresenterImpl extends BasePresenter<FlockContract.View> implements FlockContract.Presenter {

    public AssistantDoctorHomePresenterImpl(FlockContract.View view) {
        super(view);
    }

    @Override
    public void loadDoctorInfo(Integer userAccountId) {
        // Nothing is cached here; every call issues a fresh request.
        ValmeRioRepository.getInstance().getAssistantHomePage(userAccountId)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<AssistantDoctorHomePageEntity>() {
                    @Override
                    public void accept(AssistantDoctorHomePageEntity entity) throws Exception {
                        view.showDoctorInfo(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                });
    }

    @Override
    public void loadVideoList(int pageIndex, int pageSize) {
        // pageIndex and pageSize are forwarded as given, and no paging state is kept here, so each
        // page the view needs takes one more call.
        ZalleLiaApi.getInstance().getDoctorPageList(pageIndex, pageSize)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<ZalleLiaVideoListEntity>() {
                    @Override
                    public void accept(ZalleLiaVideoListEntity entity) throws Exception {
                        view.showVideoList(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onLoadError(throwable);
                    }
                });
    }
}
