package com.netease.nim.uikit.api.model.team;

import com.netease.nim.uikit.api.model.ObserverRegistry;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

/** Stand-in for NIM UIKit's TeamChangedObservable: passes the SDK's team events to the app's observers. */
public class TeamChangedObservable {

    private final ObserverRegistry<TeamDataChangedObserver> teamObservers = new ObserverRegistry<>();
    private final ObserverRegistry<TeamMemberDataChangedObserver> memberObservers = new ObserverRegistry<>();

    public void registerTeamDataChangedObserver(TeamDataChangedObserver observer, boolean register) {
        teamObservers.register(observer, register);
    }

    public void registerTeamMemberDataChangedObserver(TeamMemberDataChangedObserver observer, boolean register) {
        memberObservers.register(observer, register);
    }

    public void notifyTeamDataUpdate(List<Team> teams) {
        for (TeamDataChangedObserver observer : teamObservers.all()) {
            observer.onUpdateTeams(teams);
        }
    }

    public void notifyTeamRemove(Team team) {
        for (TeamDataChangedObserver observer : teamObservers.all()) {
            observer.onRemoveTeam(team);
        }
    }

    public void notifyTeamMemberRemove(List<TeamMember> members) {
        for (TeamMemberDataChangedObserver observer : memberObservers.all()) {
            observer.onRemoveTeamMember(members);
        }
    }
}
