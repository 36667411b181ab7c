/*
 * Fills each row of a recommended-doctor list with one doctor's photo, name, department, title and
 * hospital. The row layout comes from the constructor and must contain the doctor_* view ids used
 * in convert. The photo loads through Glide, with a default head image shown until it arrives.
 */
package com.velderio.base.im.viewholder.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.base.R;
import com.velderio.base.entity.RecommendDoctorEntity;
import com.newki.circle_round.RoundCircleImageView;

import java.util.List;

import com.bumptech.glide.Glide;

public class RecommendDoctorMsgAdapter extends BaseQuickAdapter<RecommendDoctorEntity.DoctorListDTO, BaseViewHolder> {
    public RecommendDoctorMsgAdapter(int layoutResId, @Nullable List<RecommendDoctorEntity.DoctorListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, RecommendDoctorEntity.DoctorListDTO recommendDoctorEntity) {

        // getView casts implicitly, so doctor_head_iv must be a RoundCircleImageView in the
        // supplied layout, or this line throws ClassCastException.
        RoundCircleImageView headRv = baseViewHolder.getView(R.id.doctor_head_iv);

        //医生头像
        Glide.with(mContext).load(recommendDoctorEntity.getDoctorIdCardImage()).placeholder(R.mipmap.doctor_default_head).into(headRv);

        baseViewHolder.setText(R.id.doctor_name_tv, recommendDoctorEntity.getDoctorName());

        baseViewHolder.setText(R.id.doctor_department_tv, recommendDoctorEntity.getDoctorDept());

        baseViewHolder.setText(R.id.doctor_title_tv, recommendDoctorEntity.getDoctorTitle());

        baseViewHolder.setText(R.id.doctor_hospital_tv, recommendDoctorEntity.getDoctorHospital());
    }
}
