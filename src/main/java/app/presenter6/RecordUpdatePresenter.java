/*
 * Handles one view callback: it passes a phone string and an integer type to
 * UserRepository.submitFeedback, then forwards the DataBean to view.onSuccess or the error to
 * view.onError.
 */
package app.presenter6;

import app.base.BasePresenter;
import app.contract3.ViewContracts;
import io.reactivex.functions.Consumer;
import app.user.UserRepository;
import com.velderio.valmerio.bean.DataBean;

public class RecordUpdatePresenter extends BasePresenter<ViewContracts.DataResultView>
        implements ViewContracts.SendCodeView {

    public RecordUpdatePresenter(ViewContracts.DataResultView view) { super(view); }

    /**
     * type is a boxed Integer that is passed through without unboxing here, so a null reaches the
     * repository as it is.
     */
    @Override
    public void onCodeSent(String phone, Integer type) {
        UserRepository.getInstance().submitFeedback(phone, type)
                      .compose(view.getRxLifecycle())
                      .subscribe(
                          new Consumer<DataBean>() {
                              @Override public void accept(DataBean r) throws Exception { view.onSuccess(r); }
                          },
                          new Consumer<Throwable>() {
                              @Override public void accept(Throwable t) throws Exception { view.onError(t); }
                          });
    }
}
