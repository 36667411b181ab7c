/*
 * Shows one of five patient-record fragments in a single container and sets the screen title to
 * match. launch packs a patient id, a numeric type and a BasicsEntity into the Intent. initData
 * reads the type and entity back, and initListener uses them to choose the fragment, so initData
 * must run before initListener. The back button closes the screen.
 */
package com.velderio.valmerio.patient;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.BasicsEntity;
import com.velderio.valmerio.patient.ui.ImagingDataFragment;
import com.velderio.valmerio.patient.ui.MedicalRecordFragment;
import com.velderio.valmerio.patient.ui.NewBasicsFragment;
import com.velderio.valmerio.patient.ui.PatientDataSummarizeFragment;
import com.velderio.valmerio.patient.ui.PatientEnterFileFragment;

public class PatientInformationActivity extends BaseActivity {



    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.fragment)
    public FrameLayout fragment;
    /**
     * Chooses the screen from the "type" extra. Values 1, 2, 3, 5 and 6 each map to a fragment;
     * any other value, including the -1 default for a missing extra, shows none.
     */
    public int type;
    /**
     * Passed unchanged to whichever fragment is created. It is null when the launch carried no
     * entity.
     */
    public BasicsEntity basicsEntity;


    /**
     * fragment切换
     */
    public static void launch(Context context, Integer patientId, Integer type, BasicsEntity basicsEntity) {
        Intent intent = new Intent(context, PatientInformationActivity.class);
        intent.putExtra("patientId", patientId);
        intent.putExtra("type", type);
        intent.putExtra("entity", basicsEntity);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_patient_information;
    }

    @Override
    public void initListener() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // One transaction is built and committed whether or not a branch matches. An unknown type
        // therefore commits an empty transaction, and the title keeps its layout text. For
        // example, type 3 sets the imaging title and replaces whatever R.id.fragment holds with
        // ImagingDataFragment.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (type == 1) {
            barTitle.setText("基础信息");
            ft.replace(R.id.fragment, NewBasicsFragment.newInstance(basicsEntity));
        } else if (type == 2) {
            barTitle.setText("历史病历");
            ft.replace(R.id.fragment, MedicalRecordFragment.newInstance(basicsEntity));
        } else if (type == 3) {
            barTitle.setText("影像资料");
            ft.replace(R.id.fragment, ImagingDataFragment.newInstance(basicsEntity));
        } else if (type == 5) {
            barTitle.setText("患者资料总结");
            ft.replace(R.id.fragment, PatientDataSummarizeFragment.newInstance(basicsEntity));
        } else if (type == 6) {
            barTitle.setText("录入档案");
            ft.replace(R.id.fragment, PatientEnterFileFragment.newInstance(basicsEntity));
        }
        ft.commit();
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", -1);
        // The cast assumes the "entity" extra was written as a BasicsEntity, as launch does.
        basicsEntity = (BasicsEntity) getIntent().getSerializableExtra("entity");

    }

    @Override
    public void initView() {
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
