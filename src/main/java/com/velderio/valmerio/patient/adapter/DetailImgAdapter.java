/*
 * Shows detail images as three-per-row thumbnails, each loaded by Glide with rounded corners.
 */
package com.velderio.valmerio.patient.adapter;

import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.base.ScreenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

/**
 * 详情图片
 */
public class DetailImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DetailImgAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        RoundedImageView detailIv = helper.getView(R.id.item_detaile_iv);
        // The cast requires the image's parent in the item layout to be a LinearLayout; any other
        // parent would throw a ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) detailIv.getLayoutParams();
        // The width is the screen width less ScreenUtils.dipToPx of 62, split three ways: a
        // 1080-pixel screen where that call returns 186 gives (1080 - 186) / 3 = 298 pixels.
        layoutParams.width = (int) ((mContext.getResources().getDisplayMetrics().widthPixels - ScreenUtils.dipToPx(mContext, 31 * 2)) / 3);
        detailIv.setLayoutParams(layoutParams);

        // Glide's RoundedCorners takes its radius in pixels, so corners are 5 pixels on every
        // screen density.
        RequestOptions options = RequestOptions.bitmapTransform(
                new RoundedCorners(5));

        Glide.with(mContext).load(item).apply(options)
                .into(detailIv);
    }
}
