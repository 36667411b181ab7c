package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.StandInImServer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * The team chats and their tools: team members and lists, IM account look-ups, the consultation's
 * start time, voice room and end, the inquiry form's arrangement, complaints, and sharing science
 * videos and chat records into teams.
 * <p>
 * Tables: teams (teamId, teamNo, name, teamType, owner, members[accid], serverNo, remarks{accid:
 * remark}), recepts (id = receptId, teamId, patientId, status 4 = ended, inquiryStartTime,
 * recommendEnded), rooms (bizId, bizType, roomId, cid, cname, channelId, members[{uid, isIn}]),
 * inquiryForms (receptId, patient fields, inquiryFormData[], archived), videos (id, psAllotment),
 * feedbacks, psShares and chatShares (written here).
 */
class TeamChatRoutes {
    static final int MAX_SHARED_VIDEOS = 9;

    static void register(BackendServer s) {
        s.route("hulu-yunxin/api/yx/v1/userAccountIdByAccid",
                call -> call.store.get("accounts", "accid", call.required("accid")).get("id").getAsInt());
        s.route("hulu-yunxin/api/yx/v1/infoByUid", TeamChatRoutes::infoByUid);
        s.route("hulu-doctor/api/doctorCommonTeam/v1/teamMembers", TeamChatRoutes::teamMembers);
        s.route("hulu-doctor/api/doctorCommonTeam/v1/teamList", TeamChatRoutes::teamList);
        s.route("hulu-yunxin/api/yunxinRoom/v1/roomOnByBiz", TeamChatRoutes::roomOnByBiz);
        s.route("hulu-doctor/api/assituserfinddoctor/v1/alterInquiryTime", TeamChatRoutes::alterInquiryTime);
        s.route("hulu-doctor/api/assituserfinddoctor/v1/recommendEnd", TeamChatRoutes::recommendEnd);
        s.route("hulu-patient/api/patient/v1/inquiryFormInfo",
                call -> form(call, call.integer("receptId")));
        s.route("hulu-doctor/api/assituserfinddoctor/v1/archiveForm", TeamChatRoutes::archiveForm);
        s.route("hulu-doctor/api/receptpatientprocess/v1/feedback", TeamChatRoutes::feedback);
        s.route("hulu-doctor/api/doctorCommonTeam/v1/sharePS", call -> {
            List<JsonObject> teams = new ArrayList<>();
            for (JsonElement teamNo : call.array("teamNoList")) {
                teams.add(call.store.get("teams", "teamNo", teamNo.getAsString()));
            }
            return sharePs(call, teams);
        });
        s.route("hulu-doctor/api/privateDoctorServer/v1/sharePS",
                call -> sharePs(call, List.of(call.store.get("teams", "serverNo", call.required("serverNo")))));
        s.route("hulu-doctor/api/receptpatientprocess/v1/sharePS", call -> {
            JsonObject recept = recept(call, "receptId");
            return sharePs(call, List.of(call.store.get("teams", "teamId", recept.get("teamId").getAsString())));
        });
        s.route("hulu-doctor/api/doctorCommonTeam/v1/shareChatRecord", TeamChatRoutes::shareChatRecord);
    }

    static JsonObject result(boolean value) {
        JsonObject out = new JsonObject();
        out.addProperty("result", value);
        return out;
    }

    static String str(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : null;
    }

    static boolean isMember(JsonObject team, String accid) {
        for (JsonElement member : team.getAsJsonArray("members")) {
            if (member.getAsString().equals(accid)) {
                return true;
            }
        }
        return false;
    }

    /** The team with this teamNo, which the logged-in account must belong to. */
    static JsonObject myTeam(Call call, String field, Object value) throws ApiException {
        JsonObject team = call.store.get("teams", field, value);
        if (!isMember(team, str(call.account(), "accid"))) {
            throw new ApiException(50000, "您不在该群聊中");
        }
        return team;
    }

    static Object infoByUid(Call call) throws ApiException {
        call.required("uid");
        JsonObject account = call.store.get("accounts", "id", call.integer("uid"));
        JsonObject out = new JsonObject();
        out.addProperty("id", account.get("id").getAsInt());
        out.addProperty("userAccountId", account.get("id").getAsInt());
        out.addProperty("accid", str(account, "accid"));
        out.addProperty("nickName", str(account, "nickName"));
        out.addProperty("headImg", str(account, "headImg"));
        out.addProperty("mobile", str(account, "phone"));
        return out;
    }

