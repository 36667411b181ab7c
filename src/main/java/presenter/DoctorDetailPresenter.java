/*
 * Asks DoctorRepository for one doctor's personal information by account id. The entity goes to
 * the detail view's showPersonalInfo and any failure to onInfoError, after the stream passes
 * through the view's getRxLifecycle transformer.
 */
package presenter;

import app.base.BasePresenter;

import com.velderio.valmerio.bean.PersonalInfomationEntity;

import contract.DoctorHomeContract;

import doctor.api.DoctorRepository;

import io.reactivex.functions.Consumer;

/** Loads a doctor's full introduction. */
public class DoctorDetailPresenter extends BasePresenter<DoctorHomeContract.DetailView> implements DoctorHomeContract.DetailPresenter {

    public DoctorDetailPresenter(DoctorHomeContract.DetailView view) {
        super(view);
    }

    @Override
    public void loadPersonalInfo(Integer doctorAccountId) {
        // RxJava runs only one of the two consumers for this request: an error goes to the second
        // one and never to the first.
        DoctorRepository.getInstance().getPersonalInfo(doctorAccountId).compose(view.getRxLifecycle()).subscribe(new Consumer<PersonalInfomationEntity>() {
            @Override
            public void accept(PersonalInfomationEntity entity) throws Exception {
                view.showPersonalInfo(entity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                view.onInfoError(e);
            }
        });
    }
}
