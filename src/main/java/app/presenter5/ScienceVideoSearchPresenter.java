/*
 * Fetches one page of the doctor video list through ZalleLiaApi.getDoctorPageList and passes the
 * ZalleLiaVideoListEntity or the error to the video list view.
 */
package app.presenter5;

import app.base.BasePresenter;
import app.contract2.ViewContracts;
import com.velderio.valmerio.bean.ZalleLiaVideoListEntity;
import io.reactivex.functions.Consumer;
import zallelia.ZalleLiaApi;

/**
 * Each page request starts its own subscription, and nothing here cancels an earlier request when
 * a new one begins.
 */
public class ScienceVideoSearchPresenter extends BasePresenter<ViewContracts.VideoListView> implements ViewContracts.CountView {

    public ScienceVideoSearchPresenter(ViewContracts.VideoListView view) {
        super(view);
    }

    @Override
    public void onCountChanged(Integer pageNum, Integer pageSize) {
        ZalleLiaApi.getInstance()
                .getDoctorPageList(pageNum, pageSize)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<ZalleLiaVideoListEntity>() {
                    @Override
                    public void accept(ZalleLiaVideoListEntity videoListEntity) throws Exception {
                        view.showVideoListResult(videoListEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showVideoListError(throwable);
                    }
                });
    }
}
