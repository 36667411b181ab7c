package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the NetEase IM server, and for the IM SDK's local database: one in-memory store
 * that the stand-in SDK services (NIMClient.getService) read and change. The backend stand-in and
 * tests call its static methods, which act as the IM server would:
 * <ul>
 * <li>{@link #reset()}: forget every account, team, message and signalling channel, and log out.</li>
 * <li>{@link #registerAccount}: create or update an IM account (accid, token, display name,
 * avatar url, extension fields such as "roleCode"); AuthService.login accepts only registered
 * accid/token pairs.</li>
 * <li>{@link #saveTeam}: create or update a team.</li>
 * <li>{@link #deliverText} / {@link #deliverCustom}: a message from an account arrives in a
 * session (the server sends it for that account, whose own client gets it too);
 * {@link #allMessages()}: every stored message, in order.</li>
 * <li>{@link #kickOut}: the account's session is ended by the server.</li>
 * <li>{@link #invite}: another account invites this one into an audio/video channel;
 * {@link #inviteState} and {@link #channelMembers} report what the app answered.</li>
 * </ul>
 * The account logged in on this client is {@link NIMClient#getCurrentAccount()}. Observers and
 * callbacks are delivered on the main looper. Call it from the app's (Robolectric's) class loader.
 */
public final class StandInImServer {

    /** One registered account and this client's local state for it. */
    static final class Account {
        final String accid;
        String token;
        NimUserInfoImpl info;
        final Map<String, Integer> unread = new HashMap<>();
        final Map<String, Long> clearedUntil = new HashMap<>();
        final Map<String, String> stickTop = new LinkedHashMap<>();
        final Map<String, Long> emptyRecents = new HashMap<>();

        Account(String accid) {
            this.accid = accid;
        }
    }

    /** One signalling channel and the state of the invite that opened it. */
    static final class Channel {
        ChannelBaseInfo info;
        final Set<String> members = new LinkedHashSet<>();
        String requestId;
        SignallingEventType inviteState;
    }

    static final Map<String, Account> accounts = new LinkedHashMap<>();
    static final Map<String, TeamImpl> teams = new LinkedHashMap<>();
    static final List<IMMessageImpl> messages = new ArrayList<>();
    static final Map<String, Channel> channels = new LinkedHashMap<>();

    /** This client's login, chatting session (key) and parser. */
    static volatile String currentAccount;
    static volatile String chattingKey;
    static volatile MsgAttachmentParser parser;

    private static final Map<String, List<Observer<Object>>> observers = new HashMap<>();
    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static long lastTime;
    private static long lastId;

    static {
        services.put(AuthService.class, new AuthServiceImpl());
        services.put(MsgService.class, new MsgServiceImpl());
        services.put(TeamService.class, new TeamServiceImpl());
        services.put(UserService.class, new UserServiceImpl());
        services.put(SignallingService.class, new SignallingServiceImpl());
    }

    private StandInImServer() {
    }

    // ---------------------------------------------------------------- server API

    /** Forgets all accounts, teams, messages and channels, and logs this client out. */
    public static synchronized void reset() {
        accounts.clear();
        teams.clear();
        messages.clear();
        channels.clear();
        currentAccount = null;
        chattingKey = null;
    }

    /**
     * Creates the account, or updates its token and user info (observeUserInfoUpdate observers are
     * told). extension may be null; NimUserInfo.getExtensionMap returns it.
     */
    public static void registerAccount(String accid, String token, String name, String avatarUrl,
                                       Map<String, Object> extension) {
        boolean update;
        NimUserInfoImpl info = new NimUserInfoImpl(accid, name, avatarUrl, extension);
        synchronized (StandInImServer.class) {
            Account account = accounts.get(accid);
            update = account != null;
            if (account == null) {
                account = new Account(accid);
                accounts.put(accid, account);
            }
            account.token = token;
            account.info = info;
        }
        if (update) {
            notifyObservers("observeUserInfoUpdate", Collections.singletonList(info));
        }
    }

    /**
     * Creates or updates a team. members are the accids in the team (the owner is added when
     * missing). Members dropped by an update are told through observeMemberRemove and a KickMember
     * notification message; a changed announcement sends an UpdateTeam notification message.
     */
    public static void saveTeam(String teamId, String name, TeamTypeEnum type, String owner,
                                List<String> members, String announcement, String extension) {
        List<TeamMember> removed = new ArrayList<>();
        boolean announcementChanged;
        TeamImpl team;
        synchronized (StandInImServer.class) {
            team = teams.get(teamId);
            boolean created = team == null;
            if (created) {
                team = new TeamImpl(teamId);
                teams.put(teamId, team);
            }
            List<String> newMembers = new ArrayList<>();
            if (owner != null) {
                newMembers.add(owner);
            }
            for (String member : members) {
                if (!newMembers.contains(member)) {
                    newMembers.add(member);
                }
            }
            for (String old : team.members) {
                if (!newMembers.contains(old)) {
                    removed.add(new TeamMemberImpl(teamId, old, false));
                }
            }
            announcementChanged = !created && !equal(team.announcement, announcement);
            team.name = name;
            team.type = type;
            team.creator = owner;
            team.members = newMembers;
            team.everMembers.addAll(newMembers);
            team.announcement = announcement;
            team.extension = extension;
        }
        notifyObservers("observeTeamUpdate", Collections.singletonList((Team) team));
        if (!removed.isEmpty()) {
            List<String> accids = new ArrayList<>();
            for (TeamMember member : removed) {
                accids.add(member.getAccount());
            }
            deliverNotification(owner, teamId, NotificationType.KickMember, accids);
            notifyObservers("observeMemberRemove", removed);
        }
        if (announcementChanged) {
            deliverNotification(owner, teamId, NotificationType.UpdateTeam, null);
        }
    }

    /**
     * A text message from fromAccid arrives. sessionId is the team id for SessionTypeEnum.Team, or
     * the receiving accid for P2P. Returns the stored message.
     */
    public static IMMessage deliverText(String fromAccid, String sessionId, SessionTypeEnum type, String text) {
        IMMessageImpl message = new IMMessageImpl(fromAccid, sessionId, type, MsgTypeEnum.text);
        message.setContent(text);
        return deliver(message);
    }

    /**
     * A custom message from fromAccid arrives; attachJson is its attachment as the app's
     * attachments write it (the registered MsgAttachmentParser reads it back).
     */
    public static IMMessage deliverCustom(String fromAccid, String sessionId, SessionTypeEnum type, String attachJson) {
        IMMessageImpl message = new IMMessageImpl(fromAccid, sessionId, type, MsgTypeEnum.custom);
        message.attachStr = attachJson;
        return deliver(message);
    }

    /** Every stored message (sent and delivered), oldest first. */
    public static synchronized List<IMMessage> allMessages() {
        return new ArrayList<>(messages);
    }

    /** Ends accid's session: when it is logged in here, observeOnlineStatus gets KICKOUT. */
    public static void kickOut(String accid) {
        synchronized (StandInImServer.class) {
            if (!accid.equals(currentAccount)) {
                return;
            }
            currentAccount = null;
            chattingKey = null;
        }
        notifyObservers("observeOnlineStatus", StatusCode.KICKOUT);
    }

    /**
     * fromAccid invites toAccid into a new audio/video channel; channelExt is the channel's
     * extension JSON (the app reads the consultation from it). When toAccid is logged in here,
     * observeOnlineNotification gets an InvitedEvent. Returns the channel id.
     */
    public static String invite(String fromAccid, String toAccid, String channelExt, String customInfo) {
        Channel channel = new Channel();
        synchronized (StandInImServer.class) {
            String channelId = "channel-" + nextId();
            channel.info = new ChannelBaseInfo(channelId, fromAccid, channelExt);
            channel.members.add(fromAccid);
            channel.requestId = "request-" + nextId();
            channel.inviteState = SignallingEventType.INVITE;
            channels.put(channelId, channel);
        }
        if (toAccid.equals(currentAccount)) {
            notifyObservers("observeOnlineNotification",
                    new InvitedEvent(channel.info, fromAccid, channel.requestId, customInfo));
        }
        return channel.info.getChannelId();
    }

    /** INVITE while pending, then ACCEPT or REJECT; null for an unknown channel. */
    public static synchronized SignallingEventType inviteState(String channelId) {
        Channel channel = channels.get(channelId);
        return channel == null ? null : channel.inviteState;
    }

    /** The accids that have joined the channel (empty for an unknown channel). */
    public static synchronized List<String> channelMembers(String channelId) {
        Channel channel = channels.get(channelId);
        return channel == null ? new ArrayList<>() : new ArrayList<>(channel.members);
    }

    // ---------------------------------------------------------------- for the stand-in SDK

    static synchronized <T> T service(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            // The *Observe(r) services only register observers: observeX(observer, register).
            service = Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz},
                    (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "equals":
                                return proxy == args[0];
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            case "toString":
                                return clazz.getSimpleName();
                            default:
                                observe(method.getName(), (Observer<?>) args[0], (Boolean) args[1]);
                                return null;
                        }
                    });
            services.put(clazz, service);
        }
        return clazz.cast(service);
    }

    /** A fresh SDK client (NIMClient.config/init): no observers, parser, login or chatting session. */
    static synchronized void startClient() {
        observers.clear();
        parser = null;
        currentAccount = null;
        chattingKey = null;
    }

    @SuppressWarnings("unchecked")
    static synchronized void observe(String event, Observer<?> observer, boolean register) {
        List<Observer<Object>> list = observers.get(event);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(event, list);
        }
        list.remove(observer);
        if (register) {
            list.add((Observer<Object>) observer);
        }
    }

    /** Posts the event to the observers registered under the observe method's name. */
    static void notifyObservers(String event, Object payload) {
        List<Observer<Object>> targets;
        synchronized (StandInImServer.class) {
            List<Observer<Object>> list = observers.get(event);
            if (list == null || list.isEmpty()) {
                return;
            }
            targets = new ArrayList<>(list);
        }
        post(() -> {
            for (Observer<Object> observer : targets) {
                observer.onEvent(payload);
            }
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static synchronized long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    static synchronized long nextId() {
        return ++lastId;
    }

    static String key(String sessionId, SessionTypeEnum type) {
        return type.name() + ":" + sessionId;
    }

    static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    static synchronized Account account(String accid) {
        return accid == null ? null : accounts.get(accid);
    }

    static synchronized Channel channel(String channelId) {
        return channels.get(channelId);
    }

    static MsgAttachment parseAttachment(String attachStr) {
        MsgAttachmentParser current = parser;
        return current == null || attachStr == null ? null : current.parse(attachStr);
    }

    /**
     * The accounts that receive a message: the P2P peer, or the team's other members. A team
     * notification goes to every member and to the accounts it is about.
     */
    static List<String> receivers(IMMessageImpl message) {
        List<String> receivers = new ArrayList<>();
        if (message.sessionType == SessionTypeEnum.Team) {
            TeamImpl team = teams.get(message.toId);
            if (team != null) {
                receivers.addAll(team.members);
            }
        } else {
            receivers.add(message.toId);
        }
        if (message.attachment instanceof NotificationAttachment) {
            receivers.addAll(((NotificationAttachment) message.attachment).getTargets());
        } else {
            receivers.remove(message.fromAccount);
        }
        return receivers;
    }

    /** Whether accid's client shows the message (its session, not cleared). */
    static boolean visible(IMMessageImpl message, String accid) {
        Account account = accounts.get(accid);
        if (account == null || message.localOf != null && !message.localOf.equals(accid)) {
            return false;
        }
        boolean inSession;
        if (message.sessionType == SessionTypeEnum.Team) {
            TeamImpl team = teams.get(message.toId);
            inSession = accid.equals(message.fromAccount) || team != null && team.everMembers.contains(accid);
        } else {
            inSession = accid.equals(message.fromAccount) || accid.equals(message.toId);
        }
        Long cleared = account.clearedUntil.get(key(message.sessionIdFor(accid), message.sessionType));
        return inSession && (cleared == null || message.time > cleared);
    }

    /** The messages of one session as accid sees it, oldest first. */
    static synchronized List<IMMessageImpl> sessionMessages(String accid, String sessionId, SessionTypeEnum type) {
        List<IMMessageImpl> result = new ArrayList<>();
        for (IMMessageImpl message : messages) {
            if (message.sessionType == type && sessionId.equals(message.sessionIdFor(accid))
                    && visible(message, accid)) {
                result.add(message);
            }
        }
        return result;
    }

    /**
     * Stores a message and raises the receivers' unread counts (not for notifications or local
     * messages, and not for the session this client is chatting in).
     */
    static synchronized void store(IMMessageImpl message) {
        message.time = now();
        message.serverId = nextId();
        message.setStatus(MsgStatusEnum.success);
        messages.add(message);
        if (message.getMsgType() == MsgTypeEnum.notification || message.localOf != null) {
            return;
        }
        for (String receiver : receivers(message)) {
            Account account = accounts.get(receiver);
            String key = key(message.sessionIdFor(receiver), message.sessionType);
            if (account != null && !(receiver.equals(currentAccount) && key.equals(chattingKey))) {
                Integer count = account.unread.get(key);
                account.unread.put(key, count == null ? 1 : count + 1);
            }
        }
    }

    /** The current account's recent contact for the message's session. */
    static synchronized RecentContact recentContact(String sessionId, SessionTypeEnum type) {
        Account account = accounts.get(currentAccount);
        if (account == null) {
            return null;
        }
        List<IMMessageImpl> session = sessionMessages(currentAccount, sessionId, type);
        Integer unread = account.unread.get(key(sessionId, type));
        if (session.isEmpty()) {
            Long time = account.emptyRecents.get(key(sessionId, type));
            return time == null ? null : new RecentContactImpl(sessionId, type, null, 0, time);
        }
        IMMessageImpl last = session.get(session.size() - 1);
        return new RecentContactImpl(sessionId, type, last, unread == null ? 0 : unread, last.time);
    }

    /** The current account's recent contacts, newest first. */
    static synchronized List<RecentContact> recentContacts() {
        Account account = accounts.get(currentAccount);
        List<RecentContact> result = new ArrayList<>();
        if (account == null) {
            return result;
        }
        Set<String> keys = new LinkedHashSet<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            IMMessageImpl message = messages.get(i);
            if (visible(message, currentAccount)) {
                keys.add(key(message.sessionIdFor(currentAccount), message.sessionType));
            }
        }
        keys.addAll(account.emptyRecents.keySet());
        for (String key : keys) {
            int split = key.indexOf(':');
            RecentContact contact = recentContact(key.substring(split + 1),
                    SessionTypeEnum.valueOf(key.substring(0, split)));
            if (contact != null) {
                result.add(contact);
            }
        }
        Collections.sort(result, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return result;
    }

    /**
     * Stores a message from the server side and tells this client when it is a receiver, or the
     * sender the server sent it for.
     */
    static IMMessage deliver(IMMessageImpl message) {
        String current;
        boolean received;
        synchronized (StandInImServer.class) {
            store(message);
            current = currentAccount;
            received = current != null && (receivers(message).contains(current) || current.equals(message.fromAccount));
        }
        if (received) {
            notifyObservers("observeReceiveMessage", Collections.singletonList((IMMessage) message));
            RecentContact contact = recentContact(message.sessionIdFor(current), message.sessionType);
            if (contact != null) {
                notifyObservers("observeRecentContact", Collections.singletonList(contact));
            }
        }
        return message;
    }

    static void deliverNotification(String fromAccid, String teamId, NotificationType type, List<String> targets) {
        IMMessageImpl message = new IMMessageImpl(fromAccid, teamId, SessionTypeEnum.Team, MsgTypeEnum.notification);
        message.setAttachment(new NotificationAttachment(type, targets));
        deliver(message);
    }
}
