/*
 * Fetches the patient list for one private-doctor service number from DoctorRepository. The list
 * goes to the View2's showPatientList, or the failure to showError.
 */
package presenter;

import app.base.BasePresenter;

import com.velderio.valmerio.bean.ThePatientListEntity;

import contract.DoctorHomeContract;

import doctor.api.DoctorRepository;

import io.reactivex.functions.Consumer;

import java.util.List;

/** Loads the patients of a private-doctor service. */
public class SelectPatientPresenter extends BasePresenter<DoctorHomeContract.View2> implements DoctorHomeContract.Presenter {

    public SelectPatientPresenter(DoctorHomeContract.View2 view) {
        super(view);
    }

    @Override
    public void loadPatientList(String serverNo) {
        // serverNo is forwarded unchanged. Nothing is cached, so each call is a new request passed
        // through the view's getRxLifecycle transformer.
        DoctorRepository.getInstance().getPatientList(serverNo).compose(view.getRxLifecycle()).subscribe(new Consumer<List<ThePatientListEntity>>() {
            @Override
            public void accept(List<ThePatientListEntity> list) throws Exception {
                view.showPatientList(list);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                view.showError(e);
            }
        });
    }
}
