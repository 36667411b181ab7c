package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.StandInImServer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.ArrayList;
import java.util.List;

import static backend.Store.str;

/**
 * Part of the backend stand-in.
 * The team chats and their tools: team members and lists, IM account look-ups, the consultation's
 * start time, voice room and end, the inquiry form's arrangement, complaints, and sharing science
 * videos and chat records into teams.
 * <p>
 * Tables: teams (teamId, teamNo, name, teamType, owner, members[accid], serverNo, remarks{accid:
 * remark}), recepts (id = receptId, teamId, patientId, status 4 = ended, inquiryStartTime,
 * recommendEnded), rooms (bizId, bizType, roomId, cid, cname, channelId, members[{uid, isIn}]),
 * inquiryForms (receptId, patient fields, inquiryFormData[], archived), videos (id, psAllotment),
 * feedbacks, psShares, chatShares and inquiryArchives (receptId, descp, picture) (written here).
 */
class TeamChatRoutes {
    static final int MAX_SHARED_VIDEOS = 9;

    static void register(BackendServer s) {
        s.route("hulu-yunxin/api/yx/v1/userAccountIdByAccid",
                call -> call.store.get("accounts", "accid", call.required("accid")).get("id").getAsInt());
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
                teams.add(myTeam(call, "teamNo", teamNo.getAsString()));
            }
            return sharePs(call, teams);
        });
        s.route("hulu-doctor/api/privateDoctorServer/v1/sharePS",
                call -> sharePs(call, List.of(myTeam(call, "serverNo", call.required("serverNo")))));
        s.route("hulu-doctor/api/receptpatientprocess/v1/sharePS", call -> {
            JsonObject recept = MainRoutes.myRecept(call, "receptId");
            return sharePs(call, List.of(call.store.get("teams", "teamId", str(recept, "teamId"))));
        });
        s.route("hulu-doctor/api/doctorCommonTeam/v1/shareChatRecord", TeamChatRoutes::shareChatRecord);
    }

    static boolean isMember(JsonObject team, String accid) {
        for (JsonElement member : team.getAsJsonArray("members")) {
            if (member.getAsString().equals(accid)) {
                return true;
            }
        }
        return false;
    }

    /** The team whose field has this value, which the logged-in account must belong to. */
    static JsonObject myTeam(Call call, String field, Object value) throws ApiException {
        JsonObject team = call.store.get("teams", field, value);
        if (!isMember(team, call.accid())) {
            throw new ApiException(50000, "您不在该群聊中");
        }
        return team;
    }

    /** The accounts of the team's members, in the team's order. */
    static List<JsonObject> memberAccounts(Store store, JsonObject team) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement accid : team.getAsJsonArray("members")) {
            JsonObject account = store.find("accounts", "accid", accid.getAsString());
            if (account != null) {
                out.add(account);
            }
        }
        return out;
    }

    /** The members' head images, as the team lists show them. */
    static JsonArray memberHeads(Store store, JsonObject team) {
        JsonArray heads = new JsonArray();
        for (JsonObject account : memberAccounts(store, team)) {
            heads.add(String.valueOf(str(account, "headImg")));
        }
        return heads;
    }

    static Object teamMembers(Call call) throws ApiException {
        JsonObject team = myTeam(call, "teamNo", call.required("teamNo"));
        JsonArray out = new JsonArray();
        for (JsonObject account : memberAccounts(call.store, team)) {
            JsonObject member = new JsonObject();
            member.addProperty("accid", str(account, "accid"));
            member.addProperty("userAccountId", account.get("id").getAsInt());
            member.addProperty("userName", str(account, "name"));
            member.addProperty("headImg", str(account, "headImg"));
            member.addProperty("role", ImSync.roleCode(account));
            member.addProperty("remark", GroupRoutes.remarkOf(team, str(account, "accid")));
            String letter = str(account, "pinyinFirstLetter");
            member.addProperty("pinyinFirstLetter", letter == null ? "#" : letter);
            out.add(member);
        }
        return out;
    }

    /** The groups the account takes part in, for forwarding and sharing. */
    static Object teamList(Call call) {
        String me = call.accid();
        JsonArray out = new JsonArray();
        for (JsonObject team : call.store.rows("teams", t -> t.has("teamNo") && isMember(t, me))) {
            JsonObject row = new JsonObject();
            row.addProperty("teamNo", str(team, "teamNo"));
            row.addProperty("teamName", str(team, "name"));
            row.addProperty("teamType", team.has("teamType") ? team.get("teamType").getAsInt() : 2);
            for (JsonObject account : memberAccounts(call.store, team)) {
                if ("user".equals(str(account, "roleCode"))) {
                    row.addProperty("userName", str(account, "name"));
                    row.addProperty("userHeadImg", str(account, "headImg"));
                    row.addProperty("doctorRemarkUser", GroupRoutes.remarkOf(team, str(account, "accid")));
                }
            }
            row.add("memberHeadImgList", memberHeads(call.store, team));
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
                member.addProperty("role", ImSync.roleName(account));
                member.addProperty("roleCode", ImSync.roleCode(account));
            }
            in += member.has("isIn") && member.get("isIn").getAsInt() == 1 ? 1 : 0;
        }
        room.addProperty("hasFlag", in > 0);
        room.addProperty("total", in);
        room.addProperty("totalNumber", members.size());
        return room;
    }

    static Object alterInquiryTime(Call call) throws ApiException {
        JsonObject recept = MainRoutes.myRecept(call, "receptId");
        call.required("inquiryStartTime");
        long time = call.lng("inquiryStartTime");
        if (Store.same(recept.get("status"), 4)) {
            throw new ApiException(50000, "问诊已结束，不能修改问诊时间");
        }
        if (time < System.currentTimeMillis() - 60000) {
            throw new ApiException(50000, "问诊时间不能早于当前时间");
        }
        recept.addProperty("inquiryStartTime", time);
        return Call.result(true);
    }

    /** Ends the appointment once its inquiry form has been arranged; false while it has not. */
    static Object recommendEnd(Call call) throws ApiException {
        JsonObject recept = MainRoutes.myRecept(call, "findId");
        JsonObject form = call.store.find("inquiryForms", "receptId", recept.get("id").getAsInt());
        if (form == null || !form.has("archived") || !form.get("archived").getAsBoolean()) {
            return Call.result(false);
        }
        recept.addProperty("recommendEnded", true);
        return Call.result(true);
    }

    /** The inquiry form of one of the logged-in account's consultations. */
    static JsonObject form(Call call, Integer receptId) throws ApiException {
        if (receptId == null) {
            throw new ApiException(40001, "缺少参数 receptId");
        }
        MainRoutes.myRecept(call, "id", receptId);
        return call.store.get("inquiryForms", "receptId", receptId);
    }

    static Object archiveForm(Call call) throws ApiException {
        JsonObject form = form(call, call.integer("receptId"));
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
        // The consultation's archive shows the archived answers: the pictures' addresses, and
        // the other answers as "key：value" lines.
        JsonObject archive = call.store.find("inquiryArchives", "receptId", form.get("receptId").getAsInt());
        if (archive == null) {
            archive = new JsonObject();
            archive.add("receptId", form.get("receptId"));
            call.store.insert("inquiryArchives", archive);
        }
        List<String> lines = new ArrayList<>();
        List<String> pictures = new ArrayList<>();
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            String value = str(item, "value");
            if (value == null || value.isEmpty()) {
                continue;
            }
            if (Store.same(item.get("valueType"), 2)) {
                pictures.add(value);
            } else {
                lines.add(str(item, "key") + "：" + value);
            }
        }
        archive.addProperty("descp", String.join("<br>", lines));
        archive.addProperty("picture", String.join(",", pictures));
        return Call.result(true);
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
        return Call.result(true);
    }

    /** Sends each chosen science video into each of the logged-in account's teams, from it. */
    static Object sharePs(Call call, List<JsonObject> teams) throws ApiException {
        JsonArray ids = call.array("psIdList");
        if (ids.size() == 0 || teams.isEmpty()) {
            throw new ApiException(50000, "请选择要发送的科普视频");
        }
        if (ids.size() > MAX_SHARED_VIDEOS) {
            throw new ApiException(50000, "一次最多可以选择9个视频");
        }
        String me = call.accid();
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
        return Call.result(true);
    }

    /** Forwards a chat record (a picture or video attachment) into the chosen teams. */
    static Object shareChatRecord(Call call) throws ApiException {
        JsonArray teamNos = call.array("teamNoList");
        if (teamNos.size() == 0 || !call.params.has("attach") || !call.params.get("attach").isJsonObject()) {
            throw new ApiException(50000, "请选择要分享群");
        }
        String me = call.accid();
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
        return Call.result(true);
    }
}
