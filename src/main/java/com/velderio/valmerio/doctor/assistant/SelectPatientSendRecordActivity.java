/*
 * Loads a patient list for a service number and acts on the tapped patient according to a mode
 * passed in through launch. launch puts serverNo and type into the intent, and initData reads them
 * back, creates SelectPatientPresenter and asks it to load the list. The presenter answers through
 * showPatientList or showError. initView sets the title from the mode and calls initRv, which
 * builds the adapter that showPatientList fills and the click handler reads. A tap either posts
 * the patient as an event and closes the screen, or opens InformationActivity or
 * HistoricalMedicalRecordActivity for that patient.
 */
package com.velderio.valmerio.doctor.assistant;

import presenter.SelectPatientPresenter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.NetworkUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.ThePatientListEntity;
import com.velderio.valmerio.doctor.adapter.ThePatientListAdapter;
import com.velderio.valmerio.patient.HistoricalMedicalRecordActivity;
import com.velderio.valmerio.patient.InformationActivity;

import java.util.List;

import util.SpHelper;
import toast.ToastUtils;

import app.doctor.constants.ResultCodes;

import contract.DoctorHomeContract;

/**
 * Description :  选择患者页面
 */
public class SelectPatientSendRecordActivity extends BaseActivity<DoctorHomeContract.Presenter> implements DoctorHomeContract.View2 {

    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Service number read from the "serverNo" extra and passed unchanged to
     * presenter.loadPatientList; it is null when the extra is absent.
     */
    public String serverNo;
    /**
     * Created in initRv with no data; showPatientList replaces its contents, and the click handler
     * reads patients back from it by position.
     */
    public ThePatientListAdapter patientAdapter;
    //1:写病历
    //2:填写档案
    //3:查看档案
    public int recordType;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_patient_send_record;
    }

    /**
     * The two extra keys must match the ones initData reads; type picks what a tap does (1, 2 or
     * 3) and also the title.
     */
    public static void launch(Context context,String serverNo,int type) {
        Intent intent = new Intent();
        intent.setClass(context, SelectPatientSendRecordActivity.class);
        intent.putExtra("serverNo",serverNo);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void showPatientList(List<ThePatientListEntity> patientlist) {
        // A null or empty list shows an inflated empty view with a tip instead; this branch does
        // not clear rows the adapter already holds.
        if (patientlist != null && patientlist.size() > 0) {
            patientAdapter.setNewData(patientlist);
            patientAdapter.notifyDataSetChanged();
        }else{
            //添加空页面
            View view = LayoutInflater.from(this).inflate(R.layout.common_null_data_layout, null);
            TextView tips = (TextView) view.findViewById(R.id.tips_tv);
            tips.setText("患者列表为空");
            patientAdapter.setEmptyView(view);
        }
    }




    @Override
    public void initData() {
        // initView reads recordType to choose the title, so the title is only right if this has
        // run first.
        serverNo = getIntent().getStringExtra("serverNo");
        recordType = getIntent().getIntExtra("type",0);
        presenter = new SelectPatientPresenter(this);
        // The list comes back through showPatientList, which needs the patientAdapter that initRv
        // creates.
        presenter.loadPatientList(serverNo);
    }

    public final void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        patientAdapter = new ThePatientListAdapter(R.layout.item_the_patient_list_layout, null);
        recyclerView.setAdapter(patientAdapter);
        //点击事件
        patientAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When canClick returns false the tap is ignored.
                if (!NetworkUtils.canClick()) {
                    return;
                }
                // Mode 1 posts the tapped entity under ResultCodes.SELECTED_PATIENT and closes
                // this screen. Mode 2 saves the patient id as a string under "patientId" in
                // SpHelper and opens InformationActivity with that id and an empty string. Mode 3
                // opens HistoricalMedicalRecordActivity with the id. Modes 2 and 3 leave this
                // screen open underneath.
                if(recordType == 1){
                    //传递患者到写病历
                    NetworkUtils.postEvent(ResultCodes.SELECTED_PATIENT, patientAdapter.getData().get(position));
                    finish();
                }else if(recordType == 2){
                    // 填写档案
                    SpHelper.getInstance().putString("patientId",String.valueOf(patientAdapter.getData().get(position).getPatientId()));
                    //跳转填写档案界面
                    InformationActivity.launch(SelectPatientSendRecordActivity.this, String.valueOf(patientAdapter.getData().get(position).getPatientId()),"");
                }else if(recordType == 3){
                    //查看档案
                    //跳转查看档案界面
                    HistoricalMedicalRecordActivity.start(SelectPatientSendRecordActivity.this, patientAdapter.getData().get(position).getPatientId());
                }

            }
        });
    }

    @Override
    public void initView() {
        // Only mode 3 gets a different title; modes 1, 2 and any other value share the same title.
        if(recordType==3){
            //设置标题
            barTitle.setText("就诊人列表");
        }else{
            //设置标题
            barTitle.setText("选择患者");
        }
        // Must run here because showPatientList and the click handler both use the adapter that
        // initRv creates.
        initRv();
    }

    @Override
    public void showError(Throwable error) {
        // The cause's message is compared with the string "50000". On a match, the error's own
        // message is shown as a toast; any other cause is passed to handleLoginError.
        if (error.getCause().getMessage().equals("50000")) {
            ToastUtils.showToast(this, error.getMessage(), 0);
        } else {
            handleLoginError(error.getCause());
        }
    }

    /**
     * Closes the screen; the binding class routes the back arrow's click here.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
