/*
 * Serves the doctor-recommendation screen with four independent requests: the recommended doctors
 * for a patient, sending the chosen doctors for a record, the department list and the job-title
 * dictionary. Doctor and department requests go through DoctorRepository, and job titles go
 * through ValmeRioRepository. Each passes through the view's getRxLifecycle transformer and
 * reports success and failure to its own pair of view methods. No state is held, so filters are
 * applied by calling again with new arguments.
 */
package presenter;

import app.base.BasePresenter;

import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.DepartmentEntity;
import com.velderio.valmerio.bean.DoctorListEntity;
import com.velderio.valmerio.bean.JobTitleEntity;

import contract.DoctorHomeContract;

import doctor.api.DoctorRepository;

import io.reactivex.functions.Consumer;

import java.util.List;

import valmerio.api.ValmeRioRepository;

/**
 * Loads the doctors that can be recommended to a patient, filtered by department and job title,
 * the two filters' options, and sends the chosen doctors.
 */
public class ChoiceDoctorPresenter extends BasePresenter<DoctorHomeContract.ChoiceView> implements DoctorHomeContract.ChoicePresenter {

    public ChoiceDoctorPresenter(DoctorHomeContract.ChoiceView view) {
        super(view);
    }

    @Override
    public void submitPatientDoctors(Integer patientId, String deptIds, String jobTitles) {
        // Requests the doctor list for patientId, filtered by the department and job-title strings
        // exactly as the caller joined them, and shows the result with showDoctorList.
        DoctorRepository.getInstance().getRecommendedDoctors(patientId, deptIds, jobTitles).compose(view.getRxLifecycle()).subscribe(new Consumer<List<DoctorListEntity>>() {
            @Override
            public void accept(List<DoctorListEntity> list) throws Exception {
                view.showDoctorList(list);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                view.onDoctorListError(e);
            }
        });
    }

    @Override
    public void submitDoctorSelection(String doctorIds, String recordId) {
        // recordId is parsed with Integer.valueOf before any request is built, so "42" becomes 42,
        // while null or a non-numeric value throws NumberFormatException in the caller and nothing
        // is sent. doctorIds goes as the single string given.
        DoctorRepository.getInstance().recommendDoctor(doctorIds, Integer.valueOf(recordId)).compose(view.getRxLifecycle()).subscribe(new Consumer<DataBean>() {
            @Override
            public void accept(DataBean dataBean) throws Exception {
                view.onSubmitResult(dataBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                view.onSelectError(e);
            }
        });
    }

    /** Departments of the given level; the parent id is not sent. */
    @Override
    public void loadList(int type, Integer parentId) {
        DoctorRepository.getInstance().getDepartments(type).compose(view.getRxLifecycle()).subscribe(new Consumer<List<DepartmentEntity>>() {
            @Override
            public void accept(List<DepartmentEntity> list) throws Exception {
                view.showDepartments(list);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                view.onDepartmentError(e);
            }
        });
    }

    @Override
    public void loadDictItems(String dictType) {
        // dictType picks which dictionary the repository reads; its entries go to showJobTitles.
        ValmeRioRepository.getInstance().getJobTitles(dictType).compose(view.getRxLifecycle()).subscribe(new Consumer<List<JobTitleEntity>>() {
            @Override
            public void accept(List<JobTitleEntity> list) throws Exception {
                view.showJobTitles(list);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                view.showJobTitleError(e);
            }
        });
    }
}
