/*
 * Lists the patients of one user account and lets a tap either return the chosen patient or open
 * its details. start packs the account id and a mode into the intent, and initData reads both
 * back. initData then has UserPatientPresenter load the list, which arrives in onPatientList and
 * fills the adapter built in initRv. Failures come back through onError, and the stored mode
 * decides what the item click listener does.
 */
package com.velderio.valmerio.patientmanagement.patient;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.NetworkUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.UserPatientListEntity;
import com.velderio.valmerio.patient.InformationActivity;
import com.velderio.valmerio.patientmanagement.adapter.UserPatientListAdapter;

import contract.FlockContract;

import app.presenter3.UserPatientPresenter;

import java.util.List;

import toast.ToastUtils;

import app.doctor.constants.ResultCodes;

public class UserPatientListActivity extends BaseActivity<FlockContract.Presenter> implements FlockContract.PatientListView  {

    @BindView(R.id.bar_title)
    public TextView barTitle;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public UserPatientListAdapter adapter;
    public Integer userAccountId;
    public int type;
    public String className=UserPatientListActivity.class.getName();


    public  static  void start(Context context, Integer userAccountId, int type){
        Intent intent=new Intent();
        intent.setClass(context,UserPatientListActivity.class);
        intent.putExtra("userAccountId",userAccountId);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_patient_list;
    }

    @Override
    public void initData() {
       // A missing extra yields 0 for both values, so a launch that skips start loads account 0,
       // and item taps then do nothing.
       userAccountId = getIntent().getIntExtra("userAccountId",0);
       type=getIntent().getIntExtra("type",0);
        // The presenter is created and asked for the list at once; its answer comes back through
        // onPatientList or onError.
        presenter = new UserPatientPresenter(this);
        presenter.loadUserPatients(userAccountId);

    }

    @Override
    public void initView() {
        barTitle.setText("患者列表");

        initRv();
    }

    public final void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows; onPatientList later swaps in the loaded list.
        adapter=new UserPatientListAdapter(R.layout.itemt_user_patient_list_layout,null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // type 1 hands the chosen patient back to the caller, type 2 opens its details
                if (type==1){
                    // The caller receives the patient only through this event tagged
                    // USER_PATIENT_SELECTED, not through an activity result, and then the screen
                    // closes.
                    NetworkUtils.postEvent(ResultCodes.USER_PATIENT_SELECTED,UserPatientListActivity.this.adapter.getData().get(position));
                    finish();
                }else if (type==2){
                    // The row is cast to UserPatientListEntity to read its id, which is sent as a
                    // string along with this activity's class name.
                    InformationActivity.launch(UserPatientListActivity.this,
                            String.valueOf(((UserPatientListEntity) UserPatientListActivity.this.adapter.getData().get(position)).getId()),className);
                }
            }
        });

    }

    @OnClick({R.id.back})
    public void onClick() {
        finish();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onError(Throwable throwable) {
        // If the cause's message is exactly "50000", the outer exception's message is shown as a
        // toast; any other cause goes to handleLoginError.
        if(throwable.getCause().getMessage().equals("50000")){
            ToastUtils.show(this,throwable.getMessage(),0);
        }else {
            handleLoginError(throwable.getCause());
        }

    }

    @Override
    public void onPatientList(List<UserPatientListEntity> list) {
        // A null or empty result leaves the current rows in place rather than clearing them.
        if (list!=null&&list.size()>0){
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
        }
    }
}
