package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

/** Stand-in for the NetEase IM SDK's TeamMember: one account's membership of a team. */
public interface TeamMember extends Serializable {
    String getTid();

    String getAccount();

    boolean isInTeam();
}
