package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;

/** One account's membership of a team, as the stand-in IM server reports it. */
class TeamMemberImpl implements TeamMember {
    private final String tid;
    private final String account;
    private final boolean owner;
    private final boolean inTeam;

    TeamMemberImpl(String tid, String account, boolean owner, boolean inTeam) {
        this.tid = tid;
        this.account = account;
        this.owner = owner;
        this.inTeam = inTeam;
    }

    @Override
    public String getTid() {
        return tid;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public TeamMemberType getType() {
        return owner ? TeamMemberType.Owner : TeamMemberType.Normal;
    }

    @Override
    public boolean isInTeam() {
        return inTeam;
    }
}
