/*
 * Lets the user pick up to three doctors for the patient whose id arrives in the "patientId"
 * extra, and optionally filter the list by department and job title. The presenter is asked for
 * doctors on start and again each time the filter popup is confirmed. Doctors come back through
 * showDoctorList, and filter options come back through showDepartments and showJobTitles, which
 * both open the same kind of popup. The selection lives in selectedDoctors and is changed both by
 * the row checkbox and by CODE_33 message events. Confirming joins the chosen ids, submits them
 * with the stored patient record id, and on a true result posts CODE_34 and closes the page.
 */
package com.velderio.valmerio.doctor;

import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.DepartmentEntity;
import com.velderio.valmerio.bean.DoctorListEntity;
import com.velderio.valmerio.bean.JobTitleEntity;
import com.velderio.valmerio.doctor.adapter.ChoiceDoctorAdapter;
import com.velderio.valmerio.widget.custompop.TitleDepartmentPopupView;

import presenter.ChoiceDoctorPresenter;

import utils.NetworkUtils;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.enums.PopupPosition;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import event.MessageEvent;

import util.SpHelper;
import toast.ToastUtils;

import app.doctor.constants.ResultCodes;

import contract.DoctorHomeContract;

/**
 * 选择医生页面
 */

public class ChoiceDoctorActivity extends BaseActivity<DoctorHomeContract.ChoicePresenter> implements DoctorHomeContract.ChoiceView {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.confirm_bt)
    Button confirmBt;
    @BindView(R.id.ll)
    LinearLayout ll;
    private ChoiceDoctorAdapter adapter;
    /**
     * Used as a set of chosen doctor account ids: key and value are the same id, so adding a
     * doctor twice cannot raise the count. Both selection paths cap its size at three.
     */
    private Map<Integer, Integer> selectedDoctors;
    private TitleDepartmentPopupView popupView;//弹框view
    /**
     * Set true just before a selection is submitted. It is cleared only by a false result or by
     * onSelectError, because a true result finishes the activity instead.
     */
    private boolean submitting;//是否在提交中
    public static final String className = ChoiceDoctorActivity.class.getName();//页面类名
    private XPopup.Builder popupBuilder;
    //已选的职称和科室
    public static Map<String, JobTitleEntity> selectedJobTitles;
    public static Map<Integer, DepartmentEntity> selectedDepartments;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_choice_doctor;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        selectedJobTitles = new HashMap<>();
        selectedDepartments = new HashMap<>();
        presenter = new ChoiceDoctorPresenter(this);
        // Initial load with no department or title filter. The "patientId" extra must be a numeric
        // string, since Integer.valueOf throws NumberFormatException otherwise, and the same parse
        // is repeated for every later filtered load.
        presenter.submitPatientDoctors(Integer.valueOf(getIntent().getStringExtra("patientId")), "", "");
        selectedDoctors = new HashMap<>();
    }

    private void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data. Rows arrive through showDoctorList, which relies on this adapter
        // already existing.
        adapter = new ChoiceDoctorAdapter(R.layout.item_choice_doctor_layout, null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Opens the doctor's home page with the row's id, its selected flag, its position,
                // this class's name and the current selection count. handleMessageEvent later
                // applies changes by indexing this same adapter data with an event position.
                DoctorHomePageActivity.start(ChoiceDoctorActivity.this,
                        adapter.getData().get(position).getDoctorAccountId(),
                        adapter.getData().get(position).isSelected(), position, className, selectedDoctors.size(), 0);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.doctor_choice_cb) {
                    // Deselecting always succeeds, while selecting is refused with a toast once
                    // three doctors are held. For example, with ids 5, 8 and 9 chosen, tapping a
                    // fourth row leaves it unchecked.
                    if (adapter.getData().get(position).isSelected()) {
                        adapter.getData().get(position).setSelected(false);
                        selectedDoctors.remove(adapter.getData().get(position).getDoctorAccountId());
                    } else {
                        if (selectedDoctors.size() >= 3) {
                            ToastUtils.showToast(ChoiceDoctorActivity.this, "每次最多可以选择三位医生", 0);
                        } else {
                            adapter.getData().get(position).setSelected(true);
                            selectedDoctors.put(adapter.getData().get(position).getDoctorAccountId(), adapter.getData().get(position).getDoctorAccountId());
                        }
                    }
                    // Refreshes everything so the checkbox redraws, whether the toggle happened or
                    // was refused.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initView() {
        barTitle.setText(getResources().getString(R.string.common_choice_doctor));
        initRv();
    }

    @OnClick({R.id.back, R.id.confirm_bt, R.id.department_ll, R.id.title_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm_bt:
                //防止多次提交
                if (submitting) {
                    return;
                }

                if (!NetworkUtils.isNetworkAvailable()) {
                    return;
                }
                //选择的医生
                if (selectedDoctors.isEmpty()) {
                    ToastUtils.showToast(this, "请选择医生", 0);
                    return;
                }
                submitting = true;

                // Builds a comma list of the chosen ids; for example, ids 5 and 9 give a string
                // such as "5,9". The order follows HashMap key iteration, not the order in which
                // doctors were picked.
                String selectedIds = "";
                Iterator<Integer> iterator = selectedDoctors.keySet().iterator();
                while (iterator.hasNext()) {
                    Integer doctorId = iterator.next();
                    if (TextUtils.isEmpty(selectedIds)) {
                        selectedIds = String.valueOf(doctorId);
                    } else {
                        selectedIds = selectedIds + "," + doctorId;
                    }
                }
                // The patient record id comes from shared preferences, not from the intent that
                // supplied patientId.
                presenter.submitDoctorSelection(selectedIds, SpHelper.getInstance().getString("patient_record_id"));
                break;
            case R.id.department_ll:
                if (!NetworkUtils.isNetworkAvailable()) {
                    return;
                }
                // Both filter rows only request data. The popup opens when the presenter answers
                // through showDepartments or showJobTitles, and nothing opens if that answer is
                // null or empty.
                presenter.loadList(2, null);
                break;
            case R.id.title_ll:
                if (!NetworkUtils.isNetworkAvailable()) {
                    return;
                }
                presenter.loadDictItems("DOCTOR_TITLE");
                break;
        }
    }

    @Override
    public void onSubmitResult(DataBean bean) {
        // On success, CODE_34 is posted before finish so event listeners learn of the change. On
        // failure, submitting is cleared so the button works again.
        if (bean.isResult()) {
            //发送事件通知
            NetworkUtils.postEvent(ResultCodes.CODE_34);
            finish();
        } else {
            submitting = false;
        }
    }

    @Override
    public void handleMessageEvent(MessageEvent messageEvent) {
        // Applies the same rules as the checkbox for changes made elsewhere; the event carries the
        // new boolean state and the row position. The row flag is set first and rolled back if the
        // cap of three is reached, and in that case the method returns before
        // notifyDataSetChanged.
        if (messageEvent.getCode() == ResultCodes.CODE_33) {
            //选中的医生发生变化
            boolean isSelected = (boolean) messageEvent.getData();
            int position = messageEvent.getPosition();
            adapter.getData().get(position).setSelected(isSelected);
            if (isSelected) {
                if (selectedDoctors.size() >= 3) {
                    ToastUtils.showToast(ChoiceDoctorActivity.this, "每次最多可以选择三位医生", 0);
                    adapter.getData().get(position).setSelected(false);
                    return;
                } else {
                    selectedDoctors.put(adapter.getData().get(position).getDoctorAccountId(), adapter.getData().get(position).getDoctorAccountId());
                }
            } else {
                selectedDoctors.remove(adapter.getData().get(position).getDoctorAccountId());
            }
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showDoctorList(List<DoctorListEntity> data) {
        // A non-empty list replaces the rows. A null or empty list clears them and installs a
        // freshly inflated empty-state view.
        if (data != null && data.size() > 0) {
            adapter.setNewData(data);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setNewData(null);
            View nullView = LayoutInflater.from(this).inflate(R.layout.common_null_data_layout, null);
            adapter.setEmptyView(nullView);
        }
    }

    /**
     * Marked for API 24 because List.forEach is used.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void showJobTitles(List<JobTitleEntity> data) {
        if (data != null && data.size() > 0) {
            if (selectedJobTitles.size() > 0) {
                // Marks entries whose dict code is already in selectedJobTitles so the popup shows
                // the earlier choice, then opens the popup as type 2.
                data.forEach(jobTitle -> markSelectedJobTitle(jobTitle));
            }
            showPopup(data, null, 2);
        }
    }

    /**
     * 显示弹框
     *
     * @param jobTitles
     * @param departments
     * @param type        1-科室 2-医生职称
     */
    private void showPopup(List<JobTitleEntity> jobTitles, List<DepartmentEntity> departments, Integer type) {
        // Each call builds a new popup view and builder and replaces both fields. The popup
        // anchors below ll, closes on an outside touch, and the callbacks below are attached to
        // this new instance.
        popupView = new TitleDepartmentPopupView(this, jobTitles, departments, type);
        popupBuilder = new XPopup.Builder(this);
        popupBuilder.atView(ll).dismissOnTouchOutside(true).popupPosition(PopupPosition.Bottom).autoDismiss(true).isRequestFocus(true).asCustom(popupView).show();
        //职称位置
        popupView.setTitlePositionOnlick(new TitleDepartmentPopupView.TitlePositionListener() {
            @Override
            public void onClick() {
                // Calls loadList(2, null), the same request the department row makes.
                presenter.loadList(2, null);
            }
        });

        //科室位置
        popupView.setDepartmentPositionOnlick(new TitleDepartmentPopupView.DepartmentPositionListener() {
            @Override
            public void onClick() {
                // Calls loadDictItems("DOCTOR_TITLE"), the same request the title row makes.
                presenter.loadDictItems("DOCTOR_TITLE");
            }
        });

        //重置
        popupView.setResettingOnclick(new TitleDepartmentPopupView.ResettingListener() {
            @Override
            public void reset() {

            }
        });

        //确定
        popupView.setDetermineOnClick(new TitleDepartmentPopupView.DetermineListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void determine(Integer type) {
                // Submits whichever filters are set: both when both are set, otherwise the one
                // that is set, otherwise neither. The popup type only decides which map is checked
                // first, and this type shadows showPopup's own argument. Example: departments 4
                // and 11 are chosen, no titles, and the user confirms from a type 2 popup. The
                // title map is empty and the department map is not, so the load is sent with
                // "4,11" and "". The popup is dismissed on every path.
                if (selectedDepartments.size() > 0 && selectedJobTitles.size() > 0) {
                    //科室和职称均已选择
                    String selectedDeptIds = selectedDepartments.keySet().stream().map(Object::toString).collect(Collectors.joining(","));
                    String selectedJobTiles = selectedJobTitles.keySet().stream().collect(Collectors.joining(","));
                    presenter.submitPatientDoctors(Integer.valueOf(getIntent().getStringExtra("patientId")), selectedDeptIds, selectedJobTiles);
                    popupView.dismiss();
                } else {
                    //科室弹框
                    if (type == 1) {
                        //已选科室
                        if (selectedDepartments.size() > 0) {
                            popupView.dismiss();
                            String selectedDeptIds = selectedDepartments.keySet().stream().map(Object::toString).collect(Collectors.joining(","));
                            presenter.submitPatientDoctors(Integer.valueOf(getIntent().getStringExtra("patientId")), selectedDeptIds, "");
                        } else {
                            //选中的职称
                            if (selectedJobTitles.size() > 0) {
                                String selectedJobTiles = selectedJobTitles.keySet().stream().collect(Collectors.joining(","));
                                presenter.submitPatientDoctors(Integer.valueOf(getIntent().getStringExtra("patientId")), "", selectedJobTiles);
                            } else {
                                //都没选
                                presenter.submitPatientDoctors(Integer.valueOf(getIntent().getStringExtra("patientId")), "", "");
                            }
                            popupView.dismiss();
                        }
                    } else if (type == 2) {
                        //职称弹框
                        if (selectedJobTitles.size() > 0) {
                            popupView.dismiss();
                            String selectedJobTiles = selectedJobTitles.keySet().stream().collect(Collectors.joining(","));
                            presenter.submitPatientDoctors(Integer.valueOf(getIntent().getStringExtra("patientId")), "", selectedJobTiles);
                        } else {
                            // 选中的科室
                            if (selectedDepartments.size() > 0) {
                                String selectedDeptIds = selectedDepartments.keySet().stream().map(Object::toString).collect(Collectors.joining(","));
                                presenter.submitPatientDoctors(Integer.valueOf(getIntent().getStringExtra("patientId")), selectedDeptIds, "");
                            } else {
                                //都没选
                                presenter.submitPatientDoctors(Integer.valueOf(getIntent().getStringExtra("patientId")), "", "");
                            }
                            popupView.dismiss();
                        }
                    }
                }
            }
        });

    }

    /**
     * 设置已选的职称
     *
     * @param data
     */
    private static void markSelectedJobTitle(JobTitleEntity data) {
        // Only ever sets the flag to true. An entry not in the map keeps whatever flag it arrived
        // with.
        if (selectedJobTitles.containsKey(data.getDictCode())) {
            data.setSelected(true);
        }
    }

    @Override
    public void showJobTitleError(Throwable e) {
        // Passes the cause, not e itself, to the inherited handleLoginError.
        handleLoginError(e.getCause());
    }

    @Override
    public void onDoctorsLoaded(List<DoctorListEntity> entities) {
    }

    @Override
    public void onDoctorsLoadError(Throwable e) {

    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void showDepartments(List<DepartmentEntity> data) {
        if (data != null && data.size() > 0) {
            if (selectedDepartments.size() > 0) {
                data.forEach(department -> markSelectedDepartment(department));
            }
            showPopup(null, data, 1);
        }
    }

    /**
     * 设置已选的科室
     *
     * @param data
     */
    private static void markSelectedDepartment(DepartmentEntity data) {
        // Matches by department id, unlike the job-title check, which uses the dict code.
        if (selectedDepartments.containsKey(data.getId())) {
            data.setSelected(true);
        }
    }

    @Override
    public void onDepartmentError(Throwable e) {

    }

    @Override
    public void onSelectError(Throwable e) {
        // Clears the submit guard so the user can try again after a failed submission.
        submitting = false;
        handleLoginError(e.getCause());
    }

    @Override
    public void onDoctorListError(Throwable e) {

    }
}
