package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

import static backend.Store.num;
import static backend.Store.str;

/**
 * Part of the backend stand-in.
 * The groups (IM teams with a teamNo) and the patients in them: the group's info page and
 * settings, its members (list, invite, remove), a member's profile, remark, mute and complaint,
 * a user's patients, filing chat content into a patient's profile, and the dictionaries.
 * <p>
 * Tables: teams (teamNo, name, owner, members[accid], remarks{accid: remark}, msgDealStartTime,
 * msgDealEndTime "HH:mm", msgDealOpenFlag 1 = reply window on, muteNotifications 1 = on,
 * needAssisJoin), accounts (sex, age of users), muzzles (teamNo, userAccountId, start/end ms,
 * reason, evidence, type, subType), patients (id, userAccountId, patientName, sexDesc, ageDesc,
 * lastDiagnose), dicts (dictType, dictCode, dictName); written here: teamFeedbacks,
 * patientProfiles.
 */
class GroupRoutes {
    static final Pattern TIME = Pattern.compile("([01]\\d|2[0-3]):[0-5]\\d");
    static final Pattern DATE = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");

    static void register(BackendServer s) {
        s.route("hulu-doctor/api/doctorCommonTeam/v1/teamIndex", GroupRoutes::teamIndex);
        s.route("hulu-doctor/api/doctorCommonTeam/v1/teamBaseManage", GroupRoutes::teamBaseManage);
        s.route("hulu-doctor/api/doctorCommonTeam/v1/teamPageMembers", call -> Store.page(
                members(call, team(call)), call.integer("currPage"), call.integer("pageSize")));
        s.route("hulu-doctor/api/doctorCommonTeamMember/v1/canInviteMemberList", GroupRoutes::canInvite);
        s.route("hulu-doctor/api/doctorCommonTeamMember/v1/addMembers", call -> changeMembers(call, true));
        s.route("hulu-doctor/api/doctorCommonTeamMember/v1/kickMembers", call -> changeMembers(call, false));
        s.route("hulu-doctor/api/doctorCommonTeam/v1/doctorChatUserIndex", GroupRoutes::chatUserIndex);
        s.route("hulu-doctor/api/doctorCommonTeam/v1/doctorChatUserIndexOfMultTeam", GroupRoutes::userHome);
        s.route("hulu-doctor/api/doctorCommonTeamMember/v1/remarkUserWithAssisByTeam", GroupRoutes::remark);
        s.route("hulu-doctor/api/doctorCommonTeamMember/v1/currMuzzleDetail", GroupRoutes::mutedNow);
        s.route("hulu-doctor/api/doctorCommonTeamMember/v1/muzzle", GroupRoutes::muzzle);
        s.route("hulu-doctor/api/doctorCommonTeamMember/v1/removeCurrMuzzle", call -> {
            mutedNow(call).addProperty("muzzleEndTime", System.currentTimeMillis());
            return Call.result(true);
        });
        s.route("hulu-doctor/api/doctorCommonTeam/v1/feedback", GroupRoutes::feedback);
        s.route("hulu-patient/api/patientInfo/v1/userPatientList", call -> {
            int user = Integer.parseInt(call.required("userAccountId"));
            return call.store.rows("patients", p -> Store.same(p.get("userAccountId"), user));
        });
        s.route("hulu-common/api/dict/v1/listByType", call -> {
            String type = call.required("dictType");
            return call.store.rows("dicts", d -> Store.same(d.get("dictType"), type));
        });
        s.route("hulu-patient/api/patientProfile/v1/enter", GroupRoutes::enterProfile);
    }

    /** The group named by the teamNo parameter; the logged-in account must be in it. */
    static JsonObject team(Call call) throws ApiException {
        return TeamChatRoutes.myTeam(call, "teamNo", call.required("teamNo"));
    }

    static boolean isOwner(Call call, JsonObject team) {
        return call.accid().equals(str(team, "owner"));
    }

    /** The account named by userAccountId, which must be in the team. */
    static JsonObject memberAccount(Call call, JsonObject team) throws ApiException {
        JsonObject account = call.store.get("accounts", "id", Integer.parseInt(call.required("userAccountId")));
        if (!TeamChatRoutes.isMember(team, str(account, "accid"))) {
            throw new ApiException(50000, "该用户不在群聊中");
        }
        return account;
    }

    /**
     * The role code of the group member lists (teamIndex, teamPageMembers), as the group screens
     * read it: A a doctor, E an assistant, C a patient. (The @-member list and the IM extension use
     * ImSync.roleCode instead.)
     */
    static String role(JsonObject account) {
        String code = String.valueOf(str(account, "roleCode"));
        return "doctor".equals(code) ? "A" : "assistant".equals(code) ? "E" : "C";
    }

