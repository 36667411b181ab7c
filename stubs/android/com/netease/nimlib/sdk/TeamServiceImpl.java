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
    public InvocationFuture<List<TeamMember>> queryMemberList(String teamId) {
        List<TeamMember> result = new ArrayList<>();
        synchronized (StandInImServer.class) {
            TeamImpl team = StandInImServer.teams.get(teamId);
            if (team == null) {
                return StandInFuture.failed(ResponseCode.RES_ENONEXIST);
            }
            for (String account : team.members) {
                result.add(new TeamMemberImpl(teamId, account, true));
            }
        }
        return StandInFuture.success(result);
    }

    @Override
    public InvocationFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value) {
        TeamImpl team;
        synchronized (StandInImServer.class) {
            team = StandInImServer.teams.get(teamId);
            if (team == null) {
                return StandInFuture.failed(ResponseCode.RES_ENONEXIST);
            }
            // The field argument is ignored here, so every call sets the announcement, whereas the
            // NetEase SDK's updateTeam changes whichever team field it is given.
            team.announcement = value == null ? null : value.toString();
        }
        StandInImServer.notifyObservers("observeTeamUpdate", Collections.singletonList((Team) team));
        StandInImServer.deliverNotification(NIMClient.getCurrentAccount(), teamId, NotificationType.UpdateTeam, null);
        return StandInFuture.success(null);
    }
}
