/*
 * Fills one list row per doctor entry: it loads the head image with Glide from a URL cleaned of
 * backslashes, then sets the name, the department and title, and the hospital texts.
 */
package com.velderio.valmerio.minedoctor.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.MineDoctorListEntity;

import java.util.List;

import com.bumptech.glide.Glide;

public class MineDoctorListAdapter extends BaseQuickAdapter<MineDoctorListEntity, BaseViewHolder> {
    public MineDoctorListAdapter(int layoutResId, @Nullable List<MineDoctorListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, MineDoctorListEntity item) {
        String doctorHeadImg = item.getDoctorHeadImg().replaceAll("\\\\", "");
        Glide.with(mContext).load(doctorHeadImg).into((ImageView) holder.getView(R.id.doctor_head_iv));
        holder.setText(R.id.doctor_name_tv, item.getDoctorName());
        // Shown as department and title joined by a slash, e.g. "Surgery" and "Chief" give
        // "Surgery/Chief".
        holder.setText(R.id.department_and_title_tv, item.getDoctorDept() + "/" + item.getDoctorTitle());
        holder.setText(R.id.hospital_tv, item.getDoctorHospital());
    }
}
