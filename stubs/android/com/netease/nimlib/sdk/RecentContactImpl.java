package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Map;

/** The stand-in IM SDK's RecentContact: a snapshot of one session of the logged-in account. */
class RecentContactImpl implements RecentContact {
    private final String contactId;
    private final SessionTypeEnum sessionType;
    private final IMMessageImpl last;
    private final int unreadCount;
    private final long time;
    private Map<String, Object> extension;

    /** last is null for an empty recent contact. */
    RecentContactImpl(String contactId, SessionTypeEnum sessionType, IMMessageImpl last, int unreadCount, long time) {
        this.contactId = contactId;
        this.sessionType = sessionType;
        this.last = last;
        this.unreadCount = unreadCount;
        this.time = time;
    }

    @Override
    public String getContactId() {
        return contactId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getFromNick() {
        return last == null ? null : last.getFromNick();
    }

    @Override
    public String getContent() {
        return last == null ? "" : last.getContent();
    }

    @Override
    public MsgAttachment getAttachment() {
        return last == null ? null : last.getAttachment();
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public Map<String, Object> getExtension() {
        return extension;
    }

    /** Changes this snapshot only, as the SDK's does until the contact is saved. */
    @Override
    public void setExtension(Map<String, Object> extension) {
        this.extension = extension;
    }
}
