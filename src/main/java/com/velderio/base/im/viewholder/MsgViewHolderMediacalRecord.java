/*
 * Renders a chat message whose attachment carries a medical record, and on tap opens a screen
 * through an implicit intent that carries the record's reception id. bindContentView stores the
 * attachment and its id in fields, and onItemClick later reads them, so a tap uses the id of the
 * message last bound to this holder. inflateContentView looks up the layout's views. Both bubble
 * sides use the same background.
 */
package com.velderio.base.im.viewholder;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velderio.base.R;
import com.velderio.base.entity.MedicalRecordEntity;
import com.velderio.base.im.session.MedicalRecordAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderMediacalRecord extends MsgViewHolderBase {

    private TextView diagnosisTv;

    private TextView symptomTv;

    private LinearLayout clickLl;

    private MedicalRecordAttachment mRecordAttachment;

    private Integer receptId;

    private MedicalRecordEntity mData;

    public MsgViewHolderMediacalRecord(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        mRecordAttachment = (MedicalRecordAttachment) message.getAttachment();
        // The id is kept in a field because onItemClick receives no message. Binding another
        // message replaces it.
        receptId = mRecordAttachment.getReceptId();
    }

    @Override
    public int getContentResId() {
        return R.layout.msg_mediacal_record_layout;
    }

    @Override
    public void inflateContentView() {
        diagnosisTv = view.findViewById(R.id.diagnosis_tv);
        symptomTv = view.findViewById(R.id.symptom_tv);
        clickLl = view.findViewById(R.id.click_ll);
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
        // The target activity is resolved by action, default category and type rather than by
        // class, so any activity whose intent filter matches all three can receive it. The status
        // extra is always true.
        Intent intent = new Intent();
        intent.setAction("com.velderio.valmerio.doctor.assistant.SendRecordActivity");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType("vnd.android.cursor.dir/vnd.google.note");
        intent.putExtra("receptId", receptId);
        intent.putExtra("status",true);
        context.startActivity(intent);
    }
}
