package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.io.Serializable;
import java.util.List;

/** Stand-in for the NetEase IM SDK's TeamService: the IM server's teams and their members. */
public interface TeamService {
    /** onFailed(404) for an unknown team. */
    InvocationFuture<Team> queryTeam(String teamId);

    /** null for an unknown team. */
    Team queryTeamBlock(String teamId);

    InvocationFuture<List<TeamMember>> queryMemberList(String teamId);

    /** Changes the announcement (field Announcement, value a String); members get an UpdateTeam notification. */
    InvocationFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value);
}
