package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.team.model.TeamMember;

/** One account's membership of a team, as the stand-in IM server reports it. */
class TeamMemberImpl implements TeamMember {
    private final String tid;
    private final String account;
    private final boolean inTeam;

    TeamMemberImpl(String tid, String account, boolean inTeam) {
        this.tid = tid;
        this.account = account;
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
    public boolean isInTeam() {
        return inTeam;
    }
}
