package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** TeamService on the stand-in IM server's teams. */
class TeamServiceImpl implements TeamService {
    @Override
    public InvocationFuture<Team> queryTeam(String teamId) {
        Team team = queryTeamBlock(teamId);
        return team == null ? StandInFuture.failed(ResponseCode.RES_ENONEXIST) : StandInFuture.success(team);
    }

    @Override
    public Team queryTeamBlock(String teamId) {
        synchronized (StandInImServer.class) {
            return StandInImServer.teams.get(teamId);
        }
    }

    @Override
    public InvocationFuture<List<Team>> queryTeamList() {
        List<Team> result = new ArrayList<>();
        synchronized (StandInImServer.class) {
            for (TeamImpl team : StandInImServer.teams.values()) {
                if (team.isMyTeam()) {
                    result.add(team);
                }
            }
        }
        return StandInFuture.success(result);
    }

    @Override
    public InvocationFuture<List<TeamMember>> queryMemberList(String teamId) {
        List<TeamMember> result = new ArrayList<>();
        synchronized (StandInImServer.class) {
            TeamImpl team = StandInImServer.teams.get(teamId);
            if (team == null) {
                return StandInFuture.failed(ResponseCode.RES_ENONEXIST);
            }
            for (String account : team.members) {
                result.add(new TeamMemberImpl(teamId, account, account.equals(team.creator), true));
            }
        }
        return StandInFuture.success(result);
    }

    @Override
    public TeamMember queryTeamMemberBlock(String teamId, String account) {
        synchronized (StandInImServer.class) {
            TeamImpl team = StandInImServer.teams.get(teamId);
            if (team == null || !team.members.contains(account)) {
                return null;
            }
            return new TeamMemberImpl(teamId, account, account.equals(team.creator), true);
        }
    }

    @Override
    public InvocationFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value) {
        TeamImpl team;
        synchronized (StandInImServer.class) {
            team = StandInImServer.teams.get(teamId);
            if (team == null) {
                return StandInFuture.failed(ResponseCode.RES_ENONEXIST);
            }
            String text = value == null ? null : value.toString();
            if (field == TeamFieldEnum.Announcement) {
                team.announcement = text;
            } else if (field == TeamFieldEnum.Name) {
                team.name = text;
            } else {
                team.extension = text;
            }
        }
        StandInImServer.notifyObservers("observeTeamUpdate", Collections.singletonList((Team) team));
        StandInImServer.deliverNotification(NIMClient.getCurrentAccount(), teamId, NotificationType.UpdateTeam, null);
        return StandInFuture.success(null);
    }
}
