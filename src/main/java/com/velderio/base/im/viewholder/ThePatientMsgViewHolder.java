/*
 * Shows a chat message about one patient as a single line of text and opens that patient's
 * information screen when tapped. inflateContentView reads the ThePatientEntity from the message
 * attachment and also finds the title view, so bindContentView and onItemClick both depend on it
 * having run first. Both bubble sides use the same background drawable.
 */
package com.velderio.base.im.viewholder;

import android.content.Intent;
import android.widget.TextView;

import com.velderio.base.R;
import com.velderio.base.entity.ThePatientEntity;
import com.velderio.base.im.session.ThePatientAttchment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * @describe 自定义我的患者（自定义的聊天记录）
 */
public class ThePatientMsgViewHolder extends MsgViewHolderBase {

    private TextView titleTv;

    private ThePatientEntity thePatientEntity;

    public ThePatientMsgViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        // The text is name, sex and age joined by slashes. String concatenation turns a null field
        // into the text "null" instead of failing.
        titleTv.setText(thePatientEntity.getPatientName() + "/" + thePatientEntity.getPatientSex() + "/" + thePatientEntity.getPatientAge());
    }

    @Override
    public int getContentResId() {
        return R.layout.item_msg_view_holder_the_patient_layout;
    }

    @Override
    public void inflateContentView() {
        thePatientEntity = ((ThePatientAttchment) message.getAttachment()).getThePatientEntity();

        titleTv = (TextView) view.findViewById(R.id.title_tv);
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
        super.onItemClick();

        Intent intent = new Intent();
        intent.setAction("com.velderio.valmerio.patient.InformationActivity");//设置Action
        intent.addCategory("android.intent.category.DEFAULT");//设置category
        intent.setType("vnd.android.cursor.dir/vnd.google.note");//设置Type
        // The id is converted to a String before it is put, so the receiving screen must read
        // patient_id as a String extra.
        intent.putExtra("patient_id", String.valueOf(thePatientEntity.getPatientId()));

        context.startActivity(intent);
    }
}
