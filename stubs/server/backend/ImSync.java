package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StandInImServer;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import static backend.Store.str;

/**
 * Part of the backend stand-in.
 * Hands the backend's accounts and teams to the IM server stand-in, as the real backend does
 * through the IM server's API: every account gets its IM account (accid, imToken) and every team
 * its IM team.
 */
public class ImSync {
    public static void syncAll(Store store) {
        for (JsonElement account : store.table("accounts")) {
            saveAccount(account.getAsJsonObject());
        }
        for (JsonElement team : store.table("teams")) {
            saveTeam(team.getAsJsonObject());
        }
    }

    public static void saveAccount(JsonObject account) {
        Map<String, Object> extension = new HashMap<>();
        extension.put("roleCode", roleCode(account));
        extension.put("role", roleName(account));
        StandInImServer.registerAccount(str(account, "accid"), str(account, "imToken"),
                str(account, "nickName"), str(account, "headImg"), extension);
    }

    /**
     * A team row: {teamId, name, type ("advanced" or "normal"), owner, members: [accid...], announcement}.
     * Members change the announcement in the IM team itself; a team the IM server has keeps it.
     */
    public static void saveTeam(JsonObject team) {
        takeAnnouncement(team);
        List<String> members = new ArrayList<>();
        for (JsonElement member : team.getAsJsonArray("members")) {
            members.add(member.getAsString());
        }
        StandInImServer.saveTeam(str(team, "teamId"), str(team, "name"),
                "normal".equals(str(team, "type")) ? TeamTypeEnum.Normal : TeamTypeEnum.Advanced,
                str(team, "owner"), members, str(team, "announcement"), str(team, "extension"));
    }

    /**
     * Takes the IM team's announcement into the team row; when it differs from the row's, it has
     * changed, and the row keeps that time as announcementTime.
     */
    public static void takeAnnouncement(JsonObject team) {
        Team imTeam = NIMClient.getService(TeamService.class).queryTeamBlock(str(team, "teamId"));
        if (imTeam != null && !Objects.equals(imTeam.getAnnouncement(), str(team, "announcement"))) {
            team.addProperty("announcement", imTeam.getAnnouncement());
            team.addProperty("announcementTime", System.currentTimeMillis());
        }
    }

    /**
     * The role code the app reads from an IM user's extension: B a doctor, E an assistant, A a
     * patient or the customer service; other accounts keep their backend role.
     */
    public static String roleCode(JsonObject account) {
        String role = str(account, "roleCode");
        switch (String.valueOf(role)) {
            case "doctor":
                return "B";
            case "assistant":
                return "E";
            case "service":
            case "user":
                return "A";
            default:
                return role;
        }
    }

    /** The role's name as the chats and rooms label a member with it. */
    public static String roleName(JsonObject account) {
        switch (String.valueOf(str(account, "roleCode"))) {
            case "doctor":
                return "医生";
            case "assistant":
                return "助理医生";
            case "service":
                return "客服";
            case "system":
                return "系统";
            default:
                return "患者";
        }
    }

}
