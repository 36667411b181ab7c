package com.velderio.valmerio.patient.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.base.ScreenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import com.bumptech.glide.Glide;

/**
 * 问诊单下的填写的图片
 */
public class DataArrangementPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Stored from the constructor. convert() uses it to show or hide the delete icon.
     */
    public boolean editable;

    public DataArrangementPicAdapter(int layoutResId, @Nullable List<String> data, boolean editable) {
        super(layoutResId, data);
        this.editable = editable;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        RoundedImageView detailIv = helper.getView(R.id.item_detaile_iv);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) detailIv.getLayoutParams();
        // Each cell is (screen width − 32dp) / 3. For example, on a 1080px screen where 32dp is
        // 96px, the cell is 328px. The parent layout must be a RelativeLayout or the cast fails.
        layoutParams.width = (mContext.getResources().getDisplayMetrics().widthPixels - (int) ScreenUtils.dipToPx(mContext, 16 * 2)) / 3;
        detailIv.setLayoutParams(layoutParams);
        Glide.with(mContext).load(item).into(detailIv);
        // The image reports child clicks, and so does the delete icon when editable. The owner tells them apart by view id.
        helper.addOnClickListener(R.id.item_detaile_iv);
        helper.getView(R.id.item_pic_delete_iv).setVisibility(editable ? View.VISIBLE : View.GONE);
        if (editable) {
            helper.addOnClickListener(R.id.item_pic_delete_iv);
        }
    }
}
