/*
 * Binds version-two medical record rows: a date formatted from the record timestamp, a source
 * label from medType, and the diagnosis and treatment opinion, with "无" for empty values. Three
 * buttons report clicks through the child-click listener. The inquiry data button's visibility
 * depends on sub type and receipt id, and the prescription button's on the prescription list.
 */
package com.velderio.valmerio.patient.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.MedicalRecordV2Entity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MedicalRecordV2Adapter extends BaseQuickAdapter<MedicalRecordV2Entity, BaseViewHolder> {

    public MedicalRecordV2Adapter(int layoutResId, @Nullable List<MedicalRecordV2Entity> data) {
        super(layoutResId, data);
    }

    //时间戳转换时间yyyy-MM-dd
    public static String formatDate(Long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String sd = sdf.format(new Date(time));
        return sd;
    }

    @Override
    public void convert(BaseViewHolder holder, MedicalRecordV2Entity medicRecordEntity) {
        if (medicRecordEntity != null){
            // A null time skips the date label entirely.
            if (medicRecordEntity.getMedTime() != null){
                holder.setText(R.id.date_tv, formatDate(medicRecordEntity.getMedTime()));
            }
            //medType :1问诊记录  2自行添加
            if (medicRecordEntity.getMedType() == 1){
                holder.setText(R.id.consultation_mode_tv, "问诊咨询");
            }else {
                holder.setText(R.id.consultation_mode_tv, "自行添加");
            }
            if(TextUtils.isEmpty(medicRecordEntity.getDiagnoseDesc())){
                holder.setText(R.id.diagnosis_tv, "诊断：无");
            }else {
                holder.setText(R.id.diagnosis_tv, "诊断：" + medicRecordEntity.getDiagnoseDesc() );
            }
            if(TextUtils.isEmpty(medicRecordEntity.getTreatmentOpinions())){
                holder.setText(R.id.main_complaint_tv, "诊疗意见：无" );
            }else {
                holder.setText(R.id.main_complaint_tv, "诊疗意见：" + medicRecordEntity.getTreatmentOpinions() );
            }

            // Sub type 1 shows the inquiry data button, 2 or null hides it, and any other value
            // leaves it unchanged here.
            if (medicRecordEntity.getMedSubType() != null){
                if (medicRecordEntity.getMedSubType() == 1){
                    holder.setGone(R.id.inquiries_data_bt, true);
                }else if (medicRecordEntity.getMedSubType() == 2){
                    holder.setGone(R.id.inquiries_data_bt, false);
                }
            }else {
                holder.setGone(R.id.inquiries_data_bt, false);
            }

            Button seePrescriptionBt = holder.getView(R.id.see_prescription_bt);
            // With no prescriptions the button becomes INVISIBLE, so it keeps its space in the
            // layout, unlike the GONE used for the inquiry button.
            if (medicRecordEntity.getPrescribeList() != null && medicRecordEntity.getPrescribeList().size() > 0) {
                seePrescriptionBt.setVisibility(View.VISIBLE);
            } else {
                seePrescriptionBt.setVisibility(View.INVISIBLE);
            }

            // A missing receipt id hides the inquiry data button even when sub type 1 showed it;
            // this check runs after the sub type check, so it wins.
            if (medicRecordEntity.getReceptId() == null){
                holder.setGone(R.id.inquiries_data_bt, false);
            }

            holder.addOnClickListener(R.id.see_medical_record_bt);
            holder.addOnClickListener(R.id.inquiries_data_bt);
            holder.addOnClickListener(R.id.see_prescription_bt);
        }
    }

}
