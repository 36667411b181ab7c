package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

/** Stand-in for the NetEase IM SDK's Team: a group chat as the IM server holds it. */
public interface Team extends Serializable {
    String getId();

    String getName();

    String getCreator();

    String getAnnouncement();

    int getMemberCount();

    /** Whether the logged-in account is a member. */
    boolean isMyTeam();
}
