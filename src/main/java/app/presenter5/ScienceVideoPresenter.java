/*
 * Loads a paged video list and checks one video's status for a science-video screen, both through
 * ZalleLiaApi. Page data comes from getPageList and reaches showVideo, and checkDelete yields a
 * Boolean that reaches showVideoFavorite. Both streams pass through the view's getRxLifecycle()
 * transformer and report errors on separate callbacks.
 */
package app.presenter5;

import app.base.BasePresenter;
import app.contract2.ViewContracts;
import com.velderio.valmerio.bean.ZalleLiaVideoListEntity;
import io.reactivex.functions.Consumer;
import zallelia.ZalleLiaApi;

public class ScienceVideoPresenter extends BasePresenter<ViewContracts.ScienceVideoView> implements ViewContracts.ReadStatusView {

    public ScienceVideoPresenter(ViewContracts.ScienceVideoView view) {
        super(view);
    }

    @Override
    public void onStatusUpdated(Integer pageNum, Integer pageSize) {
        ZalleLiaApi.getInstance().getPageList(pageNum, pageSize)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<ZalleLiaVideoListEntity>() {
                    @Override
                    public void accept(ZalleLiaVideoListEntity videoEntity) throws Exception {
                        view.showVideo(videoEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showVideoFailure(throwable);
                    }
                });
    }

    @Override
    public void onStatusChanged(Integer id) {
        ZalleLiaApi.getInstance()
                .checkDelete(id)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // The Boolean is passed on unchanged, and since RxJava 2 rejects null
                        // items, it is never null here.
                        view.showVideoFavorite(aBoolean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showVideoError(throwable);
                    }
                });
    }
}
