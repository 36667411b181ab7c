package com.velderio.valmerio.patientmanagement.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import com.bumptech.glide.Glide;

public class ProhibitionDetailImageAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public ProhibitionDetailImageAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }

    /**
     * Items are typed Object but cast to String, so each must be an image URL or path string; any
     * other type throws ClassCastException during bind.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // 设置图片
        Glide.with(mContext).load((String) item).into((RoundedImageView) helper.getView(R.id.image));
    }
}
