/*
 * Shows a chat card whose attachment carries a JSON string, and opens an editing screen when the
 * card is tapped. inflateContentView copies that string into jsonString. bindContentView parses
 * receptId out of it. onItemClick sends receptId in an implicit intent, so all three share the two
 * fields in that order.
 */
package com.velderio.base.im.viewholder;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import com.velderio.base.R;
import com.velderio.base.im.session.CustomConsultaionDataAttchment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class ConsultaionDataMsgViewHolder extends MsgViewHolderBase {

    private Integer receptId;
    private String jsonString;
    public ConsultaionDataMsgViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {

        // Cleared first so that a reused holder does not keep the id from an earlier message when
        // this JSON has none.
        receptId = null;
        try {
            JSONObject obj = new JSONObject(jsonString);
            // This is a substring test on the raw JSON text, not a key lookup. When it fails,
            // receptId stays null.
            if (jsonString.contains("receptId")) {
                // Only JSONException is caught, so a receptId parsed as a type other than Integer
                // throws ClassCastException out of this method.
                receptId = (Integer) obj.get("receptId");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getContentResId() {
        return R.layout.item_msg_view_holder_consultaion_data_layout;
    }

    @Override
    public void inflateContentView() {
        CustomConsultaionDataAttchment consultaionDataAttchment = (CustomConsultaionDataAttchment) message.getAttachment();
        jsonString = consultaionDataAttchment.getJsonString();
    }

    @Override
    public int leftBackground() {
        return R.drawable.im_prescribing_msg_bg;
    }

    @Override
    public void onItemClick() {
        //跳转到整理资料页面
        Intent intent = new Intent();
        intent.setAction("com.velderio.valmerio.patient.SortOutDataActivity");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType("vnd.android.cursor.dir/vnd.google.note");
        // receptId is an Integer, so the Serializable overload of putExtra is chosen and a null id
        // is sent as null rather than unboxed.
        intent.putExtra("receptId", receptId);
        intent.putExtra("isEdit", true);
        context.startActivity(intent);
    }

    @Override
    public int rightBackground() {
        return R.drawable.im_prescribing_msg_bg;
    }

}
