package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;
import java.util.UUID;

/**
 * A message of the stand-in IM server. It keeps its sender and receiver (the P2P account or the
 * team id); its session id and direction are worked out for the logged-in account.
 */
public class IMMessageImpl implements IMMessage {
    final String uuid = UUID.randomUUID().toString().replace("-", "");
    final String fromAccount;
    final String toId;
    final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    long serverId;
    long time;
    private MsgStatusEnum status = MsgStatusEnum.sending;
    private String content;
    MsgAttachment attachment;
    String attachStr;
    private Map<String, Object> remoteExtension;
    /** The account whose client alone keeps the message (saved to local only), or null. */
    String localOf;

    /** A message from fromAccount to toId (an account for P2P, a team id for Team). */
    public IMMessageImpl(String fromAccount, String toId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
        this(fromAccount, toId, sessionType, msgType, System.currentTimeMillis());
    }

    public IMMessageImpl(String fromAccount, String toId, SessionTypeEnum sessionType, MsgTypeEnum msgType, long time) {
        this.fromAccount = fromAccount;
        this.toId = toId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.time = time;
    }

    /** The session the message belongs to for accid: the team, or the other P2P account. */
    String sessionIdFor(String accid) {
        if (sessionType == SessionTypeEnum.P2P && fromAccount != null && !fromAccount.equals(accid)) {
            return fromAccount;
        }
        return toId;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public long getServerId() {
        return serverId;
    }

    @Override
    public String getSessionId() {
        return sessionIdFor(NIMClient.getCurrentAccount());
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    /** The sender's registered name, or the account when it has none. */
    @Override
    public String getFromNick() {
        StandInImServer.Account account = StandInImServer.account(fromAccount);
        return account == null || account.info.getName() == null ? fromAccount : account.info.getName();
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return fromAccount != null && fromAccount.equals(NIMClient.getCurrentAccount())
                ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    /** A delivered custom message's attachment is read by the registered parser on first use. */
    @Override
    public MsgAttachment getAttachment() {
        if (attachment == null && attachStr != null) {
            attachment = StandInImServer.parseAttachment(attachStr);
        }
        return attachment;
    }

    @Override
    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
        this.attachStr = null;
    }

    /** The attachment's JSON as stored (toJson(false)). */
    @Override
    public String getAttachStr() {
        if (attachStr == null && attachment != null) {
            return attachment.toJson(false);
        }
        return attachStr;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    boolean isTheSame(IMMessage message) {
        return message != null && uuid.equals(message.getUuid());
    }
}
