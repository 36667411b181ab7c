/*
 * Sends a notice update through ZalleLiaApi's alterAllotment call and passes the DataBean result
 * or the error to the data-loading view.
 */
package app.presenter5;

import app.base.BasePresenter;
import app.contract2.ViewContracts;
import com.velderio.valmerio.bean.DataBean;
import io.reactivex.functions.Consumer;
import zallelia.ZalleLiaApi;

public class ConsultDataPresenter extends BasePresenter<ViewContracts.DataLoadView> implements ViewContracts.NoticeView {

    public ConsultDataPresenter(ViewContracts.DataLoadView view) {
        super(view);
    }

    /**
     * id and type go to alterAllotment unchanged and in the same order, with no null check here.
     */
    @Override
    public void onNoticeRead(Integer id, String type) {
        ZalleLiaApi.getInstance()
                .alterAllotment(id, type)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean dataBean) throws Exception {
                        view.showDataResult(dataBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors arrive as the raw Throwable, and this presenter does no mapping
                        // or retry.
                        view.showDataError(throwable);
                    }
                });
    }
}
