/*
 * Shows a custom chat message that recommends one doctor, and opens that doctor's home page when
 * tapped. inflateContentView looks up the card's views, bindContentView takes the doctor entity
 * from the message attachment and copies it into them, and onItemClick reuses the entity stored
 * during binding. So the views must be found before binding, and binding must run before a tap.
 * Both bubble sides use the same background drawable.
 */
package com.velderio.base.im.viewholder;

import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velderio.base.R;
import com.velderio.base.entity.RecommendDoctorNewEntity;
import com.velderio.base.im.session.RecommendDoctordNewAttchment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.newki.circle_round.RoundCircleImageView;

import com.bumptech.glide.Glide;

/**
 * @describe 自定义新的医生推荐消息
 */
public class RecommendDoctorNewMsgViewHolder extends MsgViewHolderBase {

    private RelativeLayout clickRl;

    private RoundCircleImageView doctorHeadIv;
    private TextView doctorNameTv;
    private TextView doctorDepartmentTv;
    private TextView doctorTitleTv;
    private TextView doctorHospitalTv;

    /**
     * The doctor shown by the current message. It is set in bindContentView and read in
     * onItemClick to get the id that is passed on.
     */
    private RecommendDoctorNewEntity doctorListDTOS;

    public RecommendDoctorNewMsgViewHolder (BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        // The cast assumes this holder only receives messages whose attachment is a
        // RecommendDoctordNewAttchment; any other attachment type throws ClassCastException here.
        RecommendDoctordNewAttchment attachment = (RecommendDoctordNewAttchment) message.getAttachment();

        doctorListDTOS = attachment.getDoctorListDTOS();

        //医生头像
        Glide.with(context).load(doctorListDTOS.getDoctorIdCardImage()).placeholder(R.mipmap.doctor_default_head).into(doctorHeadIv);

        //医生姓名
        doctorNameTv.setText(doctorListDTOS.getDoctorName());

        //医生科室
        doctorDepartmentTv.setText(doctorListDTOS.getDoctorDept());

        //医生职称
        doctorTitleTv.setText(doctorListDTOS.getDoctorTitle());

        //医生医院
        doctorHospitalTv.setText(doctorListDTOS.getDoctorHospital());
    }

    @Override
    public int getContentResId() {
        return R.layout.item_msg_view_holder_recommend_doctor_new_layout;
    }

    @Override
    public void inflateContentView() {
        clickRl = (RelativeLayout) view.findViewById(R.id.click_rl);

        doctorHeadIv = (RoundCircleImageView) view.findViewById(R.id.doctor_head_iv);

        doctorNameTv = (TextView) view.findViewById(R.id.doctor_name_tv);

        doctorDepartmentTv = (TextView) view.findViewById(R.id.doctor_department_tv);

        doctorTitleTv = (TextView) view.findViewById(R.id.doctor_title_tv);

        doctorHospitalTv = (TextView) view.findViewById(R.id.doctor_hospital_tv);
    }

    @Override
    public int leftBackground() {
        return R.drawable.im_prescribing_msg_bg;
    }

    @Override
    public int rightBackground() {
        return R.drawable.im_prescribing_msg_bg;
    }

    @Override
    public void onItemClick() {
        super.onItemClick();

        // This is an implicit intent. The system starts the activity whose intent filter matches
        // this action, the DEFAULT category and this MIME type, so all three must stay in step
        // with that filter.
        Intent intent = new Intent();
        intent.setAction("com.velderio.valmerio.doctor.DoctorHomePageActivity");//设置Action
        intent.addCategory("android.intent.category.DEFAULT");//设置category
        intent.setType("vnd.android.cursor.dir/vnd.google.note");//设置Type
        // The doctor's id goes under the key doctor_account_id, together with a fixed tag of "1".
        intent.putExtra("doctor_account_id",doctorListDTOS.getId());
        intent.putExtra("tag","1");//设置Extra
        context.startActivity(intent);
    }
}
