package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MsgSearchOption;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the NetEase IM SDK's MsgService: sends and stores messages on the stand-in IM
 * server, and answers queries about the logged-in account's sessions.
 */
public interface MsgService {
    /** Stores the message (status success, time now) and tells observeMsgStatus/observeRecentContact. */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** Keeps the message in the logged-in account's history only; notify tells observeReceiveMessage. */
    InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify);

    /** How custom messages' attachment JSON is turned back into the app's attachments. */
    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    /** Up to limit messages of the anchor's session older than the anchor (QUERY_OLD, the only direction). */
    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    /** The session's unread messages, oldest first. */
    InvocationFuture<List<IMMessage>> queryUnreadMessageList(String sessionId, SessionTypeEnum sessionType);

    InvocationFuture<List<IMMessage>> searchMessage(SessionTypeEnum sessionType, String sessionId, MsgSearchOption option);

    InvocationFuture<List<RecentContact>> queryRecentContacts();

    List<RecentContact> queryRecentContactsBlock();

    RecentContact createEmptyRecentContact(String contactId, SessionTypeEnum sessionType, long tag, long time, boolean saveToDB);

    int getTotalUnreadCount();

    /** The session on screen: its incoming messages raise no unread count. A null account clears it. */
    void setChattingAccount(String account, SessionTypeEnum sessionType);

    InvocationFuture<Void> revokeMessageEx(IMMessage message, String postscript, Map<String, Object> attach);

    /** Removes the session's messages so far from the logged-in account's history. */
    void clearChattingHistory(String account, SessionTypeEnum sessionType, boolean ignore);

    boolean isStickTopSession(String sessionId, SessionTypeEnum sessionType);

    InvocationFuture<StickTopSessionInfo> addStickTopSession(String sessionId, SessionTypeEnum sessionType, String ext);

    InvocationFuture<Void> removeStickTopSession(String sessionId, SessionTypeEnum sessionType, String ext);
}
