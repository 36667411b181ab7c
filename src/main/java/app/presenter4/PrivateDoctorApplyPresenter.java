/*
 * Loads the private-doctor application list filtered by status through PrivateDoctorApi, and
 * passes the list or the error to the view.
 */
package app.presenter4;

import app.base.BasePresenter;

import com.velderio.valmerio.bean.PrivateDoctorApplyListEntity;

import contracts.PrivateDoctorContract;

import io.reactivex.functions.Consumer;

import java.util.List;

import privatedoctor.PrivateDoctorApi;

public class PrivateDoctorApplyPresenter extends BasePresenter<PrivateDoctorContract.ApplyListView> implements PrivateDoctorContract.ApplyListActions {

    public PrivateDoctorApplyPresenter(PrivateDoctorContract.ApplyListView view) {
        super(view);
    }

    @Override
    public void loadApplyList(Integer status) {
        // The request is tied to the view's lifecycle. Its Disposable is not added to disposables,
        // so the lifecycle transformer is the only thing that ends it early.
        PrivateDoctorApi.getInstance().getApplyList(status).compose(view.getRxLifecycle()).subscribe(new Consumer<List<PrivateDoctorApplyListEntity>>() {
            @Override
            public void accept(List<PrivateDoctorApplyListEntity> entity) throws Exception {
                view.onApplyListLoaded(entity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                view.onApplyListFailed(e);
            }
        });
    }

}
