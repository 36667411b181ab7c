/*
 * Shows a prescription message and opens its detail screen when tapped. bindContentView stores the
 * attachment in a field so that onItemClick, which receives no message, can read the prescribe id
 * of the last bound message. The left and right bubbles share one background.
 */
package com.velderio.base.im.viewholder;

import android.content.Intent;
import android.widget.TextView;

import com.velderio.base.R;
import com.velderio.base.im.session.OpenPrescribingAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderPrescribing extends MsgViewHolderBase {

    private TextView priceTv;

    private OpenPrescribingAttachment openPrescribingAttachment;

    public MsgViewHolderPrescribing(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        openPrescribingAttachment = (OpenPrescribingAttachment) message.getAttachment();
    }

    @Override
    public int getContentResId() {
        return R.layout.layout_prescribing_msg;
    }

    @Override
    public void inflateContentView() {
        priceTv = view.findViewById(R.id.price_tv);
    }

    @Override
    public int leftBackground() {
        return R.drawable.im_prescribing_msg_bg;
    }

    @Override
    public int rightBackground() {
        return R.drawable.im_prescribing_msg_bg;
    }

    @Override
    public void onItemClick() {
        // The target is resolved by action, default category and MIME type rather than by class.
        // The prescribe id is the only extra sent.
        Intent intent = new Intent();
        intent.setAction("com.velderio.valmerio.patient.PrescribingDetailActivity");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType("vnd.android.cursor.dir/vnd.google.note");
        intent.putExtra("prescribeId", openPrescribingAttachment.getPrescribeId());
        context.startActivity(intent);
    }
}
