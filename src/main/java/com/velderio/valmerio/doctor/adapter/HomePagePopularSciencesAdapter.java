/*
 * Sizes each popular-science cover so its height follows the image's aspect ratio, then sets the
 * row's copy text. When the entity carries cover width and height, the size is computed at once
 * and Glide loads straight into the view. Otherwise the bitmap is loaded first and the size is
 * taken from the bitmap. The view is tagged with its item so that a late bitmap cannot land on a
 * recycled row.
 */
package com.velderio.valmerio.doctor.adapter;

import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import utils.DateUtils2;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.HomePagePopularSciencesEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import app.base.ScreenUtils;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

public class HomePagePopularSciencesAdapter extends BaseQuickAdapter<HomePagePopularSciencesEntity, BaseViewHolder> {

    public HomePagePopularSciencesAdapter(int layoutResId, @Nullable List<HomePagePopularSciencesEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HomePagePopularSciencesEntity item) {

        final RoundedImageView mivHeadImage = helper.getView(R.id.video_cover_iv);
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mivHeadImage.getLayoutParams();
        // The item tag is what the asynchronous callback compares against to detect that the view
        // now shows another item.
        mivHeadImage.setTag(R.id.video_cover_iv, item);

        // The bitmap route needs both dimensions missing or either one missing; only when both are
        // present is the size computed from the entity.
        if (item.getFrontCoverImgHeight() == null || item.getFrontCoverImgWidth() == null) {
            // 没有图片宽高时，先加载图片，再按图片的宽高比设置尺寸
            RequestOptions requestTopOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.default_header)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(mContext).asBitmap().load(item.getFrontCoverImg()).apply(requestTopOptions)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The view was rebound to another item while loading, so this bitmap
                            // is dropped.
                            if (mivHeadImage.getTag(R.id.video_cover_iv) != item) {
                                return;
                            }
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mivHeadImage.getLayoutParams();
                            // 设置高度
                            layoutParams.height = (int) ((float) resource.getHeight() / (float) resource.getWidth() * (float) DateUtils2.getScreenWidth(mContext) / 2);
                            layoutParams.width = DateUtils2.getScreenWidth(mContext) / 2;
                            mivHeadImage.setLayoutParams(layoutParams);
                            mivHeadImage.setImageBitmap(resource);// 设置图片
                        }
                    });
        } else {

            //宽度
            float wight = DateUtils2.getScreenWidth(mContext) / 2 - ScreenUtils.dipToPx(mContext, 40.0F);

            //高度
            layoutParams.height = (int) (item.getFrontCoverImgHeight() * wight / item.getFrontCoverImgWidth());
            layoutParams.width = (int) wight;
            mivHeadImage.setLayoutParams(layoutParams);
            Glide.with(mContext).load(item.getFrontCoverImg()).into(mivHeadImage);

        }

        helper.setText(R.id.copywriting_tv, item.getPsAllotment());
    }
}
