/*
 * Shows a grid of inspection images in which an entry without a URL is a placeholder. A
 * placeholder shows the item's occupy drawable as background and hides the delete button. An entry
 * with a URL is loaded through Glide and shows the delete button, whose clicks go to the adapter's
 * child-click listener.
 */
package com.velderio.valmerio.patient.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.MedicalRecordInspectEntity;

import java.util.List;

import com.bumptech.glide.Glide;

public class InspectImageAdapter extends BaseQuickAdapter<MedicalRecordInspectEntity, BaseViewHolder> {

    public InspectImageAdapter(int layoutResId, @Nullable List<MedicalRecordInspectEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MedicalRecordInspectEntity item) {
        // Clears any image left from a recycled row before the branch below decides what to show.
        helper.setImageDrawable(R.id.item_pic_iv,null);

        if(TextUtils.isEmpty(item.getUrl())){
            helper.setGone(R.id.item_delete_iv,false);
            helper.setBackgroundRes(R.id.item_pic_iv, item.getOccupy());
        } else {
            helper.setGone(R.id.item_delete_iv,true);
            Glide.with(mContext).load(item.getUrl()).into(helper.getView(R.id.item_pic_iv));
        }

        // 点击删除
        helper.addOnClickListener(R.id.item_delete_iv);
    }
}
