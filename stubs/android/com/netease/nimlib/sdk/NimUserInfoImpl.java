/*
 * Holds an account's name, avatar and a copy of its extension map (null stays null).
 */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.HashMap;
import java.util.Map;

/** A registered account's user info, as the stand-in IM server keeps it. */
class NimUserInfoImpl implements NimUserInfo {
    private final String account;
    private final String name;
    private final String avatar;
    private final HashMap<String, Object> extension;

    NimUserInfoImpl(String account, String name, String avatar, Map<String, Object> extension) {
        this.account = account;
        this.name = name;
        this.avatar = avatar;
        this.extension = extension == null ? null : new HashMap<>(extension);
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public Map<String, Object> getExtensionMap() {
        return extension;
    }
}
