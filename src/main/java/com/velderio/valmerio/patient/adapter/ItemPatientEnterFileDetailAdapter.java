/*
 * Binds patient file entries by category: 1 shows the content as text, 2 loads it as an image
 * address, and 4 treats it as a video address and shows one frame with the play icon. The time
 * label and the picture area's click registration apply to every row. A category outside these
 * three leaves the content views as the recycled row had them.
 */
package com.velderio.valmerio.patient.adapter;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import androidx.annotation.Nullable;

import utils.DateUtils2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.PatientEnterFileDetailEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.Glide;

public class ItemPatientEnterFileDetailAdapter extends BaseQuickAdapter<PatientEnterFileDetailEntity, BaseViewHolder> {

    public ItemPatientEnterFileDetailAdapter(int layoutResId, @Nullable List<PatientEnterFileDetailEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PatientEnterFileDetailEntity item) {
        // Each branch sets both the text and picture areas, since a recycled view may come from a
        // row of the other category.
        if (item.getProfileCategory() == 1) {//文本
            helper.setGone(R.id.image_rl,false);
            helper.setGone(R.id.content_tv,true);
            helper.setText(R.id.content_tv, item.getContent());
        } else if (item.getProfileCategory() == 2) {//图片
            helper.setGone(R.id.image_rl,true);
            helper.setGone(R.id.content_tv,false);
            helper.setGone(R.id.image_icon_iv,false);
            Glide.with(mContext).load(item.getContent()).into((RoundedImageView) helper.getView(R.id.image_iv));
        } else if (item.getProfileCategory() == 4) {//视频
            helper.setGone(R.id.image_rl,true);
            helper.setGone(R.id.content_tv,false);
            helper.setGone(R.id.image_icon_iv,true);
            // A picture still loading into this recycled view is dropped, so it can't cover the
            // frame.
            Glide.with(mContext).clear(helper.getView(R.id.image_iv));
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            try {
                // The two-argument form takes a URI plus request headers; the empty map sends no
                // extra headers.
                media.setDataSource(item.getContent(), new HashMap());
                // 1000 * 1000 microseconds is one second in; OPTION_CLOSEST_SYNC returns the sync
                // frame nearest that time, which can lie before or after it.
                Bitmap bitmap = media.getFrameAtTime(1000 * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                helper.setImageBitmap(R.id.image_iv,bitmap);
            } catch (RuntimeException e) {
                // An address that can't be read leaves the row without a frame.
                e.printStackTrace();
            } finally {
                // Frees the retriever's native resources, whether or not a frame was taken.
                try {
                    // release is declared to throw IOException, hence the inner catch.
                    media.release();
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Shows only hours and minutes, e.g. 14:05, from the pattern passed to
        // DateUtils2.formatTime.
        helper.setText(R.id.date_tv, DateUtils2.formatTime(item.getEnterTime(),"HH:mm"));
        // Picture-area clicks reach the child-click listener for every category, including text
        // rows where that area is hidden.
        helper.addOnClickListener(R.id.image_rl);
    }

}
