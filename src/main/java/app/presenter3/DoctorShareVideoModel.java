/*
 * Fetches one page of videos from ZalleLiaApi.getDoctorPageList and hands it to the view's
 * onVideosLoaded, or the failure to onRequestError. It keeps no paging state: the caller passes
 * page and pageSize each time and combines the pages itself.
 */
package app.presenter3;

import app.base.BasePresenter;
import com.velderio.valmerio.bean.ZalleLiaVideoListEntity;
import contract.FlockContract;
import io.reactivex.functions.Consumer;
import zallelia.ZalleLiaApi;

/**
 * Loads the science videos of the assistant's doctors, a page at a time, for the doctor tab of
 * the share screen.
 */
public class DoctorShareVideoModel extends BasePresenter<FlockContract.DoctorShareView> implements FlockContract.DoctorSharePresenter {
    public DoctorShareVideoModel(FlockContract.DoctorShareView view) {
        super(view);
    }

    @Override
    public void loadVideos(int page, int pageSize) {
        // Composed with the view's lifecycle transformer, so the subscription follows the view's
        // lifecycle.
        ZalleLiaApi.getInstance().getDoctorPageList(page, pageSize)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<ZalleLiaVideoListEntity>() {
                    @Override
                    public void accept(ZalleLiaVideoListEntity entity) throws Exception {
                        view.onVideosLoaded(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                });
    }
}
