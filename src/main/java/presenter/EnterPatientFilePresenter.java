/*
 * Files chat content into a patient's profile using two repositories. app.remote.DoctorRepository
 * turns an accid into a user account id. ValmeRioRepository supplies that account's patients, the
 * dictionary entries for profile types, and the filing request itself. Each method starts one
 * request and sends its result or error to a dedicated pair of view callbacks. Nothing here chains
 * the calls: the view must pass the id it gets in onIdByAccidLoaded into getUserPatientList, and
 * must pick a patient and a dictionary code before calling submitPatientFile.
 */
package presenter;

import app.base.BasePresenter;
import app.remote.DoctorRepository;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.JobTitleEntity;
import com.velderio.valmerio.bean.UserPatientListEntity;
import valmerio.api.ValmeRioRepository;
import contract.FlockContract;
import io.reactivex.functions.Consumer;
import java.util.List;

/**
 * 录入患者档案 Presenter: the sender's account, that account's patients, the profile types, and
 * filing the chat content into the chosen patient's profile.
 */
public class EnterPatientFilePresenter extends BasePresenter<FlockContract.View> implements FlockContract.Presenter {
    public EnterPatientFilePresenter(FlockContract.View view) {
        super(view);
    }

    @Override
    public void getIdByAccid(String accid) {
        // The account id arrives as an Integer in onIdByAccidLoaded; a failed lookup goes to
        // onIdByAccidError.
        DoctorRepository.getInstance().getUserAccountIdByAccid(accid)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer userAccountId) throws Exception {
                        view.onIdByAccidLoaded(userAccountId);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onIdByAccidError(throwable);
                    }
                });
    }

    @Override
    public void getUserPatientList(Integer userAccountId) {
        // Expects the id produced by getIdByAccid; the resulting patient list goes to
        // onUserPatientListLoaded for the user to choose from.
        ValmeRioRepository.getInstance().getUserPatientList(userAccountId)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<List<UserPatientListEntity>>() {
                    @Override
                    public void accept(List<UserPatientListEntity> list) throws Exception {
                        view.onUserPatientListLoaded(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onUserPatientListError(throwable);
                    }
                });
    }

    @Override
    public void getDictList(String dictType) {
        // The dictionary request is the repository's getJobTitles, given dictType unchanged; its
        // JobTitleEntity list reaches onDictListLoaded.
        ValmeRioRepository.getInstance().getJobTitles(dictType)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<List<JobTitleEntity>>() {
                    @Override
                    public void accept(List<JobTitleEntity> list) throws Exception {
                        view.onDictListLoaded(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onDictListError(throwable);
                    }
                });
    }

    /**
     * mediaType (1 text, 2 picture, 4 video) is sent as the profile category and profileType as
     * the chosen dictionary code.
     */
    @Override
    public void submitPatientFile(String content, String time, Integer patientId, Integer mediaType, String profileType) {
        // content, time, patientId, mediaType and profileType go to enterPatientProfile in that
        // order. The server's DataBean reply reaches onPatientFileSubmitted and any failure
        // reaches onSubmitPatientFileError.
        ValmeRioRepository.getInstance().enterPatientProfile(content, time, patientId, mediaType, profileType)
                .compose(view.getRxLifecycle())
                .subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean bean) throws Exception {
                        view.onPatientFileSubmitted(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onSubmitPatientFileError(throwable);
                    }
                });
    }
}
