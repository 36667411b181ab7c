package com.velderio.base.im;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.bean.CustomMessageQuoteMsgAttachment;
import com.netease.nim.uikit.business.session.viewholder.CustomQuoteMessageMsgViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.velderio.base.im.session.CustomAttachParser;
import com.velderio.base.im.session.CustomConsultaionDataAttchment;
import com.velderio.base.im.session.InquiriesInformationAttchment;
import com.velderio.base.im.session.MedicalRecordAttachment;
import com.velderio.base.im.session.OpenPrescribingAttachment;
import com.velderio.base.im.session.RecommendDoctordAttchment;
import com.velderio.base.im.session.RecommendDoctordNewAttchment;
import com.velderio.base.im.session.SoundRecordingAttachment;
import com.velderio.base.im.session.StickerAttachment;
import com.velderio.base.im.session.ThePatientAttchment;
import com.velderio.base.im.viewholder.ConsultaionDataMsgViewHolder;
import com.velderio.base.im.viewholder.InquiriesInformationMsgViewHolder;
import com.velderio.base.im.viewholder.MsgViewHolderMediacalRecord;
import com.velderio.base.im.viewholder.MsgViewHolderPrescribing;
import com.velderio.base.im.viewholder.MsgViewHolderSticker;
import com.velderio.base.im.viewholder.RecommendDoctorMsgViewHolder;
import com.velderio.base.im.viewholder.RecommendDoctorNewMsgViewHolder;
import com.velderio.base.im.viewholder.SoundRecordingMsgViewHolder;
import com.velderio.base.im.viewholder.ThePatientMsgViewHolder;

/**
 * Sets up the chat sessions: the SDK reads custom messages through {@link CustomAttachParser}, and
 * each custom attachment is shown by its view holder. Call after NimUIKit.init.
 */
public class SessionHelper {

    public static void init() {
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        NimUIKit.registerMsgItemViewHolder(CustomConsultaionDataAttchment.class, ConsultaionDataMsgViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(CustomMessageQuoteMsgAttachment.class, CustomQuoteMessageMsgViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(InquiriesInformationAttchment.class, InquiriesInformationMsgViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(MedicalRecordAttachment.class, MsgViewHolderMediacalRecord.class);
        NimUIKit.registerMsgItemViewHolder(OpenPrescribingAttachment.class, MsgViewHolderPrescribing.class);
        NimUIKit.registerMsgItemViewHolder(RecommendDoctordAttchment.class, RecommendDoctorMsgViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(RecommendDoctordNewAttchment.class, RecommendDoctorNewMsgViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(SoundRecordingAttachment.class, SoundRecordingMsgViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(StickerAttachment.class, MsgViewHolderSticker.class);
        NimUIKit.registerMsgItemViewHolder(ThePatientAttchment.class, ThePatientMsgViewHolder.class);
    }
}
