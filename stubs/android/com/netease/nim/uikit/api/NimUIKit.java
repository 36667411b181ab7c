package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.contact.ContactChangedObservable;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObservable;
import com.netease.nim.uikit.api.model.team.TeamChangedObservable;
import com.netease.nim.uikit.api.model.team.TeamProvider;
import com.netease.nim.uikit.api.model.user.UserInfoObservable;
import com.netease.nim.uikit.api.model.user.UserInfoProvider;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for NIM UIKit's NimUIKit: the kit's entry point. It logs in through the SDK, keeps the
 * logged-in account, reads users and teams from the SDK and passes the SDK's user and team changes
 * to the app's observers.
 */
public final class NimUIKit {

    private static Context context;
    private static String account;
    private static final UserInfoProvider USER_INFO_PROVIDER = new UserInfoProvider();
    private static final TeamProvider TEAM_PROVIDER = new TeamProvider();
    private static final UserInfoObservable USER_INFO_OBSERVABLE = new UserInfoObservable();
    private static final TeamChangedObservable TEAM_CHANGED_OBSERVABLE = new TeamChangedObservable();
    private static final ContactChangedObservable CONTACT_CHANGED_OBSERVABLE = new ContactChangedObservable();
    private static final OnlineStateChangeObservable ONLINE_STATE_CHANGE_OBSERVABLE = new OnlineStateChangeObservable();

    private NimUIKit() {
    }

    /** Call after the SDK's NIMClient.init. The options name the kit's cache folder, which the stand-in does not use. */
    public static void init(Context context, UIKitOptions options) {
        NimUIKit.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        NIMClient.getService(UserServiceObserve.class).observeUserInfoUpdate(new Observer<List<NimUserInfo>>() {
            @Override
            public void onEvent(List<NimUserInfo> users) {
                List<String> accounts = new ArrayList<>();
                for (NimUserInfo user : users) {
                    accounts.add(user.getAccount());
                }
                USER_INFO_OBSERVABLE.notifyUserInfoChanged(accounts);
            }
        }, true);
        TeamServiceObserver teamObserver = NIMClient.getService(TeamServiceObserver.class);
        teamObserver.observeTeamUpdate(TEAM_CHANGED_OBSERVABLE::notifyTeamDataUpdate, true);
        teamObserver.observeTeamRemove(TEAM_CHANGED_OBSERVABLE::notifyTeamRemove, true);
        teamObserver.observeMemberRemove(TEAM_CHANGED_OBSERVABLE::notifyTeamMemberRemove, true);
    }

    /** Logs in to the SDK; on success the account becomes the kit's account. */
    public static void login(LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo info) {
                account = info.getAccount();
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) {
                    callback.onException(exception);
                }
            }
        });
    }

    /** Forgets the kit's account; the app logs out of the SDK itself. */
    public static void logout() {
        account = null;
    }

    public static String getAccount() {
        return account;
    }

    public static Context getContext() {
        return context;
    }

    /** Messages whose attachment is of the given class are shown by the given holder. */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        MsgViewHolderFactory.register(attach, viewHolder);
    }

    public static UserInfoProvider getUserInfoProvider() {
        return USER_INFO_PROVIDER;
    }

    public static TeamProvider getTeamProvider() {
        return TEAM_PROVIDER;
    }

    public static UserInfoObservable getUserInfoObservable() {
        return USER_INFO_OBSERVABLE;
    }

    public static TeamChangedObservable getTeamChangedObservable() {
        return TEAM_CHANGED_OBSERVABLE;
    }

    public static ContactChangedObservable getContactChangedObservable() {
        return CONTACT_CHANGED_OBSERVABLE;
    }

    public static OnlineStateChangeObservable getOnlineStateChangeObservable() {
        return ONLINE_STATE_CHANGE_OBSERVABLE;
    }

    public static boolean enableOnlineState() {
        return NimUIKitImpl.enableOnlineState();
    }
}
