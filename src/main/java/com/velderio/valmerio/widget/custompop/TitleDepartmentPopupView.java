/*
 * Shows a popup with two-column grids that let the user toggle job titles or departments, and
 * keeps the picks in the static maps on ChoiceDoctorActivity. The constructor only stores the
 * lists and displayType; onCreate finds the views in the layout named by getImplLayoutId, builds
 * both grids, shows the one matching displayType and wires every click. Item taps flip an entity's
 * selected flag and add it to or remove it from selectedDepartments, keyed by id, or
 * selectedJobTitles, keyed by dict code. The reset and confirm buttons, and presses inside two
 * fixed rectangles, call listeners that callers must set beforehand, because no call checks them
 * for null.
 */
package com.velderio.valmerio.widget.custompop;

import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DepartmentEntity;
import com.velderio.valmerio.bean.JobTitleEntity;
import com.velderio.valmerio.doctor.ChoiceDoctorActivity;
import com.velderio.valmerio.doctor.adapter.DoctorDepartmentPopAdapter;
import com.velderio.valmerio.doctor.adapter.DoctorTitlePopAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

public class TitleDepartmentPopupView extends PartShadowPopupView {

    public RecyclerView titleRecyclerView;
    public RecyclerView departmentRecyclerView;
    public Button resettingButton;
    public Button determineButton;
    public List<JobTitleEntity> jobTitles;
    public List<DepartmentEntity> departments;
    public Context context;
    // 1 shows the departments, 2 shows the job titles
    public Integer displayType;

    /**
     * Views do not exist yet, so the lists are only stored here and handed to the adapters in
     * onCreate. displayType must be non-null, since each comparison with 1 or 2 unboxes it.
     */
    public TitleDepartmentPopupView(@NonNull Context context, List<JobTitleEntity> jobTitles, List<DepartmentEntity> departments, Integer displayType) {
        super(context);
        this.context = context;
        this.jobTitles = jobTitles;
        this.departments = departments;
        this.displayType = displayType;
    }

    /**
     * Both adapters stay null until onCreate runs, and the button handler dereferences them.
     */
    public DoctorTitlePopAdapter titleAdapter;
    public DoctorDepartmentPopAdapter departmentAdapter;
    @Override
    public int getImplLayoutId() {
        return R.layout.title_department_popup_layout;
    }

    /**
     * Each listener is set through its setter below and must be set before the matching touch or
     * button event arrives.
     */
    public TitlePositionListener titlePositionListener;
    public DepartmentPositionListener departmentPositionListener;

    public ResettingListener resettingListener;
    public DetermineListener determineListener;


