/*
 * Fetches the current user's doctor list from DoctorRepository in one request with no arguments.
 * The list goes to showDoctorList or the failure to showError, after the stream passes through the
 * view's getRxLifecycle transformer.
 */
package presenter;

import app.base.BasePresenter;

import com.velderio.valmerio.bean.MineDoctorListEntity;

import contract.MineDoctorListContract;

import doctor.api.DoctorRepository;

import io.reactivex.functions.Consumer;

import java.util.List;

/** Loads the doctors the signed-in user works with. */
public class MineDoctorListPresenter extends BasePresenter<MineDoctorListContract.View> implements MineDoctorListContract.Presenter {

    public MineDoctorListPresenter(MineDoctorListContract.View view) {
        super(view);
    }

    @Override
    public void loadData() {
        // Each loadData call sends a fresh request; nothing is cached here.
        DoctorRepository.getInstance().getMineDoctorList().compose(view.getRxLifecycle()).subscribe(new Consumer<List<MineDoctorListEntity>>() {
            @Override
            public void accept(List<MineDoctorListEntity> list) throws Exception {
                view.showDoctorList(list);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                view.showError(e);
            }
        });
    }
}
