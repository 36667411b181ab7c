/*
 * Binds a list of video cards, each with a cover, a caption and an optional doctor row. Cover
 * sizing takes one of two paths. When the item carries the cover's width and height, the size is
 * computed in dp and applied before loading. Otherwise the bitmap is loaded first and the view is
 * sized from the bitmap's own dimensions once it arrives.
 */
package com.velderio.valmerio.publishvideo.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import utils.DateUtils2;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.ZalleLiaVideoListEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import app.base.ScreenUtils;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import com.bumptech.glide.request.transition.Transition;

/**
 * Description:科普视频列表
 */
public class ZalleLiaVideoListAdapter extends BaseQuickAdapter<ZalleLiaVideoListEntity.RecordsDTO, BaseViewHolder> {
    public ZalleLiaVideoListAdapter(int layoutResId, @Nullable List<ZalleLiaVideoListEntity.RecordsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ZalleLiaVideoListEntity.RecordsDTO item) {
        RoundedImageView videoCoverIv = helper.getView(R.id.video_cover_iv);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoCoverIv.getLayoutParams();
        if (item.getFrontCoverImgHeight() != null && item.getFrontCoverImgWidth() != null) {
            // The card width is the screen width in dp halved, less the dp value of 40 px, and the
            // height keeps the cover's aspect ratio. With 360 from getScreenWidthDp and 20 from
            // pxToDp, width is 160, and a 1080x1920 cover gives a height of 1920 * 160 / 1080 ≈
            // 284.4 before conversion back to px.
            float width = DateUtils2.getScreenWidthDp(mContext) / 2 - ScreenUtils.pxToDp(mContext, 40.0F);
            float height = (float) item.getFrontCoverImgHeight().intValue() * width / (float) item
                    .getFrontCoverImgWidth().intValue();
            params.height = (int) ScreenUtils.dipToPx(mContext, height);
            params.width = (int) ScreenUtils.dipToPx(mContext, width);
            videoCoverIv.setLayoutParams(params);

            Glide.with(mContext).load(item.getFrontCoverImg()).into(videoCoverIv);
        } else {
            // Without stored dimensions the final size is unknown, so a placeholder shows,
            // center-cropped, until the bitmap loads.
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.default_header).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            // A bitmap target is used so the view can be resized from the loaded image before the
            // image is set.
            Glide.with(mContext).asBitmap().load(item.getFrontCoverImg()).apply(options).into(new BitmapImageViewTarget(videoCoverIv) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoCoverIv.getLayoutParams();
                    // Width is half of DateUtils2.getScreenWidth, and height scales by the bitmap's
                    // height/width. A 200x100 bitmap with z = 1080 gives width 540 and height 270.
                    params.height = (int) ((float) resource.getHeight() / resource.getWidth() * DateUtils2.getScreenWidth(mContext) / 2.0F);
                    params.width = DateUtils2.getScreenWidth(mContext) / 2;
                    videoCoverIv.setLayoutParams(params);
                    videoCoverIv.setImageBitmap(resource);
                }
            });
        }

        // The caption is set on every bind regardless of which sizing path ran.
        helper.setText(R.id.copywriting_tv, item.getPsAllotment());

        // The doctor row is shown only when both the head image and the name are non-empty.
        // Otherwise it is removed from the layout.
        if (TextUtils.isEmpty(item.getDoctorHeadImg()) || TextUtils.isEmpty(item.getDoctorName())) {
            helper.setGone(R.id.doctor_ll, false);
        } else {
            helper.setGone(R.id.doctor_ll, true);
            helper.setText(R.id.doctor_name_tv, item.getDoctorName());
            Glide.with(mContext).load(item.getDoctorHeadImg()).into((ImageView) helper.getView(R.id.doctor_head_iv));
        }
    }
}
