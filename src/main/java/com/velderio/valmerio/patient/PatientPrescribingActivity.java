/*
 * Lists the prescriptions handed to it and opens the detail screen for the one tapped. launch
 * stores the list in the Intent under TAG, and initData reads it back. initView sets the title and
 * gives the list to a PatientPrescribingListAdapter. A tap starts PrescribingDetailActivity with
 * the item's id as a string and with MedicalRecordFragment.TAG, which makes that screen hide its
 * rl section.
 */
package com.velderio.valmerio.patient;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.MedicalRecordV2Entity;
import com.velderio.valmerio.patient.adapter.PatientPrescribingListAdapter;
import com.velderio.valmerio.patient.ui.MedicalRecordFragment;

import java.io.Serializable;
import java.util.List;

public class PatientPrescribingActivity extends BaseActivity {

    /**
     * The fully qualified class name, used here as the Intent extra key for the list.
     */
    public static final String TAG = PatientPrescribingActivity.class.getName();

    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public PatientPrescribingListAdapter adapter;
    public List<MedicalRecordV2Entity.PrescribeListDTO> prescribeList;


    public static void launch(Context context, List<MedicalRecordV2Entity.PrescribeListDTO> prescribeNo) {
        Intent intent = new Intent();
        intent.setClass(context, PatientPrescribingActivity.class);
        // The cast requires a List implementation that is Serializable, such as ArrayList; any
        // other list throws ClassCastException here. The elements must also be serializable for
        // the Intent to be delivered.
        intent.putExtra(TAG, (Serializable) prescribeNo);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_patient_prescribing;
    }

    @Override
    public void initListener() {
        
    }

    @Override
    public void initData() {
        // Unchecked cast back to the element type. The result is null if the activity was started
        // without the extra.
        prescribeList = (List<MedicalRecordV2Entity.PrescribeListDTO>) getIntent().getSerializableExtra(TAG);
    }

    @Override
    public void initView() {
        barTitle.setText("处方列表");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PatientPrescribingListAdapter(R.layout.item_patient_prescribing_layout,prescribeList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The typed field is used instead of the raw adapter parameter so that getData()
                // yields PrescribeListDTO items with getId. For example, an item whose id is 42
                // launches the detail screen with "42".
                PrescribingDetailActivity.launch(PatientPrescribingActivity.this, String.valueOf(PatientPrescribingActivity.this.adapter.getData().get(position).getId()), MedicalRecordFragment.TAG);
            }
        });
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
