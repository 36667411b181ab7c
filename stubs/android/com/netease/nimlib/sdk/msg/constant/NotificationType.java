package com.netease.nimlib.sdk.msg.constant;

/** Stand-in for the NetEase IM SDK's NotificationType: what a team notification message reports. */
public enum NotificationType {
    KickMember(1),
    UpdateTeam(3);

    private final int value;

    NotificationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
