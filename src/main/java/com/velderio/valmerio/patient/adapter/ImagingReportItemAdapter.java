/*
 * Loads each report image string with Glide into a ZoomImageView, one cell per entry in the list.
 */
package com.velderio.valmerio.patient.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.widget.ZoomImageView;

import java.util.List;

import com.bumptech.glide.Glide;

public class ImagingReportItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImagingReportItemAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ZoomImageView imageView = helper.getView(R.id.zoomImageView);
        // The string is passed to Glide unchanged, so it may be any String model Glide accepts,
        // such as a URL or a file path.
        Glide.with(mContext).load(item).into(imageView);
    }
}
