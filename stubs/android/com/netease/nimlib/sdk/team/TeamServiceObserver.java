package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

/** Stand-in for the NetEase IM SDK's TeamServiceObserver: team and member changes. */
public interface TeamServiceObserver {
    void observeTeamUpdate(Observer<List<Team>> observer, boolean register);

    void observeTeamRemove(Observer<Team> observer, boolean register);

    void observeMemberRemove(Observer<List<TeamMember>> observer, boolean register);
}
