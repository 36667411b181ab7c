package com.netease.nimlib.sdk.msg.attachment;

import com.netease.nimlib.sdk.msg.constant.NotificationType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the NetEase IM SDK's NotificationAttachment: the attachment of a team notification
 * message (the server side sends one when a team is updated, or members leave it).
 */
public class NotificationAttachment implements MsgAttachment {
    private final NotificationType type;
    private final ArrayList<String> targets;

    public NotificationAttachment(NotificationType type, List<String> targets) {
        this.type = type;
        this.targets = targets == null ? new ArrayList<>() : new ArrayList<>(targets);
    }

    public NotificationType getType() {
        return type;
    }

    /** The accounts the notification is about (the removed members, for KickMember). */
    public ArrayList<String> getTargets() {
        return targets;
    }

    @Override
    public String toJson(boolean send) {
        try {
            return new JSONObject().put("id", type.getValue()).put("targets", new JSONArray(targets)).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
