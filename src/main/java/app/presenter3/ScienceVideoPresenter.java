/*
 * Loads one page of science videos from ZalleLiaApi for the MineShareView and forwards the entity
 * or the error to it.
 */
package app.presenter3;

import app.base.BasePresenter;
import com.velderio.valmerio.bean.ZalleLiaVideoListEntity;
import contract.FlockContract;
import io.reactivex.functions.Consumer;
import zallelia.ZalleLiaApi;

public class ScienceVideoPresenter extends BasePresenter<FlockContract.MineShareView> implements FlockContract.MineSharePresenter {
    public ScienceVideoPresenter(FlockContract.MineShareView view) {
        super(view);
    }

    @Override
    public void loadScienceVideos(Integer pageNumber, Integer pageSize) {
        // pageNumber and pageSize are passed straight to getPageList; paging state such as the
        // next page number is kept by the caller, not here.
        ZalleLiaApi.getInstance().getPageList(pageNumber, pageSize)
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
}
