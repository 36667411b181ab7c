package com.netease.nimlib.sdk.team.constant;

/** Stand-in for the NetEase IM SDK's TeamFieldEnum: the team fields updateTeam can change. */
public enum TeamFieldEnum {
    Name,
    Announcement,
    Extension
}
