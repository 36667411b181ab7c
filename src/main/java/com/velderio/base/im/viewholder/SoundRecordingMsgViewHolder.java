/*
 * Shows a chat message that carries a sound recording and opens a player screen for it when
 * tapped. inflateContentView reads the attachment's JSON text and takes its recordsPath field,
 * bindContentView leaves the inflated layout unchanged, and onItemClick passes the stored path on
 * as the "uri" extra.
 */
package com.velderio.base.im.viewholder;

import android.content.Intent;

import org.json.JSONObject;
import org.json.JSONException;

import com.velderio.base.R;
import com.velderio.base.im.session.SoundRecordingAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class SoundRecordingMsgViewHolder extends MsgViewHolderBase {

    private String jsonString;
    private String recordsPath;

    public SoundRecordingMsgViewHolder (BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {

    }

    @Override
    public int getContentResId() {
        return R.layout.item_msg_sound_record_view_holder;
    }

    @Override
    public void inflateContentView() {
        //初始化jsonString
        jsonString = ((SoundRecordingAttachment) message.getAttachment()).getJsonString();

        //解析jsonString，取出录音文件路径
        try {
            // If the JSON is malformed or has no recordsPath key, the JSONException is printed and
            // recordsPath keeps its earlier value. On a fresh holder that value is null, and
            // onItemClick then passes it on.
            JSONObject jsonObject = new JSONObject(jsonString);
            //赋值
            recordsPath = (String) jsonObject.get("recordsPath");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick() {
        Intent intent = new Intent();
        intent.setAction("com.velderio.valmerio.im.SoundRecordingActivity");//设置Action
        intent.addCategory("android.intent.category.DEFAULT");//设置category
        intent.setType("vnd.android.cursor.dir/vnd.google.note");//设置Type
        intent.putExtra("uri",recordsPath);//设置Extra

        context.startActivity(intent);
    }

}
