/*
 * Binds the cells of a picture grid. A cell with a url loads that image with Glide and shows its
 * delete icon in modes 1 and 3. A cell without a url acts as the add button and draws its
 * placeholder drawable as the background. Both views report clicks through the adapter's
 * child-click listener.
 */
package com.velderio.valmerio.patient.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.AddFormMedicalRecordItemEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import com.bumptech.glide.Glide;

public class AddMedicalRecordPicAdapter extends BaseQuickAdapter<AddFormMedicalRecordItemEntity, BaseViewHolder> {

    /**
     * Starts at 0. In that state the delete icon of a url cell keeps its inflated visibility until
     * setMode is called and the data is rebound.
     */
    public int mode;

    public AddMedicalRecordPicAdapter(int layoutResId, @Nullable List<AddFormMedicalRecordItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AddFormMedicalRecordItemEntity item) {
        RoundedImageView item_pic_iv = helper.getView(R.id.item_pic_iv);
        ImageView item_delete_iv = helper.getView(R.id.item_delete_iv);

        if (!TextUtils.isEmpty(item.getUrl())) {
            Glide.with(mContext)
                    .load(item.getUrl()).into((ImageView) helper.getView(R.id.item_pic_iv));
            if (mode == 1) {
                item_delete_iv.setVisibility(View.VISIBLE);
            } else if (mode == 2) {
                item_delete_iv.setVisibility(View.GONE);
            } else if (mode == 3) {
                item_delete_iv.setVisibility(View.VISIBLE);
            }
        } else {
            // an item without url is the add button
            item_pic_iv.setBackground(mContext.getResources().getDrawable(item.getPlaceholder()));
            item_delete_iv.setVisibility(View.GONE);
        }
        // Cells are never recycled. Both views register child clicks on every bind, including the
        // hidden delete icon.
        helper.setIsRecyclable(false);
        helper.addOnClickListener(R.id.item_delete_iv);
        helper.addOnClickListener(R.id.item_pic_iv);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
