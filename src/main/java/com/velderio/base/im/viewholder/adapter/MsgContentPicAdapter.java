/*
 * Binds one image URL to a thumbnail cell in a content message's picture grid. Each bind sets the
 * image view to 80 by 80 dp, converted to pixels by AppUtils.dipToPx, and then loads the URL with
 * Glide.
 */
package com.velderio.base.im.viewholder.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.base.MainApplication;
import com.velderio.base.R;

import java.util.List;

import com.bumptech.glide.Glide;
import tools.AppUtils;

public class MsgContentPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MsgContentPicAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String url) {

        //重新赋值尺寸
        ImageView imageView = baseViewHolder.getView(R.id.pic_iv);

        //获取宽高
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // The cast above requires pic_iv's parent in the item layout to be a RelativeLayout; any
        // other parent type throws ClassCastException.
        layoutParams.width = AppUtils.dipToPx(mContext, 80.0F);
        layoutParams.height = AppUtils.dipToPx(mContext, 80.0F);
        imageView.setLayoutParams(layoutParams);

        // Glide is bound to the application rather than to the screen, so these loads are not
        // paused or cleared with the screen's lifecycle.
        Glide.with(MainApplication.getInstance()).load(url).into(imageView);
    }
}
