/*
 * Turns each call from the doctor home page or the record-writing screen into one request, to
 * DoctorRepository or, for checkVideo, to ZalleLiaApi. The single result goes to a success or
 * error callback on the view that built the presenter. The home-page methods report to homeView
 * and the record methods to recordView, and whichever field the constructor did not set stays
 * null. Every request passes through the inherited view's getRxLifecycle transformer before
 * subscribing, and no other state is kept between calls.
 */
package presenter;

import app.base.BasePresenter;
import app.base.BaseView;

import com.velderio.valmerio.bean.AuthCertInfoEntity;
import com.velderio.valmerio.bean.CallPhoneEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.DoctorHomePageEntity;
import com.velderio.valmerio.bean.HomePagePopularSciencesEntity;
import com.velderio.valmerio.bean.WriteQueryEntity;

import contract.DoctorHomeContract;

import doctor.api.DoctorRepository;

import io.reactivex.functions.Consumer;

import java.util.List;

import zallelia.ZalleLiaApi;

/**
 * Serves the doctor home page (through {@link DoctorHomeContract.View}) and the record-writing
 * screen (through {@link DoctorHomeContract.View2}); each screen calls only its own methods.
 */
public class DoctorHomePresenter extends BasePresenter<BaseView> implements DoctorHomeContract.Presenter {

    /**
     * Set only by the View constructor; every home-page method (doctor page, videos, call phone,
     * certificates) calls back through it.
     */
    public DoctorHomeContract.View homeView;
    /**
     * Set only by the View2 constructor; loadRecordDetail, loadWriteQuery and submitRecord report
     * through it.
     */
    public DoctorHomeContract.View2 recordView;

    /**
     * recordView stays null with this constructor.
     */
    public DoctorHomePresenter(DoctorHomeContract.View view) {
        super(view);
        homeView = view;
    }

    /**
     * homeView stays null with this constructor, so only the record methods can report back from
     * this instance.
     */
    public DoctorHomePresenter(DoctorHomeContract.View2 view) {
        super(view);
        recordView = view;
    }

    /** The home page reached through a recommendation. */
    @Override
    public void getDoctorHomePageInfo(int doctorAccountId) {
        // Uses the same doctor id as getDoctorHomePage but the recommended-doctor request, with
        // its own callbacks (showDoctorInfoWithLineCount and onDoctorLoadError), so the view
        // receives the two pages separately.
        DoctorRepository.getInstance().getRecommendedDoctorHome(doctorAccountId).compose(view.getRxLifecycle()).subscribe(new Consumer<DoctorHomePageEntity>() {
            @Override
            public void accept(DoctorHomePageEntity entity) throws Exception {
                homeView.showDoctorInfoWithLineCount(entity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                homeView.onDoctorLoadError(e);
            }
        });
    }

    @Override
    public void getDoctorHomePage(int doctorAccountId) {
        // The plain home-page request; its callbacks are separate from getDoctorHomePageInfo's,
        // which keeps the two results apart on the view.
        DoctorRepository.getInstance().getDoctorHomePage(doctorAccountId).compose(view.getRxLifecycle()).subscribe(new Consumer<DoctorHomePageEntity>() {
            @Override
            public void accept(DoctorHomePageEntity entity) throws Exception {
                homeView.showDoctorInfo(entity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                homeView.onDoctorInfoError(e);
            }
        });
    }

    /** lastId is the id of the last video shown (null for the first page), pageSize how many follow. */
    @Override
    public void getPopularSciences(boolean isAssistant, int doctorAccountId, Integer lastId, int pageSize, Integer type) {
        // No paging cursor is kept here: the caller supplies lastId each time, so the next page's
        // request has to use the last id from the list handed to showZalleLiaVideos.
        DoctorRepository.getInstance().getPopularSciences(isAssistant, doctorAccountId, lastId, pageSize, type).compose(view.getRxLifecycle()).subscribe(new Consumer<List<HomePagePopularSciencesEntity>>() {
            @Override
            public void accept(List<HomePagePopularSciencesEntity> list) throws Exception {
                homeView.showZalleLiaVideos(list);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                homeView.onVideoListError(e);
            }
        });
    }

    /** Whether the video has been deleted since the list was loaded. */
    @Override
    public void checkVideo(Integer videoId) {
        // The Boolean reaches onVideoDeleted as received; a failed check reports through
        // onVideoOpenError rather than the list's error callback.
        ZalleLiaApi.getInstance().checkDelete(videoId).compose(view.getRxLifecycle()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean deleted) throws Exception {
                homeView.onVideoDeleted(deleted);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                homeView.onVideoOpenError(e);
            }
        });
    }

