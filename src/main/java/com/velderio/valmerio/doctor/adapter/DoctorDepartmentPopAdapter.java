/*
 * Shows one department per row in a filter list, with a tick image that is visible only for the
 * selected entry.
 */
package com.velderio.valmerio.doctor.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DepartmentEntity;

import java.util.List;

//医生科室筛选
public class DoctorDepartmentPopAdapter extends BaseQuickAdapter<DepartmentEntity, BaseViewHolder> {

    public DoctorDepartmentPopAdapter(int layoutResId, @Nullable List<DepartmentEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DepartmentEntity item) {
        helper.setText(R.id.title_tv,item.getDeptName());
        // Both branches set visibility, so a recycled row drops a tick left from an earlier entry.
        if(item.isSelected()){
            helper.setGone(R.id.choice_iv,true);
        }else{
            helper.setGone(R.id.choice_iv,false);
        }

    }
}