    static String role(JsonObject account) {
        switch (String.valueOf(str(account, "roleCode"))) {
            case "doctor":
                return "医生";
            case "assistant":
                return "助理医生";
            default:
                return "患者";
        }
    }

    static Object teamMembers(Call call) throws ApiException {
        JsonObject team = myTeam(call, "teamNo", call.required("teamNo"));
        JsonObject remarks = team.has("remarks") ? team.getAsJsonObject("remarks") : new JsonObject();
        JsonArray out = new JsonArray();
        for (JsonElement accid : team.getAsJsonArray("members")) {
            JsonObject account = call.store.find("accounts", "accid", accid.getAsString());
            if (account == null) {
                continue;
            }
            JsonObject member = new JsonObject();
            member.addProperty("accid", accid.getAsString());
            member.addProperty("userAccountId", account.get("id").getAsInt());
            member.addProperty("userName", str(account, "name"));
            member.addProperty("headImg", str(account, "headImg"));
            member.addProperty("role", ImSync.roleCode(account));
            member.addProperty("remark", remarks.has(accid.getAsString()) ? remarks.get(accid.getAsString()).getAsString() : "");
            String letter = str(account, "pinyinFirstLetter");
            member.addProperty("pinyinFirstLetter", letter == null ? "#" : letter);
            out.add(member);
        }
        return out;
    }

    /** The groups the account takes part in, for forwarding and sharing. */
    static Object teamList(Call call) {
        String me = str(call.account(), "accid");
        JsonArray out = new JsonArray();
        for (JsonObject team : call.store.rows("teams", t -> t.has("teamNo") && isMember(t, me))) {
            JsonObject row = new JsonObject();
            row.addProperty("teamNo", str(team, "teamNo"));
            row.addProperty("teamName", str(team, "name"));
            row.addProperty("teamType", team.has("teamType") ? team.get("teamType").getAsInt() : 2);
            JsonArray heads = new JsonArray();
            for (JsonElement accid : team.getAsJsonArray("members")) {
                JsonObject account = call.store.find("accounts", "accid", accid.getAsString());
                if (account == null) {
                    continue;
                }
                heads.add(String.valueOf(str(account, "headImg")));
                if (!"doctor".equals(str(account, "roleCode")) && !"assistant".equals(str(account, "roleCode"))) {
                    row.addProperty("userName", str(account, "name"));
                    row.addProperty("userHeadImg", str(account, "headImg"));
                }
            }
            row.add("memberHeadImgList", heads);
            out.add(row);
        }
        return out;
    }

    static Object roomOnByBiz(Call call) throws ApiException {
        String bizId = call.required("bizId");
        Integer bizType = call.integer("bizType");
        List<JsonObject> rooms = call.store.rows("rooms", r -> Store.same(r.get("bizId"), bizId)
                && (bizType == null || Store.same(r.get("bizType"), bizType)));
        if (rooms.isEmpty()) {
            JsonObject none = new JsonObject();
            none.addProperty("hasFlag", false);
            none.add("members", new JsonArray());
            return none;
        }
        JsonObject room = rooms.get(0).deepCopy();
        JsonArray members = room.has("members") ? room.getAsJsonArray("members") : new JsonArray();
        int in = 0;
        for (JsonElement e : members) {
            JsonObject member = e.getAsJsonObject();
            JsonObject account = call.store.find("accounts", "id", member.get("uid").getAsInt());
            if (account != null) {
                member.addProperty("name", str(account, "name"));
                member.addProperty("headImg", str(account, "headImg"));
                member.addProperty("yxAccid", str(account, "accid"));
                member.addProperty("roleCode", str(account, "roleCode"));
            }
            in += member.has("isIn") && member.get("isIn").getAsInt() == 1 ? 1 : 0;
        }
        room.addProperty("hasFlag", in > 0);
        room.addProperty("total", in);
        room.addProperty("totalNumber", members.size());
        return room;
    }

    static JsonObject recept(Call call, String field) throws ApiException {
        call.required(field);
        return call.store.get("recepts", "id", call.integer(field));
    }

