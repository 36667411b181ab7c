package com.netease.nim.uikit.business.session.viewholder;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for NIM UIKit's MsgViewHolderFactory: which holder shows a message, by its attachment's class. */
public class MsgViewHolderFactory {

    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> HOLDERS = new HashMap<>();

    public static void register(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        HOLDERS.put(attach, viewHolder);
    }

    /** The registered holder of the message's attachment, else the text holder. */
    public static Class<? extends MsgViewHolderBase> getViewHolderByType(IMMessage message) {
        MsgAttachment attachment = message.getAttachment();
        Class<? extends MsgViewHolderBase> holder = attachment == null ? null : HOLDERS.get(attachment.getClass());
        return holder != null ? holder : MsgViewHolderText.class;
    }
}
