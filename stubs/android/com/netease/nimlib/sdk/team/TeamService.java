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

    /** The teams the logged-in account is in. */
    InvocationFuture<List<Team>> queryTeamList();

    InvocationFuture<List<TeamMember>> queryMemberList(String teamId);

    /** null when the account is not in the team. */
    TeamMember queryTeamMemberBlock(String teamId, String account);

    /** Changes a field (the announcement's value is a String); members get an UpdateTeam notification. */
    InvocationFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value);
}