    static String remarkOf(JsonObject team, String accid) {
        JsonObject remarks = team.has("remarks") ? team.getAsJsonObject("remarks") : null;
        return remarks != null && remarks.has(accid) ? remarks.get(accid).getAsString() : "";
    }

    /** The team's members, owner first: {accid, headImg, remark, role, userAccountId, userName}. */
    static List<JsonObject> members(Call call, JsonObject team) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject account : TeamChatRoutes.memberAccounts(call.store, team)) {
            String accid = str(account, "accid");
            JsonObject member = new JsonObject();
            member.addProperty("accid", accid);
            member.addProperty("headImg", str(account, "headImg"));
            member.addProperty("remark", remarkOf(team, accid));
            member.addProperty("role", role(account));
            member.addProperty("userAccountId", account.get("id").getAsInt());
            member.addProperty("userName", str(account, "name"));
            if (accid.equals(str(team, "owner"))) {
                out.add(0, member);
            } else {
                out.add(member);
            }
        }
        return out;
    }

    /** The team's assistant, or null. */
    static JsonObject assistant(Call call, JsonObject team) {
        for (JsonObject account : TeamChatRoutes.memberAccounts(call.store, team)) {
            if ("assistant".equals(str(account, "roleCode"))) {
                return account;
            }
        }
        return null;
    }

    /** The team's do-not-disturb setting: 1 on, 2 off (the default). */
    static int muteNotifications(JsonObject team) {
        return team.has("muteNotifications") ? num(team, "muteNotifications") : 2;
    }

    /** Settings shared by the team's info page and a patient's page: assistant, reply window, do-not-disturb. */
    static void addSettings(Call call, JsonObject team, JsonObject out) {
        JsonObject assistant = assistant(call, team);
        out.addProperty("assisAccountId", assistant == null ? null : assistant.get("id").getAsInt());
        out.addProperty("assisName", assistant == null ? null : str(assistant, "name"));
        out.addProperty("assisHeadImg", assistant == null ? null : str(assistant, "headImg"));
        out.addProperty("needAssisJoin", team.has("needAssisJoin") ? team.get("needAssisJoin").getAsInt() : 1);
        boolean window = team.has("msgDealOpenFlag") && team.get("msgDealOpenFlag").getAsInt() == 1;
        out.addProperty("msgDealStartTime", window ? str(team, "msgDealStartTime") : null);
        out.addProperty("msgDealEndTime", window ? str(team, "msgDealEndTime") : null);
        out.addProperty("muteNotifications", muteNotifications(team));
        out.addProperty("teamNo", str(team, "teamNo"));
    }

    static Object teamIndex(Call call) throws ApiException {
        JsonObject team = team(call);
        JsonObject out = new JsonObject();
        addSettings(call, team, out);
        out.addProperty("teamName", str(team, "name"));
        out.addProperty("yxTeamId", str(team, "teamId"));
        out.addProperty("isPlatformAssis", false);
        JsonArray members = new JsonArray();
        members(call, team).forEach(members::add);
        out.add("members", members);
        return out;
    }

    static Object teamBaseManage(Call call) throws ApiException {
        JsonObject team = team(call);
        boolean renamed = false;
        if (call.params.has("teamName") && !call.params.get("teamName").isJsonNull()) {
            String name = call.str("teamName").trim();
            if (name.isEmpty()) {
                throw new ApiException(50000, "群聊名称不能为空");
            }
            if (!isOwner(call, team)) {
                throw new ApiException(50000, "只有群主才能修改群聊名称");
            }
            team.addProperty("name", name);
            renamed = true;
        }
        Integer mute = call.integer("muteNotifications");
        if (mute != null) {
            if (mute != 1 && mute != 2) {
                throw new ApiException(50000, "消息免打扰设置有误");
            }
            team.addProperty("muteNotifications", mute);
        }
        if ("true".equals(call.str("upDealTime"))) {
            Integer open = call.integer("setDealTime");
            if (open != null && open == 1) {
                String start = call.required("msgDealStartTime");
                String end = call.required("msgDealEndTime");
                if (!TIME.matcher(start).matches() || !TIME.matcher(end).matches()) {
                    throw new ApiException(50000, "回复时段格式有误");
                }
                if (start.compareTo(end) >= 0) {
                    throw new ApiException(50000, "结束时间需晚于开始时间");
                }
                team.addProperty("msgDealStartTime", start);
                team.addProperty("msgDealEndTime", end);
            }
            team.addProperty("msgDealOpenFlag", open != null && open == 1 ? 1 : 2);
        }
        if (call.integer("needAssisJoin") != null) {
            team.addProperty("needAssisJoin", call.integer("needAssisJoin"));
        }
        if (renamed) {
            ImSync.saveTeam(team);
        }
        return Call.result(true);
    }

    static Object canInvite(Call call) throws ApiException {
        JsonObject team = team(call);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject account : call.store.rows("accounts", a -> "user".equals(str(a, "roleCode"))
                && !TeamChatRoutes.isMember(team, str(a, "accid")))) {
            JsonObject row = new JsonObject();
            row.addProperty("accid", str(account, "accid"));
            row.addProperty("headImg", str(account, "headImg"));
            String letter = str(account, "pinyinFirstLetter");
            row.addProperty("pinyinFirstLetter", letter == null ? "#" : letter);
            row.addProperty("userAccountId", account.get("id").getAsInt());
            row.addProperty("userName", str(account, "name"));
            out.add(row);
        }
        out.sort(Comparator.comparing(r -> str(r, "pinyinFirstLetter")));
        return out;
    }

    /** Adds or removes the listed patients; only the group owner may. */
    static Object changeMembers(Call call, boolean add) throws ApiException {
        JsonObject team = team(call);
        JsonArray ids = call.array("userAccountIdList");
        if (ids.size() == 0) {
            throw new ApiException(50000, add ? "请选择要邀请的成员" : "请选择要移出的成员");
        }
        if (!isOwner(call, team)) {
            throw new ApiException(50000, add ? "只有群主才能邀请成员" : "只有群主才能移出成员");
        }
        JsonArray members = team.getAsJsonArray("members");
        List<String> accids = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject account = call.store.get("accounts", "id", id.getAsInt());
            String accid = str(account, "accid");
            if (add && (TeamChatRoutes.isMember(team, accid) || !"user".equals(str(account, "roleCode")))) {
                throw new ApiException(50000, str(account, "name") + "不能被邀请入群");
            }
            if (!add && (!TeamChatRoutes.isMember(team, accid) || accid.equals(str(team, "owner")))) {
                throw new ApiException(50000, str(account, "name") + "不能被移出群聊");
            }
            accids.add(accid);
        }
        for (String accid : accids) {
            if (add) {
                members.add(accid);
            } else {
                for (int i = members.size() - 1; i >= 0; i--) {
                    if (members.get(i).getAsString().equals(accid)) {
                        members.remove(i);
                    }
                }
            }
        }
        ImSync.saveTeam(team);
        return Call.result(true);
    }

    /** The mute of the account in the team that has not ended yet, or null. */
    static JsonObject currentMuzzle(Call call, JsonObject team, JsonObject account) {
        long now = System.currentTimeMillis();
        for (JsonObject muzzle : call.store.rows("muzzles", m -> Store.same(m.get("teamNo"), str(team, "teamNo"))
                && Store.same(m.get("userAccountId"), account.get("id").getAsInt()))) {
            if (muzzle.get("muzzleEndTime").getAsLong() > now) {
                return muzzle;
            }
        }
        return null;
    }

    /** The current mute of userAccountId in teamNo; code 21001 when the user is not muted. */
    static JsonObject mutedNow(Call call) throws ApiException {
        JsonObject team = team(call);
        JsonObject muzzle = currentMuzzle(call, team, memberAccount(call, team));
        if (muzzle == null) {
            throw new ApiException(21001, "该用户未被禁言");
        }
        return muzzle;
    }

    /** The user's profile within the team: name, remark, sex, age and current mute. */
    static JsonObject profile(Call call, JsonObject team, JsonObject account) {
        JsonObject out = new JsonObject();
        out.addProperty("accid", str(account, "accid"));
        out.addProperty("headImg", str(account, "headImg"));
        out.addProperty("teamNo", str(team, "teamNo"));
        out.addProperty("userAccountId", account.get("id").getAsInt());
        out.addProperty("userName", str(account, "name"));
        out.addProperty("userRemark", remarkOf(team, str(account, "accid")));
        out.addProperty("userSex", str(account, "sex"));
        out.addProperty("userAge", str(account, "age"));
        JsonObject muzzle = currentMuzzle(call, team, account);
        out.addProperty("muzzleStartTime", muzzle == null ? null : muzzle.get("muzzleStartTime").getAsLong());
        out.addProperty("muzzleEndTime", muzzle == null ? null : muzzle.get("muzzleEndTime").getAsLong());
        return out;
    }

    static Object userHome(Call call) throws ApiException {
        JsonObject team = team(call);
        return profile(call, team, memberAccount(call, team));
    }

    static Object chatUserIndex(Call call) throws ApiException {
        JsonObject team = team(call);
        JsonObject out = profile(call, team, memberAccount(call, team));
        addSettings(call, team, out);
        return out;
    }

    static Object remark(Call call) throws ApiException {
        JsonObject team = team(call);
        JsonObject account = memberAccount(call, team);
        String remark = call.has("remark") ? call.str("remark").trim() : "";
        if (remark.length() > 20) {
            throw new ApiException(50000, "备注不能超过20个字");
        }
        if (!team.has("remarks")) {
            team.add("remarks", new JsonObject());
        }
        if (remark.isEmpty()) {
            team.getAsJsonObject("remarks").remove(str(account, "accid"));
        } else {
            team.getAsJsonObject("remarks").addProperty(str(account, "accid"), remark);
        }
        return Call.result(true);
    }

    static Object muzzle(Call call) throws ApiException {
        JsonObject team = team(call);
        JsonObject account = memberAccount(call, team);
        if (!"user".equals(str(account, "roleCode"))) {
            throw new ApiException(50000, "只能禁言患者");
        }
        if ("user".equals(str(call.account(), "roleCode"))) {
            throw new ApiException(50000, "您没有禁言权限");
        }
        String reason = call.has("muzzleReason") ? call.str("muzzleReason").trim() : "";
        if (reason.isEmpty()) {
            throw new ApiException(50000, "请填写禁言原因");
        }
        Long start = call.lng("muzzleStartTime");
        Long end = call.lng("muzzleEndTime");
        if (start == null || end == null) {
            throw new ApiException(50000, "请选择禁言时长");
        }
        if (end <= start || end <= System.currentTimeMillis()) {
            throw new ApiException(50000, "禁言结束时间需晚于开始时间");
        }
        if (currentMuzzle(call, team, account) != null) {
            throw new ApiException(50000, "该用户已被禁言");
        }
        JsonObject row = new JsonObject();
        row.addProperty("teamNo", str(team, "teamNo"));
        row.addProperty("userAccountId", account.get("id").getAsInt());
        row.addProperty("muzzleStartTime", start);
        row.addProperty("muzzleEndTime", end);
        row.addProperty("muzzleReason", reason);
        row.addProperty("muzzleEvidence", call.str("muzzleEvidence"));
        row.addProperty("muzzleType", call.integer("muzzleType"));
        row.addProperty("muzzleSubType", call.integer("muzzleSubType"));
        row.addProperty("accountId", call.accountId());
        call.store.insert("muzzles", row);
        return Call.result(true);
    }

    static Object feedback(Call call) throws ApiException {
        JsonObject team = team(call);
        JsonObject account = memberAccount(call, team);
        String text = call.has("feedback") ? call.str("feedback").trim() : "";
        if (text.isEmpty()) {
            throw new ApiException(50000, "请填写投诉内容");
        }
        if (text.length() > 200) {
            throw new ApiException(50000, "投诉内容不能超过200字");
        }
        JsonObject row = new JsonObject();
        row.addProperty("teamNo", str(team, "teamNo"));
        row.addProperty("userAccountId", account.get("id").getAsInt());
        row.addProperty("feedback", text);
        row.addProperty("accountId", call.accountId());
        row.addProperty("createTime", System.currentTimeMillis());
        call.store.insert("teamFeedbacks", row);
        return Call.result(true);
    }

    static Object enterProfile(Call call) throws ApiException {
        JsonObject patient = call.store.get("patients", "id", Integer.parseInt(call.required("patientId")));
        String content = call.required("content");
        String date = call.has("contentDate") ? call.str("contentDate") : "";
        if (!DATE.matcher(date).matches()) {
            throw new ApiException(50000, "请选择日期");
        }
        String type = call.has("profileType") ? call.str("profileType") : "";
        if (PatientRoutes.dictName(call, "PATIENT_PROFILE_TYPE", type) == null) {
            throw new ApiException(50000, "请选择档案类型");
        }
        JsonObject row = new JsonObject();
        row.addProperty("patientId", patient.get("id").getAsInt());
        row.addProperty("content", content);
        row.addProperty("contentDate", date);
        row.addProperty("profileCategory", call.integer("profileCategory"));
        row.addProperty("profileType", type);
        row.addProperty("accountId", call.accountId());
        row.addProperty("createTime", System.currentTimeMillis());
        call.store.insert("patientProfiles", row);
        return Call.result(true);
    }
}
