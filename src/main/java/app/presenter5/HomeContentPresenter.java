/*
 * Serves a share and video screen by mapping each article action onto one ZalleLiaApi call. Two
 * paged loads use different endpoints: onArticleUpdated calls getDoctorPageList and feeds
 * showShareVideo, while onArticleCountChanged calls getPageList and feeds showShareVideoList.
 * onArticleChanged asks checkDelete for a Boolean, onArticleTagged fetches share info, and
 * onArticleDeleted deletes by id. Every call passes through the view's getRxLifecycle()
 * transformer. Every failure has its own view callback, so the view can tell which action failed.
 */
package app.presenter5;

import app.base.BasePresenter;
import app.contract2.ViewContracts;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.ZalleLiaVideoListEntity;
import com.velderio.valmerio.bean.ShareInfoEntity;
import io.reactivex.functions.Consumer;
import zallelia.ZalleLiaApi;

public class HomeContentPresenter extends BasePresenter<ViewContracts.ShareInfoView> implements ViewContracts.ArticleActionView {

    public HomeContentPresenter(ViewContracts.ShareInfoView view) {
        super(view);
    }

    @Override
    public void onArticleUpdated(Integer pageNum, Integer pageSize) {
        ZalleLiaApi.getInstance().getDoctorPageList(pageNum,pageSize)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<ZalleLiaVideoListEntity>() {
                    @Override
                    public void accept(ZalleLiaVideoListEntity videoEntity) throws Exception {
                        view.showShareVideo(videoEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showShareError(throwable);
                    }
                });
    }

    @Override
    public void onArticleChanged(Integer id) {
        // The Boolean from checkDelete is delivered to the view through showShareFavorite.
        ZalleLiaApi.getInstance()
                .checkDelete(id)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        view.showShareFavorite(aBoolean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showShareVideoFailure(throwable);
                    }
                });
    }

    @Override
    public void onArticleTagged(String type, Integer id) {
        ZalleLiaApi.getInstance()
                .shareInfo(type, id)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<ShareInfoEntity>() {
                    @Override
                    public void accept(ShareInfoEntity shareInfoEntity) throws Exception {
                        view.showShareInfo(shareInfoEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showShareInfoError(throwable);
                    }
                });
    }

    @Override
    public void onArticleCountChanged(Integer pageNum, Integer pageSize) {
        // Takes the same paging arguments as onArticleUpdated but uses a different endpoint,
        // getPageList, and a different success callback.
        ZalleLiaApi.getInstance().getPageList(pageNum,pageSize)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<ZalleLiaVideoListEntity>() {
                    @Override
                    public void accept(ZalleLiaVideoListEntity videoListEntity) throws Exception {
                        view.showShareVideoList(videoListEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showShareFailure(throwable);
                    }
                });
    }

    @Override
    public void onArticleDeleted(Integer id) {
        // The DataBean from delete goes to showShareResult, and no list is reloaded here, so any
        // refresh is up to the view.
        ZalleLiaApi.getInstance().delete(id)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean dataBean) throws Exception {
                        view.showShareResult(dataBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showShareRetry(throwable);
                    }
                });
    }
}
