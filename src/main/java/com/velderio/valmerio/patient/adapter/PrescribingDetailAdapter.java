/*
 * Binds the medicines of a prescription detail to numbered rows showing name, specification, dose
 * with unit and usage, and shows or hides an offline label for each item.
 */
package com.velderio.valmerio.patient.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.PrescribingDetailEntity;

import java.util.List;

public class PrescribingDetailAdapter extends BaseQuickAdapter<PrescribingDetailEntity.MedRecordDescListDTO, BaseViewHolder> {

    public PrescribingDetailAdapter(int layoutResId, @Nullable List<PrescribingDetailEntity.MedRecordDescListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PrescribingDetailEntity.MedRecordDescListDTO item) {
        // Numbering is one-based from the holder position, so the third row reads 3、 followed by
        // the medicine name.
        helper.setText(R.id.drugs_name_tv, (helper.getPosition() + 1) + "、" + item.getMedicineName());
        helper.setText(R.id.drugs_specifications_tv, "药品规格：" + item.getMedicineSpec());
        // Amount and unit are joined without a space, so 2 and 片 give 2片.
        helper.setText(R.id.drugs_number_tv, "剂量：" + item.getMedicineNum() + item.getMedicineNumUnit());
        helper.setText(R.id.usage_and_dosage_tv, "用法用量：" + item.getUsageAndDosage());
        // The offline label is shown or hidden here on every bind. Its initial visibility comes from the layout.
        if (item.isOffline()) {
            // In this adapter library the setGone flag means visible, so offline items show the
            // label and others collapse it.
            helper.setGone(R.id.offline_tv, true);
        } else {
            helper.setGone(R.id.offline_tv, false);
        }

    }
}
