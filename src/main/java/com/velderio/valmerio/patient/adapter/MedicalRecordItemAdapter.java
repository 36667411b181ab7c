/*
 * Binds one medical record summary per row from the record's title and brief data: date,
 * consultation type, diagnosis and chief complaint. Records of medType 1 also show the doctor's
 * name, department and title. The prescription button's visibility follows the prescription list,
 * and both buttons report clicks through the child-click listener.
 */
package com.velderio.valmerio.patient.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.MedicalRecordEntity;

import java.util.List;

public class MedicalRecordItemAdapter extends BaseQuickAdapter<MedicalRecordEntity.DatasDTO, BaseViewHolder> {

    public MedicalRecordItemAdapter(int layoutResId, @Nullable List<MedicalRecordEntity.DatasDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, MedicalRecordEntity.DatasDTO item) {
        holder.setText(R.id.date_tv, item.getTitle().getDate());
        // The record type "问诊服务" is displayed as "问诊咨询"; any other description is shown as given.
        if (item.getTitle().getMedicalRecordTypeDesc().equals("问诊服务")){
            holder.setText(R.id.consultation_mode_tv, "问诊咨询");
        }else {
            holder.setText(R.id.consultation_mode_tv, item.getTitle().getMedicalRecordTypeDesc());
        }

        // An empty or null diagnosis shows "诊断：无" instead of a bare label.
        if(TextUtils.isEmpty(item.getBriefVo().getDiagnoseDesc())){
            holder.setText(R.id.diagnosis_tv, "诊断：无");
        }else {
            holder.setText(R.id.diagnosis_tv, "诊断：" + item.getBriefVo().getDiagnoseDesc() );
        }
        // The complaint is appended as is, so a null one reads "主诉：null".
        holder.setText(R.id.main_complaint_tv, "主诉：" + item.getBriefVo().getChiefComplaint());
        TextView doctorNameTv = holder.getView(R.id.doctor_name_tv);
        TextView doctorDepartmentTv = holder.getView(R.id.doctor_department_tv);
        TextView doctorTitleTv = holder.getView(R.id.doctor_title_tv);
        // A null or empty prescription list hides this button and a non-empty one shows it.
        Button seePrescriptionBt = holder.getView(R.id.see_prescription_bt);
        // The doctor's details appear only for medType 1 when doctor data is present; any other
        // medType hides all three labels.
        if (item.getTitle().getMedType() == 1){
            if (item.getDoctorAuthBriefVo() != null){
                doctorNameTv.setVisibility(View.VISIBLE);
                doctorDepartmentTv.setVisibility(View.VISIBLE);
                doctorTitleTv.setVisibility(View.VISIBLE);
                doctorNameTv.setText( item.getDoctorAuthBriefVo().getName());
                doctorDepartmentTv.setText( item.getDoctorAuthBriefVo().getDepartment());
                doctorTitleTv.setText( item.getDoctorAuthBriefVo().getTitle());
            }
        } else {
            doctorNameTv.setVisibility(View.GONE);
            doctorDepartmentTv.setVisibility(View.GONE);
            doctorTitleTv.setVisibility(View.GONE);
        }
        //查看处方
        if (item.getPatientPrescribeRecordShortList() != null) {
            if (item.getPatientPrescribeRecordShortList().size() > 0) {
                seePrescriptionBt.setVisibility(View.VISIBLE);
            } else {
                seePrescriptionBt.setVisibility(View.GONE);
            }
        } else {
            seePrescriptionBt.setVisibility(View.GONE);
        }

        // Both buttons report through the same child-click listener, which tells them apart by
        // view id.
        holder.addOnClickListener(R.id.see_medical_record_bt);
        holder.addOnClickListener(R.id.see_prescription_bt);
    }

}
