package com.netease.nimlib.sdk.team.constant;

/** Stand-in for the NetEase IM SDK's TeamFieldEnum: the team field updateTeam changes (the announcement). */
public enum TeamFieldEnum {
    Announcement
}
