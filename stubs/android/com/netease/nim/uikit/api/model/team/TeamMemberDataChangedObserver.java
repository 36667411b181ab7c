package com.netease.nim.uikit.api.model.team;

import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

/** Stand-in for NIM UIKit's TeamMemberDataChangedObserver: told when team members change. */
public interface TeamMemberDataChangedObserver {

    void onUpdateTeamMember(List<TeamMember> members);

    void onRemoveTeamMember(List<TeamMember> members);
}
