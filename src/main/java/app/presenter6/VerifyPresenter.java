/*
 * Connects two form actions to RecordRepository. One calls changePassword with an id and a value;
 * the other submits a five-field consult form through submitConsult. Results and errors go to
 * separate view methods for each action, and no state is kept between calls.
 */
package app.presenter6;

import app.base.BasePresenter;
import app.contract3.ViewContracts;
import app.record.RecordRepository;
import io.reactivex.functions.Consumer;
import com.velderio.valmerio.bean.AccontBean;
import com.velderio.valmerio.bean.DataBean;

public class VerifyPresenter extends BasePresenter<ViewContracts.MyPatientsView>
        implements ViewContracts.ConsultSubmitView {

    public VerifyPresenter(ViewContracts.MyPatientsView view) { super(view); }

    /**
     * Uses the same changePassword call as RecordPresenter, with id and value in that order. The
     * DataBean goes to view.onDataLoaded and errors to view.onDataError.
     */
    @Override
    public void onFieldsChecked(String id, String value) {
        RecordRepository.getInstance().changePassword(id, value)
                        .compose(view.getRxLifecycle())
                        .subscribe(
                            new Consumer<DataBean>() {
                                @Override public void accept(DataBean r) throws Exception { view.onDataLoaded(r); }
                            },
                            new Consumer<Throwable>() {
                                @Override public void accept(Throwable t) throws Exception { view.onDataError(t); }
                            });
    }

    /**
     * All five fields, including the boxed gender and the age string, go to submitConsult in the
     * same order with no validation. An AccontBean reaches view.onAccountLoaded and errors reach
     * view.onPatientsError.
     */
    @Override
    public void onConsultSubmitted(String name, Integer gender, String age, String phone, String desc) {
        RecordRepository.getInstance().submitConsult(name, gender, age, phone, desc)
                        .compose(view.getRxLifecycle())
                        .subscribe(
                            new Consumer<AccontBean>() {
                                @Override public void accept(AccontBean r) throws Exception { view.onAccountLoaded(r); }
                            },
                            new Consumer<Throwable>() {
                                @Override public void accept(Throwable t) throws Exception { view.onPatientsError(t); }
                            });
    }
}
