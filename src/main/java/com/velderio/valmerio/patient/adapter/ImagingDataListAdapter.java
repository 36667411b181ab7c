/*
 * Lists imaging records by name and shows a report button only for records that carry an
 * inspection report.
 */
package com.velderio.valmerio.patient.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.ImagingDataListEntity;

import java.util.List;

public class ImagingDataListAdapter extends BaseQuickAdapter<ImagingDataListEntity, BaseViewHolder> {

    public ImagingDataListAdapter(int layoutResId, @Nullable List<ImagingDataListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ImagingDataListEntity item) {
        // An empty or null name shows a placeholder saying the imaging data is still being
        // processed.
        if (!TextUtils.isEmpty(item.getImageName())) {
            helper.setText(R.id.imaging_name_tv, item.getImageName());
        } else {
            helper.setText(R.id.imaging_name_tv, "影像资料正在处理中...");
        }
        if (!TextUtils.isEmpty(item.getInspectionReport())) {
            // setGone's flag means visible: true shows the button when a report exists, false
            // removes it from the layout.
            helper.setGone(R.id.view_report_bt, true);
        } else {
            helper.setGone(R.id.view_report_bt, false);
        }
        helper.addOnClickListener(R.id.view_report_bt);
    }
}
