package com.velderio.base.im.session;

/** A sticker: its catalog and the chartlet in it. */
public class StickerAttachment extends CustomAttachment {

    public StickerAttachment() {
        super(CustomAttachParser.TYPE_STICKER);
    }

    public String getCatalog() {
        return data().optString("catalog");
    }

    public String getChartlet() {
        return data().optString("chartlet");
    }
}
