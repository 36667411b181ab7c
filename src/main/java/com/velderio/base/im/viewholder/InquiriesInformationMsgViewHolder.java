/*
 * Shows an inquiry-information card and opens one of two screens on tap, chosen by whether the
 * attachment's JSON text contains "receptId". inflateContentView reads the JSON string and finds
 * the title view. bindContentView parses either receptId with isAfterArchive or findId, and sets
 * the matching title. onItemClick repeats the same substring test, so it reads the fields that the
 * branch filled.
 */
package com.velderio.base.im.viewholder;

import android.content.Intent;
import android.widget.TextView;

import org.json.JSONObject;

import com.velderio.base.R;
import com.velderio.base.im.session.InquiriesInformationAttchment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

//问诊信息
public class InquiriesInformationMsgViewHolder extends MsgViewHolderBase{
    private static String TAG=InquiriesInformationMsgViewHolder.class.getName();
    private TextView title;
    private  String jsonString;
    private Integer receptId;
    private Integer isAfterArchive;
    /**
     * findId is filled only when the JSON text lacks receptId; otherwise it keeps whatever value
     * it already held.
     */
    private Integer findId;
    public InquiriesInformationMsgViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        try {
            JSONObject obj = new JSONObject(jsonString);
            // Substring test on the raw text, not a key check. The broad catch also covers
            // ClassCastException from the Integer casts and a missing key, either of which leaves
            // the later fields unset by this bind.
            if (jsonString.contains("receptId")) {
                //接诊信息
                receptId = (Integer) obj.get("receptId");
                // Read after receptId, so a JSON without isAfterArchive still sets receptId before
                // the exception.
                isAfterArchive = (Integer) obj.get("isAfterArchive");
                // The title marks this as a patient's inquiry, while the other branch marks it as
                // the user's own.
                title.setText("患者问诊信息");
            }else {
                //自己问诊信息
                findId = (Integer) obj.get("findId");
                title.setText("这是我的问诊信息");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getContentResId() {
        return R.layout.item_msg_view_holder_inquiries_information_layout;
    }

    @Override
    public void inflateContentView() {
        InquiriesInformationAttchment inquiriesInformationAttchment = (InquiriesInformationAttchment) message.getAttachment();
        jsonString = inquiriesInformationAttchment.getJsonString();
        title = (TextView) view.findViewById(R.id.title_tv);


    }

    @Override
    public int leftBackground() {
        return R.drawable.im_prescribing_msg_bg;
    }

    @Override
    public void onItemClick() {
        //判断json里面是否包含receptId
        //包含跳转到资料整理页面，不包含跳转到问诊信息详情页面

        if (jsonString.contains("receptId")) {

            // Same test as bindContentView, so the screen launched here matches the fields that
            // were filled. Both intents need an activity that declares this action, the default
            // category and this MIME type.
            Intent intent = new Intent();
            intent.setAction("com.velderio.valmerio.patient.DataArrangementActivity");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setType("vnd.android.cursor.dir/vnd.google.note");
            intent.putExtra("patient_recept_id", receptId);
            intent.putExtra("is_edit", false);
            intent.putExtra("isAfterArchive", isAfterArchive);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setAction("com.velderio.valmerio.patient.PatientInformationDetailActivity");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setType("vnd.android.cursor.dir/vnd.google.note");
            intent.putExtra("findId", findId);
             context.startActivity(intent);

        }

    }

    @Override
    public int rightBackground() {
        return R.drawable.im_prescribing_msg_bg;
    }
}
