package com.netease.nim.uikit.api.model.main;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

/** Stand-in for NIM UIKit's CustomPushContentProvider: the push payload sent with a message. */
public interface CustomPushContentProvider {

    Map<String, Object> getPushPayload(IMMessage message);
}
