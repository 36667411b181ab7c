/*
 * Shows each job title entry as a single text row holding its dictionary name.
 */
package com.velderio.valmerio.patientmanagement.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.JobTitleEntity;

import java.util.List;

public class JobTitleAdapter extends BaseQuickAdapter<JobTitleEntity, BaseViewHolder> {
    public JobTitleAdapter(int layoutResId, @Nullable List<JobTitleEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobTitleEntity item) {
        // 设置文本
        helper.setText(R.id.item_jobtitle_tv, item.getDictName());
    }

    /**
     * Takes data only and leaves the layout id unset, so the layout must be supplied another way
     * before rows are created.
     */
    public JobTitleAdapter(@Nullable List<JobTitleEntity> data) {
        super(data);
    }

    /**
     * Takes a layout only; rows appear once data is set later.
     */
    public JobTitleAdapter(int layoutResId) {
        super(layoutResId);
    }
}
