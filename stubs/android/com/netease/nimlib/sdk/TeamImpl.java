package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** A team as the stand-in IM server keeps it; the SDK hands out the record itself. */
class TeamImpl implements Team {
    final String id;
    String name;
    TeamTypeEnum type;
    String creator;
    String announcement;
    String extension;
    List<String> members = new ArrayList<>();
    /** Everyone who has been a member: they keep seeing the team's history. */
    final Set<String> everMembers = new LinkedHashSet<>();

    TeamImpl(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getCreator() {
        return creator;
    }

    @Override
    public String getAnnouncement() {
        return announcement;
    }

    @Override
    public int getMemberCount() {
        return members.size();
    }

    @Override
    public boolean isMyTeam() {
        return members.contains(NIMClient.getCurrentAccount());
    }
}
