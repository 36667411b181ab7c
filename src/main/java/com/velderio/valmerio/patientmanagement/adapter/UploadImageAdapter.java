/*
 * Shows the upload grid. An entry with an empty URL is a placeholder that shows its drawable
 * resource and hides the delete button. An entry with a URL loads the image through Glide and
 * shows the delete button, whose taps go to the host's item-child-click listener.
 */
package com.velderio.valmerio.patientmanagement.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.PrihibitionUploadImageEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import com.bumptech.glide.Glide;

public class UploadImageAdapter extends BaseQuickAdapter<PrihibitionUploadImageEntity, BaseViewHolder> {


    public UploadImageAdapter(int layoutResId, @Nullable List<PrihibitionUploadImageEntity> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(BaseViewHolder helper, PrihibitionUploadImageEntity prihibitionUploadImageEntity) {

        RoundedImageView roundedImageView = helper.getView(R.id.image);
        // The placeholder sets a background resource and does not load into the image view, so the
        // two kinds of cell leave different state on a RoundedImageView.
        if (TextUtils.isEmpty(prihibitionUploadImageEntity.getUrl())) {
            //没有值的情况
            helper.setGone(R.id.delete_iv, false);
            roundedImageView.setBackgroundResource(prihibitionUploadImageEntity.getImg());
        } else {
            helper.setGone(R.id.delete_iv, true);
            Glide.with(this.mContext)
                    .load(prihibitionUploadImageEntity.getUrl())
                    .into(roundedImageView);
        }
        // Holders are not recycled, so a placeholder's background and a loaded image never mix in
        // one reused view.
        helper.setIsRecyclable(false);
        helper.addOnClickListener(R.id.delete_iv);
    }
}
