/*
 * Presenter for a science video list backed by ZalleLiaApi. loadScienceVideos calls getPageList
 * and loadScienceVideoPage calls getDoctorPageList with the same two arguments, and each reports
 * to its own view callback pair. Both requests can be in flight at once; starting a second one
 * does not cancel the first.
 */
package app.presenter3;

import app.base.BasePresenter;
import com.velderio.valmerio.bean.ZalleLiaVideoListEntity;
import contract.FlockContract;
import io.reactivex.functions.Consumer;
import zallelia.ZalleLiaApi;

public class ScienceVideoListPresenter extends BasePresenter<FlockContract.ScienceVideoListView> implements FlockContract.ScienceVideoListPresenter {
    public ScienceVideoListPresenter(FlockContract.ScienceVideoListView view) {
        super(view);
    }

    @Override
    public void loadScienceVideos(Integer topCategory, Integer targetCategory) {
        // topCategory and targetCategory fill the two parameters that ScienceVideoPresenter fills
        // with pageNumber and pageSize for this same getPageList call.
        ZalleLiaApi.getInstance()
                .getPageList(topCategory, targetCategory)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<ZalleLiaVideoListEntity>() {
                    @Override
                    public void accept(ZalleLiaVideoListEntity entity) throws Exception {
                        view.showScienceVideos(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showScienceVideosError(throwable);
                    }
                });
    }

    @Override
    public void loadScienceVideoPage(Integer topCategory, Integer targetCategory) {
        // The result has the same entity type as getPageList but is delivered to
        // showScienceVideoPage, so the two lists reach the view through separate callbacks.
        ZalleLiaApi.getInstance()
                .getDoctorPageList(topCategory, targetCategory)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<ZalleLiaVideoListEntity>() {
                    @Override
                    public void accept(ZalleLiaVideoListEntity entity) throws Exception {
                        view.showScienceVideoPage(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showScienceVideoPageError(throwable);
                    }
                });
    }
}