    @Override
    public void onCreate() {
        super.onCreate();
        titleRecyclerView = (RecyclerView) this.findViewById(R.id.title_rv);
        departmentRecyclerView = (RecyclerView) this.findViewById(R.id.department_rv);
        resettingButton = (Button) this.findViewById(R.id.resetting_bt);
        determineButton = (Button) this.findViewById(R.id.determine_bt);
        // Two spans give each grid two items per row.
        titleRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // The adapter starts with no list; the data is set below only when the matching list is
        // non-null and non-empty.
        titleAdapter = new DoctorTitlePopAdapter(R.layout.doctor_title_popup_layout, null);
        titleRecyclerView.setAdapter(titleAdapter);
        departmentRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        departmentAdapter = new DoctorDepartmentPopAdapter(R.layout.doctor_department_popup_layout, null);
        departmentRecyclerView.setAdapter(departmentAdapter);
        // A displayType other than 1 or 2 leaves both grids at whatever visibility the layout
        // gives them.
        if (displayType == 1) {
            titleRecyclerView.setVisibility(View.GONE);
            departmentRecyclerView.setVisibility(View.VISIBLE);
        } else if (displayType == 2) {
            departmentRecyclerView.setVisibility(View.GONE);
            titleRecyclerView.setVisibility(View.VISIBLE);
        }
        if(jobTitles!= null && jobTitles.size()>0) {
            titleAdapter.setNewData(jobTitles);
            titleAdapter.notifyDataSetChanged();
        }
        if(departments!= null && departments.size()>0) {
            departmentAdapter.setNewData(departments);
            departmentAdapter.notifyDataSetChanged();
        }

        // Toggling keeps the map in step with the flag. For example, tapping an unselected
        // department with id 7 sets its flag and puts 7 into selectedDepartments; a second tap
        // clears the flag and removes 7. notifyDataSetChanged rebinds the rows so the new flag is
        // drawn.
        departmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                departmentAdapter.getData().get(i).setSelected(!departmentAdapter.getData().get(i).isSelected());
                if (departmentAdapter.getData().get(i).isSelected()) {
                    ChoiceDoctorActivity.selectedDepartments.put(departmentAdapter.getData().get(i).getId(), departmentAdapter.getData().get(i));
                } else {
                    if (ChoiceDoctorActivity.selectedDepartments.containsKey(departmentAdapter.getData().get(i).getId())) {
                        ChoiceDoctorActivity.selectedDepartments.remove(departmentAdapter.getData().get(i).getId());
                    }
                }
                departmentAdapter.notifyDataSetChanged();
            }
        });
        // Works like the department handler, but keys selectedJobTitles by dict code instead of
        // id.
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                titleAdapter.getData().get(i).setSelected(!titleAdapter.getData().get(i).isSelected());
                if (titleAdapter.getData().get(i).isSelected()) {
                    ChoiceDoctorActivity.selectedJobTitles.put(titleAdapter.getData().get(i).getDictCode(), titleAdapter.getData().get(i));
                } else {
                    if (ChoiceDoctorActivity.selectedJobTitles.containsKey(titleAdapter.getData().get(i).getDictCode())) {
                        ChoiceDoctorActivity.selectedJobTitles.remove(titleAdapter.getData().get(i).getDictCode());
                    }
                }
                titleAdapter.notifyDataSetChanged();
            }
        });
        resettingButton.setOnClickListener(buttonClickListener);
        determineButton.setOnClickListener(buttonClickListener);
    }

    /**
     * Both buttons share this listener, which tells them apart by view id.
     */
    public View.OnClickListener buttonClickListener = new View.OnClickListener() {
        // List.forEach below needs API 24, which is why the annotation is here.
        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.resetting_bt:
                    // Reset clears only the map for the visible grid, then re-reads both adapters'
                    // flags from both maps. The hidden grid therefore keeps its picks: with
                    // displayType 1, departments A and B plus title X selected, A and B are
                    // cleared and X stays checked.
                    if (displayType == 1) {
                        ChoiceDoctorActivity.selectedDepartments.clear();
                    } else if (displayType == 2) {
                        ChoiceDoctorActivity.selectedJobTitles.clear();
                    }
                    departmentAdapter.getData().forEach(entity -> {
                        if (ChoiceDoctorActivity.selectedDepartments.containsKey(entity.getId())) {
                            entity.setSelected(true);
                        } else {
                            entity.setSelected(false);
                        }
                    });
                    titleAdapter.getData().forEach(entity -> {
                        if (ChoiceDoctorActivity.selectedJobTitles.containsKey(entity.getDictCode())) {
                            entity.setSelected(true);
                        } else {
                            entity.setSelected(false);
                        }
                    });
                    titleAdapter.notifyDataSetChanged();
                    departmentAdapter.notifyDataSetChanged();
                    // The listener is called after both grids have been redrawn, so the caller
                    // sees the already-cleared maps.
                    resettingListener.reset();
                    break;
                case R.id.determine_bt:
                    // displayType is passed on so the caller knows which list was confirmed.
                    determineListener.determine(displayType);
                    break;
            }
        }
    };

    /**
     * Only ACTION_DOWN is checked. getX and getY are pixels relative to this view, and every bound
     * is exclusive. With the title grid shown, a press inside x 50 to 498 and y 220 to 290 clears
     * the selected departments and calls titlePositionListener. With the department grid shown, a
     * press inside x 538 to 978 and the same y range clears the job titles and calls
     * departmentPositionListener. The event always goes on to super.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                float y = event.getY();
                if (displayType == 2) {
                    if (x > 50 && x < 498 && y > 220 && y < 290) {
                        ChoiceDoctorActivity.selectedDepartments.clear();
                        titlePositionListener.onClick();
                    }
                } else if (displayType == 1) {
                    if (x > 538 && x < 978 && y > 220 && y < 290) {
                        ChoiceDoctorActivity.selectedJobTitles.clear();
                        departmentPositionListener.onClick();
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }


    public interface TitlePositionListener {
        void onClick();
    }

    public interface DepartmentPositionListener {
        void onClick();
    }

    public interface ResettingListener {
        void reset();
    }

    public interface DetermineListener {
        void determine(Integer type);
    }

    /**
     * The four setters only store references; nothing is called until the matching event arrives.
     */
    public void setTitlePositionOnlick(TitlePositionListener titlePositionListener) {
        this.titlePositionListener = titlePositionListener;
    }

    public void setDepartmentPositionOnlick(DepartmentPositionListener departmentPositionListener) {
        this.departmentPositionListener = departmentPositionListener;
    }

    public void setResettingOnclick(ResettingListener resettingListener) {
        this.resettingListener = resettingListener;
    }

    public void setDetermineOnClick(DetermineListener determineListener) {
        this.determineListener = determineListener;
    }
}
