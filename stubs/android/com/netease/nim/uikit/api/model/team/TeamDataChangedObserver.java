package com.netease.nim.uikit.api.model.team;

import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

/** Stand-in for NIM UIKit's TeamDataChangedObserver: told when teams change or are removed. */
public interface TeamDataChangedObserver {

    void onUpdateTeams(List<Team> teams);

    void onRemoveTeam(Team team);
}
