/*
 * Shows one job title per row in a filter list, with a tick image visible only for the selected
 * title.
 */
package com.velderio.valmerio.doctor.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.JobTitleEntity;

import java.util.List;

//医生职称筛选
public class DoctorTitlePopAdapter extends BaseQuickAdapter<JobTitleEntity, BaseViewHolder> {

    public DoctorTitlePopAdapter(int layoutResId, @Nullable List<JobTitleEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, JobTitleEntity item) {
        helper.setText(R.id.title_tv,item.getDictName());
        // Both branches set visibility, so recycled rows never keep a stale tick.
        if(item.isSelected()){
            helper.setGone(R.id.choice_iv,true);
        }else{
            helper.setGone(R.id.choice_iv,false);
        }

    }
}