    static Object alterInquiryTime(Call call) throws ApiException {
        JsonObject recept = recept(call, "receptId");
        call.required("inquiryStartTime");
        long time = call.lng("inquiryStartTime");
        if (Store.same(recept.get("status"), 4)) {
            throw new ApiException(50000, "问诊已结束，不能修改问诊时间");
        }
        if (time < System.currentTimeMillis() - 60000) {
            throw new ApiException(50000, "问诊时间不能早于当前时间");
        }
        recept.addProperty("inquiryStartTime", time);
        return result(true);
    }

    /** Ends the appointment once its inquiry form has been arranged; false while it has not. */
    static Object recommendEnd(Call call) throws ApiException {
        JsonObject recept = recept(call, "findId");
        JsonObject form = call.store.find("inquiryForms", "receptId", recept.get("id").getAsInt());
        if (form == null || !form.has("archived") || !form.get("archived").getAsBoolean()) {
            return result(false);
        }
        recept.addProperty("recommendEnded", true);
        return result(true);
    }

    static Object form(Call call, Integer receptId) throws ApiException {
        if (receptId == null) {
            throw new ApiException(40001, "缺少参数 receptId");
        }
        return call.store.get("inquiryForms", "receptId", receptId);
    }

    static Object archiveForm(Call call) throws ApiException {
        JsonObject form = (JsonObject) form(call, call.integer("receptId"));
        JsonElement items;
        try {
            items = com.google.gson.JsonParser.parseString(call.required("formJsonStr"));
        } catch (com.google.gson.JsonParseException e) {
            items = null;
        }
        if (items == null || !items.isJsonArray()) {
            throw new ApiException(50000, "问诊资料格式错误");
        }
        form.add("inquiryFormData", items);
        form.addProperty("archived", true);
        return result(true);
    }

    static Object feedback(Call call) throws ApiException {
        String text = call.required("feedback");
        if (text.length() > 500) {
            throw new ApiException(50000, "投诉与反馈内容不能超过500字");
        }
        JsonObject row = new JsonObject();
        row.addProperty("receptId", call.integer("receptId"));
        row.addProperty("feedback", text);
        row.addProperty("accountId", call.accountId());
        row.addProperty("createTime", System.currentTimeMillis());
        call.store.insert("feedbacks", row);
        return result(true);
    }

    /** Sends each chosen science video into each team, from the logged-in account. */
    static Object sharePs(Call call, List<JsonObject> teams) throws ApiException {
        JsonArray ids = call.array("psIdList");
        if (ids.size() == 0 || teams.isEmpty()) {
            throw new ApiException(50000, "请选择要发送的科普视频");
        }
        if (ids.size() > MAX_SHARED_VIDEOS) {
            throw new ApiException(50000, "一次最多可以选择9个视频");
        }
        String me = str(call.account(), "accid");
        for (JsonObject team : teams) {
            if (!isMember(team, me)) {
                throw new ApiException(50000, "您不在该群聊中");
            }
        }
        for (JsonObject team : teams) {
            for (JsonElement id : ids) {
                JsonObject video = call.store.get("videos", "id", id.getAsInt());
                JsonObject row = new JsonObject();
                row.addProperty("teamId", str(team, "teamId"));
                row.addProperty("psId", id.getAsInt());
                row.addProperty("accountId", call.accountId());
                call.store.insert("psShares", row);
                StandInImServer.deliverText(me, str(team, "teamId"), SessionTypeEnum.Team,
                        "【科普视频】" + str(video, "psAllotment"));
            }
        }
        return result(true);
    }

    /** Forwards a chat record (a picture or video attachment) into the chosen teams. */
    static Object shareChatRecord(Call call) throws ApiException {
        JsonArray teamNos = call.array("teamNoList");
        if (teamNos.size() == 0 || !call.params.has("attach") || !call.params.get("attach").isJsonObject()) {
            throw new ApiException(50000, "请选择要分享群");
        }
        String me = str(call.account(), "accid");
        List<JsonObject> teams = new ArrayList<>();
        for (JsonElement teamNo : teamNos) {
            teams.add(myTeam(call, "teamNo", teamNo.getAsString()));
        }
        for (JsonObject team : teams) {
            JsonObject row = new JsonObject();
            row.addProperty("teamId", str(team, "teamId"));
            row.addProperty("msgType", call.str("msgType"));
            row.add("attach", call.params.get("attach"));
            row.addProperty("accountId", call.accountId());
            call.store.insert("chatShares", row);
            StandInImServer.deliverCustom(me, str(team, "teamId"), SessionTypeEnum.Team, call.params.get("attach").toString());
        }
        return result(true);
    }
}
