package com.netease.nim.uikit.api.model.team;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for NIM UIKit's team provider: the SDK's teams and their members. */
public class TeamProvider {

    /** null for an unknown team. */
    public Team getTeamById(String teamId) {
        return NIMClient.getService(TeamService.class).queryTeamBlock(teamId);
    }

    /** The team's members; a failed query gives success false, an empty list and the SDK's code. */
    public void fetchTeamMemberList(String teamId, final SimpleCallback<List<TeamMember>> callback) {
        NIMClient.getService(TeamService.class).queryMemberList(teamId).setCallback(new RequestCallback<List<TeamMember>>() {
            @Override
            public void onSuccess(List<TeamMember> members) {
                callback.onResult(true, members, 200);
            }

            @Override
            public void onFailed(int code) {
                callback.onResult(false, new ArrayList<>(), code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onResult(false, new ArrayList<>(), -1);
            }
        });
    }
}