    @Override
    public void unbindCallPhone(Integer bindId) {
        // Undoes a phone binding by its bindId; the server's DataBean reply goes to
        // onCallBindResult.
        DoctorRepository.getInstance().unbindCallPhone(bindId).compose(view.getRxLifecycle()).subscribe(new Consumer<DataBean>() {
            @Override
            public void accept(DataBean dataBean) throws Exception {
                homeView.onCallBindResult(dataBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                homeView.onCallBindError(e);
            }
        });
    }

    @Override
    public void getAuthCertInfo(Integer doctorAccountId) {
        // The doctor account's certificate data goes to showAuthCertInfo, and failures go to
        // onAuthCertInfoError.
        DoctorRepository.getInstance().getAuthCertInfo(doctorAccountId).compose(view.getRxLifecycle()).subscribe(new Consumer<AuthCertInfoEntity>() {
            @Override
            public void accept(AuthCertInfoEntity entity) throws Exception {
                homeView.showAuthCertInfo(entity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                homeView.onAuthCertInfoError(e);
            }
        });
    }

    /** Binds a masked number for calling the doctor (idB) in the given business scene. */
    @Override
    public void getCallPhone(Integer bizId, int bizType, int doctorAccountId, int type) {
        // Calls the repository's bindCallPhone with the four arguments in the same order; the
        // resulting CallPhoneEntity goes to showCallPhoneTips.
        DoctorRepository.getInstance().bindCallPhone(bizId, bizType, doctorAccountId, type).compose(view.getRxLifecycle()).subscribe(new Consumer<CallPhoneEntity>() {
            @Override
            public void accept(CallPhoneEntity entity) throws Exception {
                homeView.showCallPhoneTips(entity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                homeView.onCallPhoneError(e);
            }
        });
    }

    /** The record already written for this reception, shown read-only. */
    @Override
    public void loadRecordDetail(int receptId) {
        // Both record loads yield a WriteQueryEntity but from different requests. This one uses
        // getMedicalRecord and reports through onWriteQueryLoaded and onLoadError.
        DoctorRepository.getInstance().getMedicalRecord(receptId).compose(view.getRxLifecycle()).subscribe(new Consumer<WriteQueryEntity>() {
            @Override
            public void accept(WriteQueryEntity entity) throws Exception {
                recordView.onWriteQueryLoaded(entity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                recordView.onLoadError(e);
            }
        });
    }

    /** The patient and the draft to start writing from. */
    @Override
    public void loadWriteQuery(int receptId, Integer patientId) {
        // patientId travels with the reception id to getWriteQuery. The result goes to
        // onRecordDataLoaded, a different callback from loadRecordDetail's even though the entity
        // type is the same.
        DoctorRepository.getInstance().getWriteQuery(receptId, patientId).compose(view.getRxLifecycle()).subscribe(new Consumer<WriteQueryEntity>() {
            @Override
            public void accept(WriteQueryEntity entity) throws Exception {
                recordView.onRecordDataLoaded(entity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                recordView.onError(e);
            }
        });
    }

    @Override
    public void submitRecord(int receptId, String patientNarration, String currentDiseases, String pastHistory,
                             String personalHistory, String marriageHistory, String familyHistory,
                             String physicalExamination, String supplementaryExamination, String diagnosis,
                             String treatmentOpinions, String allergyHistory, Integer patientId, int rediagnoseMed) {
        // The fourteen values are passed by position in the same order. Eleven of them are
        // Strings, so swapping two would still compile and would send each under the other's
        // parameter. Success reports through onSubmitResult and failure through onRequestError.
        DoctorRepository.getInstance().saveMedicineRecord(receptId, patientNarration, currentDiseases, pastHistory,
                personalHistory, marriageHistory, familyHistory, physicalExamination, supplementaryExamination,
                diagnosis, treatmentOpinions, allergyHistory, patientId, rediagnoseMed).compose(view.getRxLifecycle()).subscribe(new Consumer<DataBean>() {
            @Override
            public void accept(DataBean dataBean) throws Exception {
                recordView.onSubmitResult(dataBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                recordView.onRequestError(e);
            }
        });
    }
}
