/*
 * Displays a sticker message as an image that Glide loads from a URI built by StickerManager from
 * the attachment's catalog and chartlet. inflateContentView finds the image view and caps its
 * width at the thumbnail maximum edge. bindContentView then loads into that view, so inflation
 * must run first. Outgoing and incoming bubbles get different backgrounds.
 */
package com.velderio.base.im.viewholder;

import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;
import com.velderio.base.im.session.StickerAttachment;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.emoji.StickerManager;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderThumbBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import com.bumptech.glide.request.RequestOptions;

public class MsgViewHolderSticker extends MsgViewHolderBase {

    private ImageView baseView;

    public MsgViewHolderSticker(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        StickerAttachment stickerAttachment = (StickerAttachment) message.getAttachment();
        // With no attachment, the method returns without touching the image view, so the view
        // keeps whatever it showed before.
        if (stickerAttachment == null) {
            return;
        }
        // A failed load shows the UIKit's default failure image. DiskCacheStrategy.ALL caches both
        // the original and the transformed image on disk.
        Glide.with(context)
                .load(StickerManager.getInstance().getStickerUri(stickerAttachment.getCatalog(), stickerAttachment.getChartlet()))
                .apply(new RequestOptions().error(R.drawable.nim_default_img_failed).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(baseView);
    }

    @Override
    public int getContentResId() {
        return com.velderio.base.R.layout.nim_message_item_sticker;
    }

    @Override
    public void inflateContentView() {
        baseView = (ImageView) findViewById(com.velderio.base.R.id.message_item_sticker_image);
        baseView.setMaxWidth(MsgViewHolderThumbBase.getImageMaxEdge());
    }


    @Override
    public int leftBackground() {
        return com.velderio.base.R.drawable.nim_message_left_white_bg;
    }

    @Override
    public int rightBackground() {
        return com.velderio.base.R.drawable.nim_message_right_blue_bg;
    }
}
