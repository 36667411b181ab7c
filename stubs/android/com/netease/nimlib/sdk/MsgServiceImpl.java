package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MsgSearchOption;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.SearchOrderEnum;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/** MsgService on the stand-in IM server's messages, for the logged-in account. */
class MsgServiceImpl implements MsgService {

    /**
     * Stores and reports the message at once, and resend is not read. The SDK sends the message
     * over the network and reports the result later.
     */
    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        IMMessageImpl sent = (IMMessageImpl) message;
        if (NIMClient.getCurrentAccount() == null) {
            sent.setStatus(MsgStatusEnum.fail);
            return StandInFuture.failed(ResponseCode.RES_EXCEPTION);
        }
        synchronized (StandInImServer.class) {
            if (sent.attachment != null) {
                sent.attachStr = sent.attachment.toJson(false);
            }
            if (!StandInImServer.messages.contains(sent)) {
                StandInImServer.store(sent);
            }
        }
        StandInImServer.notifyObservers("observeMsgStatus", sent);
        notifyRecentContact(sent.getSessionId(), sent.getSessionType());
        return StandInFuture.success(null);
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        IMMessageImpl local = (IMMessageImpl) message;
        synchronized (StandInImServer.class) {
            local.localOf = NIMClient.getCurrentAccount();
            StandInImServer.store(local);
        }
        if (notify) {
            StandInImServer.notifyObservers("observeReceiveMessage", Collections.singletonList(message));
        }
        notifyRecentContact(local.getSessionId(), local.getSessionType());
        return StandInFuture.success(null);
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        StandInImServer.parser = parser;
    }

    /** An anchor time of 0 stands for "now". */
    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                               int limit, boolean asc) {
        // The direction argument is not read: this stub always returns messages at or before the
        // anchor, the newest first, up to limit. The SDK's QUERY_NEW returns the messages after
        // the anchor.
        List<IMMessage> result = new ArrayList<>();
        List<IMMessageImpl> session = session(anchor.getSessionId(), anchor.getSessionType());
        long time = anchor.getTime() == 0 ? Long.MAX_VALUE : anchor.getTime();
        for (int i = session.size() - 1; i >= 0 && result.size() < limit; i--) {
            IMMessageImpl message = session.get(i);
            if (message.time <= time && !message.isTheSame(anchor)) {
                result.add(0, message);
            }
        }
        if (!asc) {
            Collections.reverse(result);
        }
        return StandInFuture.success(result);
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryUnreadMessageList(String sessionId, SessionTypeEnum sessionType) {
        synchronized (StandInImServer.class) {
            List<IMMessage> result = new ArrayList<>();
            StandInImServer.Account account = StandInImServer.account(NIMClient.getCurrentAccount());
            Integer unread = account == null ? null : account.unread.get(StandInImServer.key(sessionId, sessionType));
            List<IMMessageImpl> session = session(sessionId, sessionType);
            for (int i = session.size() - 1; i >= 0 && unread != null && result.size() < unread; i--) {
                IMMessageImpl message = session.get(i);
                if (message.getDirect() == MsgDirectionEnum.In && message.getMsgType() != MsgTypeEnum.notification) {
                    result.add(0, message);
                }
            }
            return StandInFuture.success(result);
        }
    }

    /** Text messages only unless allMessageTypes; the term is literal when enableContentTransfer. */
    @Override
    public InvocationFuture<List<IMMessage>> searchMessage(SessionTypeEnum sessionType, String sessionId,
                                                          MsgSearchOption option) {
        // The option's start and end times are not read here, while the SDK limits the search to
        // that time range.
        String term = option.getSearchContent() == null ? "" : option.getSearchContent();
        Pattern pattern = Pattern.compile(option.isEnableContentTransfer() ? Pattern.quote(term) : term);
        List<IMMessage> result = new ArrayList<>();
        for (IMMessageImpl message : session(sessionId, sessionType)) {
            if ((option.isAllMessageTypes() || message.getMsgType() == MsgTypeEnum.text)
                    && message.getContent() != null && pattern.matcher(message.getContent()).find()) {
                result.add(message);
            }
        }
        if (option.getOrder() == SearchOrderEnum.DESC) {
            Collections.reverse(result);
        }
        if (option.getLimit() > 0 && result.size() > option.getLimit()) {
            result = new ArrayList<>(result.subList(0, option.getLimit()));
        }
        return StandInFuture.success(result);
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return StandInFuture.success(StandInImServer.recentContacts());
    }

    @Override
    public List<RecentContact> queryRecentContactsBlock() {
        return StandInImServer.recentContacts();
    }

    @Override
    public RecentContact createEmptyRecentContact(String contactId, SessionTypeEnum sessionType, long tag, long time,
                                                  boolean saveToDB) {
        // tag and saveToDB are not read; only the time is kept, in memory. The SDK stores the tag
        // on the recent contact.
        synchronized (StandInImServer.class) {
            StandInImServer.Account account = StandInImServer.account(NIMClient.getCurrentAccount());
            if (account == null) {
                return null;
            }
            account.emptyRecents.put(StandInImServer.key(contactId, sessionType), time);
            return StandInImServer.recentContact(contactId, sessionType);
        }
    }

    @Override
    public int getTotalUnreadCount() {
        int total = 0;
        synchronized (StandInImServer.class) {
            StandInImServer.Account account = StandInImServer.account(NIMClient.getCurrentAccount());
            if (account != null) {
                for (int count : account.unread.values()) {
                    total += count;
                }
            }
        }
        return total;
    }

    private void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        synchronized (StandInImServer.class) {
            StandInImServer.Account current = StandInImServer.account(NIMClient.getCurrentAccount());
            if (current != null && current.unread.remove(StandInImServer.key(account, sessionType)) != null) {
                notifyRecentContact(account, sessionType);
            }
        }
    }

    /** Like the SDK, choosing a session also clears its unread count. */
    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        StandInImServer.chattingKey = account == null ? null : StandInImServer.key(account, sessionType);
        if (account != null) {
            clearUnreadCount(account, sessionType);
        }
    }

    @Override
    public InvocationFuture<Void> revokeMessageEx(IMMessage message, String postscript, Map<String, Object> attach) {
        // postscript and attach are not read, and the message is only removed from the store.
        // Unlike the SDK, no observeRevokeMessage notice is posted.
        synchronized (StandInImServer.class) {
            for (int i = 0; i < StandInImServer.messages.size(); i++) {
                if (StandInImServer.messages.get(i).isTheSame(message)) {
                    StandInImServer.messages.remove(i);
                    break;
                }
            }
        }
        notifyRecentContact(message.getSessionId(), message.getSessionType());
        return StandInFuture.success(null);
    }

    @Override
    public void clearChattingHistory(String account, SessionTypeEnum sessionType, boolean ignore) {
        synchronized (StandInImServer.class) {
            StandInImServer.Account current = StandInImServer.account(NIMClient.getCurrentAccount());
            if (current != null) {
                String key = StandInImServer.key(account, sessionType);
                current.clearedUntil.put(key, StandInImServer.now());
                current.unread.remove(key);
            }
        }
    }

    @Override
    public boolean isStickTopSession(String sessionId, SessionTypeEnum sessionType) {
        synchronized (StandInImServer.class) {
            StandInImServer.Account account = StandInImServer.account(NIMClient.getCurrentAccount());
            return account != null && account.stickTop.containsKey(StandInImServer.key(sessionId, sessionType));
        }
    }

    @Override
    public InvocationFuture<StickTopSessionInfo> addStickTopSession(String sessionId, SessionTypeEnum sessionType,
                                                                    String ext) {
        synchronized (StandInImServer.class) {
            StandInImServer.Account account = StandInImServer.account(NIMClient.getCurrentAccount());
            if (account == null) {
                return StandInFuture.failed(ResponseCode.RES_EXCEPTION);
            }
            account.stickTop.put(StandInImServer.key(sessionId, sessionType), ext);
            return StandInFuture.success(new StickTopSessionInfo() {
            });
        }
    }

    @Override
    public InvocationFuture<Void> removeStickTopSession(String sessionId, SessionTypeEnum sessionType, String ext) {
        synchronized (StandInImServer.class) {
            StandInImServer.Account account = StandInImServer.account(NIMClient.getCurrentAccount());
            if (account != null) {
                account.stickTop.remove(StandInImServer.key(sessionId, sessionType));
            }
            return StandInFuture.success(null);
        }
    }

    private static List<IMMessageImpl> session(String sessionId, SessionTypeEnum sessionType) {
        String account = NIMClient.getCurrentAccount();
        return account == null ? new ArrayList<>() : StandInImServer.sessionMessages(account, sessionId, sessionType);
    }

    private static void notifyRecentContact(String sessionId, SessionTypeEnum sessionType) {
        RecentContact contact = StandInImServer.recentContact(sessionId, sessionType);
        if (contact != null) {
            StandInImServer.notifyObservers("observeRecentContact", Collections.singletonList(contact));
        }
    }
}
