package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/**
 * Stand-in for the NetEase IM SDK's MsgAttachmentParser: turns a custom message's attachment JSON
 * back into the app's attachment (registered with MsgService.registerCustomAttachmentParser).
 */
public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
