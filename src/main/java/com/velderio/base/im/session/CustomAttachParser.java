package com.velderio.base.im.session;

import com.alibaba.fastjson.JSON;
import com.netease.nim.uikit.business.bean.CustomMessageQuoteMsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a custom message's attachment JSON, {"type": type, "data": {...}}, into the attachment class
 * of its type. Registered with the SDK by SessionHelper.init. An unknown type or text that is not
 * JSON gives null.
 */
public class CustomAttachParser implements MsgAttachmentParser {

    public static final int TYPE_NOTIFICATION = 1;
    public static final int TYPE_CONSULTATION_DATA = 2;
    public static final int TYPE_MEDICAL_RECORD = 3;
    public static final int TYPE_PRESCRIPTION = 4;
    public static final int TYPE_STICKER = 5;
    public static final int TYPE_DOCTOR_LIST = 6;
    public static final int TYPE_INQUIRY_INFORMATION = 7;
    public static final int TYPE_SOUND_RECORDING = 8;
    public static final int TYPE_RECOMMEND_DOCTOR = 10;
    public static final int TYPE_PATIENT = 11;
    public static final int TYPE_QUOTE = 10000;

    @Override
    public MsgAttachment parse(String json) {
        JSONObject object;
        try {
            object = new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
        int type = object.optInt("type", -1);
        JSONObject data = object.optJSONObject("data");
        String dataJson = data == null ? "{}" : data.toString();
        if (type == TYPE_QUOTE) {
            CustomMessageQuoteMsgAttachment quote = new CustomMessageQuoteMsgAttachment();
            quote.setType(type);
            quote.setData(JSON.parseObject(dataJson));
            return quote;
        }
        CustomAttachment attachment = create(type);
        if (attachment != null) {
            attachment.setJsonString(dataJson);
        }
        return attachment;
    }

    private static CustomAttachment create(int type) {
        switch (type) {
            case TYPE_NOTIFICATION:
                return new NotificationAttachment();
            case TYPE_CONSULTATION_DATA:
                return new CustomConsultaionDataAttchment();
            case TYPE_MEDICAL_RECORD:
                return new MedicalRecordAttachment();
            case TYPE_PRESCRIPTION:
                return new OpenPrescribingAttachment();
            case TYPE_STICKER:
                return new StickerAttachment();
            case TYPE_DOCTOR_LIST:
                return new RecommendDoctordAttchment();
            case TYPE_INQUIRY_INFORMATION:
                return new InquiriesInformationAttchment();
            case TYPE_SOUND_RECORDING:
                return new SoundRecordingAttachment();
            case TYPE_RECOMMEND_DOCTOR:
                return new RecommendDoctordNewAttchment();
            case TYPE_PATIENT:
                return new ThePatientAttchment();
            default:
                return null;
        }
    }
}
