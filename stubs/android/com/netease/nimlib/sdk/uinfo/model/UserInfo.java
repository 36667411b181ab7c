package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;
import java.util.Map;

/** Stand-in for the NetEase IM SDK's UserInfo: an account's display name, avatar and extension fields. */
public interface UserInfo extends Serializable {
    String getAccount();

    String getName();

    String getAvatar();

    /** The extension's fields (e.g. "roleCode"), or null when the account has no extension. */
    Map<String, Object> getExtensionMap();
}
