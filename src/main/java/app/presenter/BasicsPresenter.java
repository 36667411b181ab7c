/*
 * Loads the basics record for a case number, fetches job titles for an organisation and saves the
 * profile in either of two forms, reporting every outcome to one view. Each method opens one Rx
 * stream from ValmeRioRepository or DoctorRepository, composes in the view's getRxLifecycle
 * transformer and subscribes with separate success and error consumers. The methods after
 * onPrepared match BasicInfoFormPresenter line for line. A change to their argument lists or
 * callback routing would have to be repeated there to keep the two classes alike. The
 * constructor's view is the only state, and requests run independently.
 */
package app.presenter;

import valmerio.api.ValmeRioRepository;
import app.base.BasePresenter;
import app.api.callback.DoctorApiCallbacks;
import app.chat.DoctorRepository;
import com.velderio.valmerio.bean.BasicsEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.JobTitleEntity;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * The view is a BasicsCallback, while requests arrive through the RecordEditCallback methods this
 * class implements.
 */
public class BasicsPresenter extends BasePresenter<DoctorApiCallbacks.BasicsCallback> implements DoctorApiCallbacks.RecordEditCallback {


    public BasicsPresenter(DoctorApiCallbacks.BasicsCallback view) {
        super(view);
    }

    @Override
    public void onPrepared(String caseNumber) {
        // caseNumber is passed on as given, and the BasicsEntity that comes back is handed to
        // onBasics as received.
        DoctorRepository.getInstance()
                .getPatientBasics(caseNumber)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<BasicsEntity>() {
            @Override
            public void accept(BasicsEntity basicsEntity) throws Exception {
                view.onBasics(basicsEntity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Every Throwable from this stream lands in onTimeout, whatever its kind, not only
                // timeouts.
                view.onTimeout(throwable);
            }
        });

    }

    /**
     * Same as BasicInfoFormPresenter.onSaved: it fetches job titles for orgId from
     * ValmeRioRepository and hands the list to onJobTitles unchanged.
     */
    @Override
    public void onSaved(String orgId) {
        // Without the error consumer below, a failed lookup would go to RxJava's global error
        // handler instead of view.onFailure.
        ValmeRioRepository.getInstance()
                .getJobTitles(orgId)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<List<JobTitleEntity>>() {
                    @Override
                    public void accept(List<JobTitleEntity> jobTitleEntities) throws Exception {
                        view.onJobTitles(jobTitleEntities);
                    }
                }, new Consumer<Throwable>() {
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
        // The 18 values are handed over by position with no checks or defaults. Parameters that
        // share a type can be swapped at a call site without a compile error, so keep them in the
        // order updatePatientDetailV2 declares.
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
                            // Success goes to onData and failure to onError. onRecordUpdated uses
                            // onDataLoaded and onLoadError instead, so the view can keep the two
                            // save results apart.
                            view.onData(dataBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                       view.onError(throwable);
                    }
                });
    }

    @Override
    public void onRecordUpdated(String photo, String realName, String birthday, Integer provinceId, Integer cityId, Integer countyId, Integer orgId, Integer deptId, String proTitles, Integer isPatientId, String email, String ycMark) {
        // The shorter save takes twelve values, with isPatientId as an Integer and ycMark added,
        // and passes them in order to updatePatientDetail.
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
                        view.onLoadError(throwable);
                    }
                });

    }
}
