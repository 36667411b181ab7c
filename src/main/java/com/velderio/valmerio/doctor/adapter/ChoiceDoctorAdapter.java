/*
 * Fills each row of a selectable doctor list with name, title plus department, hospital, an
 * optional label, a checkbox and an avatar loaded by Glide. Checkbox clicks are reported as child
 * clicks to whoever owns the adapter.
 */
package com.velderio.valmerio.doctor.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DoctorListEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import com.bumptech.glide.Glide;

/**
 * 指定医生
 */
public class ChoiceDoctorAdapter extends BaseQuickAdapter<DoctorListEntity, BaseViewHolder> {


    public ChoiceDoctorAdapter(int layoutResId, @Nullable List<DoctorListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DoctorListEntity item) {
        RoundedImageView mivHeadImage = helper.getView(R.id.doctor_head_iv);
        // Title and department are joined with two spaces in a single TextView.
        helper.setText(R.id.doctor_name_tv,item.getDoctorName())
        .setText(R.id.doctor_title_department_tv,item.getDoctorTitle()+"  "+item.getDoctorDept())
        .setText(R.id.doctor_hospital_tv,item.getDoctorHospital());
        // setGone(id, true) makes the label visible, so it shows only for a non-empty label and is
        // hidden otherwise.
        if(!TextUtils.isEmpty(item.getLabel())){
            helper.setGone(R.id.label_tv,true);
            helper.setText(R.id.label_tv,item.getLabel());
        }else{
            helper.setGone(R.id.label_tv,false);
        }

        CheckBox cbChecked=helper.getView(R.id.doctor_choice_cb);
        // Set on every bind so a recycled row never keeps the checked state of the doctor it
        // showed before.
        cbChecked.setChecked(item.isSelected());

        // Registers the checkbox for the adapter's item-child click callback, where the owner is
        // expected to toggle the selection.
        helper.addOnClickListener(R.id.doctor_choice_cb);
        Glide.with(mContext).load(item.getDoctorIdCardImage()).into(mivHeadImage);
    }

}
