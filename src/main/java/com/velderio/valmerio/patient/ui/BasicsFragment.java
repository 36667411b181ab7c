/*
 * Shows seven fields of a BasicsEntity, passed in through the fragment arguments, in text views.
 * Any field that is null or empty shows "无" instead. initView unpacks the entity, and initListener
 * fills the views, so the two must run in that order.
 */
package com.velderio.valmerio.patient.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.velderio.base.base.BaseFragment;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.BasicsEntity;

public class BasicsFragment extends BaseFragment{

    @BindView(R.id.allergyHistory_tv)
    public TextView allergyHistoryTv;

    @BindView(R.id.pastHistory_tv)
    public TextView pastHistoryTv;

    @BindView(R.id.height_tv)
    public TextView heightTv;

    @BindView(R.id.weightDesc_tv)
    public TextView weightDescTv;

    @BindView(R.id.obstericalHistoryDesc_tv)
    public TextView obstericalHistoryDescTv;

    @BindView(R.id.familyHistoryDesc_tv)
    public TextView familyHistoryDescTv;

    @BindView(R.id.personalHistory_tv)
    public TextView personalHistoryTv;

    public BasicsEntity entity;

    public static final String TAG = BasicsFragment.class.getName();

    /**
     * The entity is stored under TAG and read back in initView.
     */
    public static BasicsFragment newInstance(BasicsEntity entity) {
        BasicsFragment fragment = new BasicsFragment();
        Bundle b = new Bundle();
        b.putSerializable(TAG, entity);
        fragment.setArguments(b);
        return fragment;
    }
    @Override
    public void initData() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_basics;
    }

    @Override
    public void initView() {
        Bundle b = getArguments();
        // Stays null if no entity was passed, in which case initListener leaves every view
        // untouched.
        entity = (BasicsEntity) b.getSerializable(TAG);

    }

    @Override
    public void initListener() {
        // Each field follows the same rule: TextUtils.isEmpty covers both null and "", so either
        // case shows "无" rather than a blank line.
        if (entity!=null){
            if (TextUtils.isEmpty(entity.getAllergyHistory())){
                allergyHistoryTv.setText("无");
            } else {
                allergyHistoryTv.setText(entity.getAllergyHistory());
            }

            if (TextUtils.isEmpty(entity.getPastHistory())){
                pastHistoryTv.setText("无");
            } else {
                pastHistoryTv.setText(entity.getPastHistory());
            }

            if (TextUtils.isEmpty(entity.getHeightDesc())){
                heightTv.setText("无");
            } else {
                heightTv.setText(entity.getHeightDesc());
            }

            if (TextUtils.isEmpty(entity.getWeightDesc())){
                weightDescTv.setText("无");
            } else {
                weightDescTv.setText(entity.getWeightDesc());
            }

            if (TextUtils.isEmpty(entity.getObstericalHistoryDesc())){
                obstericalHistoryDescTv.setText("无");
            } else {
                obstericalHistoryDescTv.setText(entity.getObstericalHistoryDesc());
            }

            if (TextUtils.isEmpty(entity.getFamilyHistoryDesc())){
                familyHistoryDescTv.setText("无");
            } else {
                familyHistoryDescTv.setText(entity.getFamilyHistoryDesc());
            }

            if (TextUtils.isEmpty(entity.getPersonalHistory())){
                personalHistoryTv.setText("无");
            } else {
                personalHistoryTv.setText(entity.getPersonalHistory());
            }

        }

    }
}
