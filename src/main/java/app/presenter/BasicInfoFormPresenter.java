/*
 * Turns three requests from a profile form into repository calls and reports each outcome to one
 * view: a job title lookup by organisation, a long profile save through updatePatientDetailV2 and
 * a shorter save through updatePatientDetail. Each method builds a single Rx stream from a
 * repository singleton and composes in the view's getRxLifecycle transformer. It then subscribes
 * with one consumer for the result and one for the error, and each calls its own view method. The
 * view given to the constructor is the only state, so calls keep nothing between them and may
 * overlap.
 */
package app.presenter;

import valmerio.api.ValmeRioRepository;
import app.base.BasePresenter;
import app.api.callback.DoctorApiCallbacks;
import app.chat.DoctorRepository;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.JobTitleEntity;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Requests come in through the MedicalRecordSaveCallback methods, while results go out through the
 * JobTitleCallback view, which is a different type.
 */
public class BasicInfoFormPresenter extends BasePresenter<DoctorApiCallbacks.JobTitleCallback> implements DoctorApiCallbacks.MedicalRecordSaveCallback {


    /**
     * The view goes to BasePresenter and is read back as the inherited view field by every method,
     * so it must not be null when a request is made.
     */
    public BasicInfoFormPresenter(DoctorApiCallbacks.JobTitleCallback view) {
        super(view);
    }

    /**
     * Despite the name, this fetches the job title list for orgId through
     * ValmeRioRepository, not DoctorRepository. The list is handed to onJobTitles
     * unchanged, whether empty or not.
     */
    @Override
    public void onSaved(String orgId) {
        // getRxLifecycle is applied before subscribe, so both consumers below receive the stream
        // as it leaves that transformer.
        ValmeRioRepository.getInstance()
                .getJobTitles(orgId)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<List<JobTitleEntity>>() {
                    @Override
                    public void accept(List<JobTitleEntity> jobTitleEntities) throws Exception {
                        view.onJobTitles(jobTitleEntities);
                    }
                }, new Consumer<Throwable>() {
                    // Passing an error consumer to subscribe keeps a failure out of RxJava's
                    // global error handler and sends it to view.onFailure instead.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onFailure(throwable);
                    }
                });



    }



    @Override
    public void onRecordSaved(String photo,
                              Boolean enable,
                              String realName,
                              Boolean sex,
                              String birthday,
                              Integer provinceId,
                              Integer cityId,
                              Integer countyId,
                              Boolean available,
                              Integer orgId,
                              Boolean authStatus,
                              Integer deptId,
                              Boolean majorEnable,
                              String proTitles,
                              Boolean hospitalId,
                              String email,
                              Boolean isPatientId,
                              Integer jobTitle) {
        // All 18 arguments pass through in the order received, nulls included, with no checks.
        // Neighbouring Integer and Boolean parameters can be swapped at a call site without a
        // compile error, so keep the order in step with updatePatientDetailV2.
        DoctorRepository.getInstance()
                .updatePatientDetailV2(photo,
                        enable,
                        realName,
                        sex,
                        birthday,
                        provinceId,
                        cityId,
                        countyId,
                        available,
                        orgId,
                        authStatus,
                        deptId,
                        majorEnable,
                        proTitles,
                        hospitalId,
                        email,
                        isPatientId,
                        jobTitle)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean dataBean) throws Exception {
                        // This save reports success to onData, while onRecordUpdated reports to
                        // onDataLoaded, so the view can tell which of the two requests finished.
                        view.onData(dataBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onError(throwable);
                    }
                });

    }

    /**
     * Here isPatientId is an Integer, not a Boolean as in onRecordSaved; the list also adds ycMark
     * and leaves out the Boolean flags and jobTitle.
     */
    @Override
    public void onRecordUpdated(String photo, String realName, String birthday, Integer provinceId, Integer cityId, Integer countyId, Integer orgId, Integer deptId, String proTitles, Integer isPatientId, String email, String ycMark) {
        DoctorRepository.getInstance()
                .updatePatientDetail(photo,
                        realName,
                        birthday,
                        provinceId,
                        cityId,
                        countyId,
                        orgId,
                        deptId,
                        proTitles,
                        isPatientId,
                        email,
                        ycMark)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean dataBean) throws Exception {
                        view.onDataLoaded(dataBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from this save go to onLoadError, kept apart from the onError
                        // used by onRecordSaved.
                        view.onLoadError(throwable);
                    }
                });

    }
}
