/*
 * Runs five independent home-screen requests for one view, each triggered by a different method.
 * Patient basics and resource counts come through the imported DoctorRepository, share info
 * through ZalleLiaApi, and binding or unbinding a call phone through doctor.api.DoctorRepository.
 * Every request applies the view's lifecycle transformer and then routes success and failure to
 * separate view methods, with a different failure method for each request. The presenter holds no
 * fields of its own.
 */
package app.presenter;

import com.velderio.valmerio.bean.BasicsEntity;
import com.velderio.valmerio.bean.CallPhoneEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.ResourceCountEntity;
import com.velderio.valmerio.bean.ShareInfoEntity;

import app.base.BasePresenter;
import app.api.callback.DoctorApiCallbacks;
import app.chat.DoctorRepository;
import zallelia.ZalleLiaApi;

import io.reactivex.functions.Consumer;

/**
 * Draws on three repositories: DoctorRepository, ZalleLiaApi and DoctorRepositoryV1. Each
 * request reports failure through its own view callback.
 */
public class HomePresenterImpl extends BasePresenter<DoctorApiCallbacks.ShareCallback>
        implements DoctorApiCallbacks.ValueCallback {
    public HomePresenterImpl(DoctorApiCallbacks.ShareCallback view) { super(view); }

    @Override
    public void onPrepared(String doctorId) {
        // Passes doctorId through to getPatientBasics. A failure of any kind, not only a timeout,
        // is reported through onTimeout.
        DoctorRepository.getInstance().getPatientBasics(doctorId)
                .compose(view.getRxLifecycle())
                .subscribe(
                        new Consumer<BasicsEntity>() {
                            @Override public void accept(BasicsEntity response) {
                                view.onBasics(response);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override public void accept(Throwable throwable) {
                                view.onTimeout(throwable);
                            }
                        }
                );
    }

    @Override
    public void onValue(Integer postId) {
        // Failures of the resource-count request go to onLoadError, which no other request here
        // uses.
        DoctorRepository.getInstance().getResourceCount(postId)
                .compose(view.getRxLifecycle())
                .subscribe(
                        new Consumer<ResourceCountEntity>() {
                            @Override
                            public void accept(ResourceCountEntity response) throws Exception {
                                view.onResourceCount(response);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                view.onLoadError(throwable);
                            }
                        }
                );
    }


    @Override
    public void onChanged(String con, Integer conId) {
        // The share-info request comes from ZalleLiaApi rather than a DoctorRepository, and its
        // failures are routed to onError2, separate from every other request here.
        ZalleLiaApi.getInstance().shareInfo(con, conId)
                .compose(view.getRxLifecycle())
                .subscribe(
                        new Consumer<ShareInfoEntity>() {
                            @Override
                            public void accept(ShareInfoEntity response) throws Exception {
                                view.onShareInfo(response);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                view.onError2(throwable);
                            }
                        }
                );
    }

    @Override
    public void onRangeChanged(Integer id, Integer inquiryId, Integer patientType, Integer type) {
        // The fully qualified name selects doctor.api.DoctorRepository, a different class from the
        // app.chat.DoctorRepository imported above. Changing the import does not move this call or
        // the one in onSelected. The four Integers go in the order id, inquiryId, patientType,
        // type, so swapping two still compiles.
        doctor.api.DoctorRepository.getInstance().bindCallPhone(id, inquiryId, patientType, type)
                .compose(view.getRxLifecycle())
                .subscribe(
                        new Consumer<CallPhoneEntity>() {
                            @Override public void accept(CallPhoneEntity response) throws Exception {
                                view.onCallPhone(response);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override public void accept(Throwable throwable) throws Exception {
                                view.onSaveError(throwable);
                            }
                        }
                );
    }

    @Override
    public void onSelected(Integer inquiryId) {
        // Removes a call-phone binding by inquiry id through the same doctor.api repository. Its
        // failures go to onFailure, while a failure of bindCallPhone goes to onSaveError.
        doctor.api.DoctorRepository.getInstance().unbindCallPhone(inquiryId)
                .compose(view.getRxLifecycle())
                .subscribe(
                        new Consumer<DataBean>() {
                            @Override public void accept(DataBean response) throws Exception {
                                view.onData(response);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override public void accept(Throwable throwable) throws Exception {
                                view.onFailure(throwable);
                            }
                        }
                );
    }

}
