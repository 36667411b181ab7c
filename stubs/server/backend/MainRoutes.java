package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.lng;
import static backend.Store.num;
import static backend.Store.str;

/**
 * Part of the backend stand-in.
 * The main screen and the workbench: push registration, the app's newest version, the in-call
 * check, what an incoming video invite needs (room members, private-doctor service), the
 * workbench counters, the consultations by reception status with their detail, the pending
 * recommendations, the session business status, the customer service and the user list; and the
 * patients tab's team chats with their detail.
 * <p>
 * Tables: recepts (id = receptId, bizNo, teamId, patientId, status 1 waiting, 2 not started,
 * 3 in progress, 4 ended, 6 refused, recommendStatus 1 waiting for a recommendation, 2 recommended,
 * submitTime, inquiryStartTime), teams (teamStatus 1 in use (the default), 2 dissolved, announcementTime), accounts,
 * patients, appVersions (version, versionDesc, downloadUrl, isForce 1 forced / 2 optional,
 * fileSize), signals (accid, signalId: accounts in a call), privateDoctorApplies; written here:
 * pushRegistrations, csConsults.
 */
class MainRoutes {
    static final String[] STATUS_DESC = {"", "待接诊", "未开始", "进行中", "已结束", "", "已拒诊"};
    static final int BIZ_INQUIRY = 1;
    static final int BIZ_PRIVATE_DOCTOR = 2;

    static void register(BackendServer s) {
        s.route("hulu-common/api/jiguangUserRegistrationId/v1/registRegistrationId", MainRoutes::registPush);
        s.route("hulu-common/api/appVersion/v1/getLastVersion", MainRoutes::lastVersion);
        s.route("hulu-yunxin/api/yunxinSignal/v1/chkUserInSignal", MainRoutes::chkUserInSignal);
        s.route("hulu-doctor/api/doctorCommonTeam/v1/roomInfo", MainRoutes::roomInfo);
        s.route("hulu-doctor/api/assisPrivateDoctor/v1/privateDoctorServerDetail", MainRoutes::privateDoctorDetail);
        s.route("hulu-doctor/api/assituserfinddoctor/v1/workStatis", MainRoutes::workStatis);
        s.route("hulu-doctor/api/assituserfinddoctor/v1/sessionBizStatus", MainRoutes::sessionBizStatus);
        s.route("hulu-doctor/api/assisUserConsult/v1/consultCustomerService", MainRoutes::customerService);
        s.route("hulu-doctor/api/receptpatientprocess/v2/list", MainRoutes::consultations);
        s.route("hulu-doctor/api/receptpatientprocess/v3/detail", MainRoutes::receptDetail);
        s.route("hulu-doctor/api/assituserfinddoctor/v1/waitRecommendPageList", MainRoutes::waitRecommend);
        s.route("hulu-doctor/api/assis/v1/user-list", MainRoutes::userList);
        s.route("hulu-doctor/api/doctorCommonTeam/v1/list", MainRoutes::teamChats);
        s.route("hulu-doctor/api/doctorCommonTeam/v1/detail", MainRoutes::teamDetail);
    }

    static Object registPush(Call call) throws ApiException {
        String registrationId = call.required("registrationId");
        JsonObject row = call.store.find("pushRegistrations", "accountId", call.accountId());
        if (row == null) {
            row = new JsonObject();
            row.addProperty("accountId", call.accountId());
            call.store.insert("pushRegistrations", row);
        }
        row.addProperty("registrationId", registrationId);
        row.addProperty("brandType", call.integer("brandType"));
        return new JsonObject();
    }

    /** Newest first, by the dotted version's numbers. */
    static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? Integer.parseInt(pa[i]) : 0;
            int y = i < pb.length ? Integer.parseInt(pb[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    static Object lastVersion(Call call) {
        List<JsonObject> versions = call.store.rows("appVersions", v -> true);
        return versions.stream().max((a, b) -> compareVersion(str(a, "version"), str(b, "version"))).orElse(null);
    }

    static Object chkUserInSignal(Call call) {
        JsonObject signal = call.store.find("signals", "accid", call.accid());
        JsonObject out = new JsonObject();
        out.addProperty("inSignal", signal != null);
        out.addProperty("signalId", signal == null ? null : str(signal, "signalId"));
        return out;
    }

    /** A member as the membersBo lists name it. */
    static JsonObject member(JsonObject account) {
        JsonObject out = new JsonObject();
        out.addProperty("accid", str(account, "accid"));
        out.addProperty("headImg", str(account, "headImg"));
        out.addProperty("name", str(account, "name"));
        out.addProperty("role", ImSync.roleName(account));
        out.addProperty("uid", account.get("id").getAsInt());
        out.addProperty("userAccountId", account.get("id").getAsInt());
        return out;
    }

    /** The team's assistant, doctors and patient; doctorKey names the doctors' entry. */
    static JsonObject membersBo(Call call, JsonObject team, String doctorKey) {
        JsonObject bo = new JsonObject();
        JsonArray doctors = new JsonArray();
        for (JsonObject account : TeamChatRoutes.memberAccounts(call.store, team)) {
            String role = String.valueOf(str(account, "roleCode"));
            if ("assistant".equals(role)) {
                bo.add("assis", member(account));
            } else if ("doctor".equals(role)) {
                doctors.add(member(account));
            } else if ("user".equals(role)) {
                bo.add("patient", member(account));
            }
        }
        if ("doctorList".equals(doctorKey)) {
            bo.add("doctorList", doctors);
        } else if (doctors.size() > 0) {
            bo.add(doctorKey, doctors.get(0));
        }
        return bo;
    }

    static Object roomInfo(Call call) throws ApiException {
        JsonObject team = TeamChatRoutes.myTeam(call, "teamNo", call.required("teamNo"));
        JsonObject out = new JsonObject();
        out.addProperty("yxTeamId", str(team, "teamId"));
        out.add("membersBo", membersBo(call, team, "doctor"));
        return out;
    }

    static Object privateDoctorDetail(Call call) throws ApiException {
        JsonObject team = TeamChatRoutes.myTeam(call, "serverNo", call.required("serverNo"));
        JsonObject out = new JsonObject();
        out.addProperty("serverNo", str(team, "serverNo"));
        out.addProperty("serverId", team.get("id").getAsInt());
        out.addProperty("yxTeamId", str(team, "teamId"));
        out.add("membersBo", membersBo(call, team, "doctorList"));
        return out;
    }

    /** The consultations whose team the logged-in account belongs to, newest first. */
    static List<JsonObject> myRecepts(Call call) {
        String me = call.accid();
        List<JsonObject> out = call.store.rows("recepts", r -> {
            JsonObject team = call.store.find("teams", "teamId", str(r, "teamId"));
            return team != null && TeamChatRoutes.isMember(team, me);
        });
        out.sort(Comparator.comparingLong((JsonObject r) -> lng(r, "submitTime")).reversed());
        return out;
    }

    static long count(List<JsonObject> rows, String field, int value) {
        return rows.stream().filter(r -> num(r, field) == value).count();
    }

    static Object workStatis(Call call) {
        JsonObject account = call.account();
        List<JsonObject> recepts = myRecepts(call);
        JsonObject out = new JsonObject();
        out.addProperty("name", str(account, "name"));
        out.addProperty("headImg", str(account, "headImg"));
        out.addProperty("userSubRole", str(account, "userSubRole"));
        out.addProperty("waitReceptCnt", count(recepts, "status", 1));
        out.addProperty("processingInquiryCnt", count(recepts, "status", 3));
        out.addProperty("endInquiryCnt", count(recepts, "status", 4));
        out.addProperty("waitRecommendCnt", count(recepts, "recommendStatus", 1));
        out.addProperty("privateDoctorWaitCnt", DoctorRoutes.myApplies(call, DoctorRoutes.APPLY_WAITING).size());
        recepts.stream().filter(r -> num(r, "status") == 2 && lng(r, "inquiryStartTime") > 0)
                .mapToLong(r -> lng(r, "inquiryStartTime")).min()
                .ifPresent(time -> out.addProperty("lastestInquiryStartTime", time));
        return out;
    }

    /** The business and status of each given session, grouped; sessions of neither are left out. */
    static Object sessionBizStatus(Call call) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement e : call.array("sessionList")) {
            JsonObject session = e.getAsJsonObject();
            String to = str(session, "to");
            JsonObject recept = call.store.find("recepts", "teamId", to);
            JsonObject team = call.store.find("teams", "teamId", to);
            int biz;
            int status;
            int bizId;
            if (recept != null) {
                biz = BIZ_INQUIRY;
                status = num(recept, "status");
                bizId = recept.get("id").getAsInt();
            } else if (team != null && team.has("serverNo")) {
                biz = BIZ_PRIVATE_DOCTOR;
                status = DoctorRoutes.serviceStatus(team);
                bizId = team.get("id").getAsInt();
            } else {
                continue;
            }
            JsonObject group = groups.computeIfAbsent(biz + "_" + status, key -> {
                JsonObject g = new JsonObject();
                g.addProperty("belongBiz", biz);
                g.addProperty("status", status);
                g.add("sessionList", new JsonArray());
                return g;
            });
            JsonObject item = new JsonObject();
            item.addProperty("bizId", bizId);
            item.add("sessionType", session.get("sessionType"));
            item.addProperty("to", to);
            group.getAsJsonArray("sessionList").add(item);
        }
        return new ArrayList<>(groups.values());
    }

    static Object customerService(Call call) {
        JsonObject consult = call.store.find("csConsults", "accountId", call.accountId());
        if (consult == null) {
            consult = new JsonObject();
            consult.addProperty("accountId", call.accountId());
            consult.addProperty("csYxAccid", str(call.store.settings(), "customerServiceAccid"));
            consult.addProperty("bizType", 1);
            call.store.insert("csConsults", consult);
        }
        return consult;
    }

    static JsonObject patient(Call call, JsonObject recept) {
        JsonObject patient = call.store.find("patients", "id", num(recept, "patientId"));
        return patient == null ? new JsonObject() : patient;
    }

    /** Whether the consultation's patient has imaging data. */
    static boolean hasImage(Call call, JsonObject recept) {
        return call.store.find("medicineImages", "patientId", num(recept, "patientId")) != null;
    }

    static String time(JsonObject recept) {
        return PatientRoutes.date(lng(recept, "submitTime"), "yyyy-MM-dd HH:mm");
    }

    static Integer status(Call call) throws ApiException {
        Integer status = call.integer("status");
        if (status != null && (status < 0 || status >= STATUS_DESC.length)) {
            throw new ApiException(40001, "状态不正确");
        }
        return status;
    }

    static Object consultations(Call call) throws ApiException {
        Integer status = status(call);
        JsonArray out = new JsonArray();
        for (JsonObject recept : myRecepts(call)) {
            if (status != null && num(recept, "status") != status) {
                continue;
            }
            JsonObject patient = patient(call, recept);
            JsonObject team = call.store.find("teams", "teamId", str(recept, "teamId"));
            JsonObject row = new JsonObject();
            row.addProperty("serverNo", String.valueOf(num(recept, "bizNo")));
            row.addProperty("patientName", str(patient, "patientName"));
            row.addProperty("patientSex", str(patient, "sexDesc"));
            row.addProperty("patientAge", str(patient, "ageDesc"));
            row.addProperty("yxTeamId", str(recept, "teamId"));
            row.add("submitTime", recept.get("submitTime"));
            row.addProperty("recommendType", num(recept, "recommendType"));
            row.add("memberHeadImgList", TeamChatRoutes.memberHeads(call.store, team));
            out.add(row);
        }
        return out;
    }

    /** The consultation whose id the parameter names, which the logged-in account must take part in. */
    static JsonObject myRecept(Call call, String param) throws ApiException {
        return myRecept(call, "id", Integer.parseInt(call.required(param)));
    }

    static JsonObject myRecept(Call call, String field, Object value) throws ApiException {
        JsonObject recept = call.store.get("recepts", field, value);
        TeamChatRoutes.myTeam(call, "teamId", str(recept, "teamId"));
        return recept;
    }

    static Object receptDetail(Call call) throws ApiException {
        JsonObject recept = call.has("receptId") ? myRecept(call, "id", call.integer("receptId"))
                : myRecept(call, "bizNo", Integer.parseInt(call.required("serverNo")));
        JsonObject patient = patient(call, recept);
        JsonObject team = call.store.get("teams", "teamId", str(recept, "teamId"));
        JsonObject out = new JsonObject();
        out.addProperty("serverId", recept.get("id").getAsInt());
        out.addProperty("serverNo", String.valueOf(num(recept, "bizNo")));
        out.addProperty("status", num(recept, "status"));
        out.addProperty("patientId", num(recept, "patientId"));
        out.addProperty("patientName", str(patient, "patientName"));
        out.addProperty("patientSex", str(patient, "sexDesc"));
        out.addProperty("patientAge", str(patient, "ageDesc"));
        out.addProperty("disease", str(patient, "lastDiagnose"));
        out.addProperty("hasImage", hasImage(call, recept));
        out.addProperty("yxTeamId", str(recept, "teamId"));
        out.add("inquiryStartTime", recept.get("inquiryStartTime"));
        out.add("submitTime", recept.get("submitTime"));
        out.addProperty("recommendType", num(recept, "recommendType"));
        JsonObject bo = membersBo(call, team, "doctorList");
        JsonObject recommended = recept.has("recommendDoctorAccid")
                ? call.store.find("accounts", "accid", str(recept, "recommendDoctorAccid")) : null;
        bo.add("recommendDoctor", recommended == null ? JsonNull.INSTANCE : member(recommended));
        out.add("membersBo", bo);
        return out;
    }

    /** The consultation's chat: the assistant writes to the patient in the consultation team. */
    static JsonObject yxChatVo(Call call, JsonObject recept) {
        JsonObject team = call.store.find("teams", "teamId", str(recept, "teamId"));
        JsonObject bo = membersBo(call, team, "doctorList");
        JsonObject chat = new JsonObject();
        chat.addProperty("teamId", str(recept, "teamId"));
        if (bo.has("assis")) {
            chat.add("fromAccId", bo.getAsJsonObject("assis").get("accid"));
            chat.add("fromUid", bo.getAsJsonObject("assis").get("uid"));
        }
        if (bo.has("patient")) {
            chat.add("toAccId", bo.getAsJsonObject("patient").get("accid"));
            chat.add("toUid", bo.getAsJsonObject("patient").get("uid"));
            chat.add("patientYXAccId", bo.getAsJsonObject("patient").get("accid"));
        }
        return chat;
    }

    static JsonObject patientRow(Call call, JsonObject recept) {
        JsonObject patient = patient(call, recept);
        JsonObject row = new JsonObject();
        row.addProperty("patientId", num(recept, "patientId"));
        row.addProperty("patientName", str(patient, "patientName"));
        row.addProperty("patientSex", str(patient, "sexDesc"));
        row.addProperty("pateientAge", str(patient, "ageDesc"));
        row.addProperty("hasImage", hasImage(call, recept));
        row.add("yxChatVo", yxChatVo(call, recept));
        return row;
    }

    static Object waitRecommend(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject recept : myRecepts(call)) {
            if (num(recept, "recommendStatus") != 1) {
                continue;
            }
            JsonObject row = patientRow(call, recept);
            row.addProperty("recordId", recept.get("id").getAsInt());
            row.addProperty("recommendStatus", 1);
            row.addProperty("recommendStatusDesc", "待推荐");
            row.addProperty("submitTime", time(recept));
            row.add("time", recept.get("submitTime"));
            rows.add(row);
        }
        return Store.page(rows, call.integer("currPage"), call.integer("pageSize"));
    }

    /** Type 1 the doctors, 2 the users, 3 the private assistants; the account itself is left out. */
    static Object userList(Call call) throws ApiException {
        String role;
        switch (call.required("type")) {
            case "1":
                role = "doctor";
                break;
            case "2":
                role = "user";
                break;
            case "3":
                role = "assistant";
                break;
            default:
                throw new ApiException(40001, "用户类型不正确");
        }
        JsonArray out = new JsonArray();
        for (JsonObject account : call.store.rows("accounts",
                a -> role.equals(str(a, "roleCode")) && a.get("id").getAsInt() != call.accountId())) {
            JsonObject row = new JsonObject();
            row.addProperty("userAccountId", account.get("id").getAsInt());
            row.addProperty("userName", str(account, "name"));
            row.addProperty("headImg", str(account, "headImg"));
            row.addProperty("hospital", str(account, "hospital"));
            row.addProperty("dept", str(account, "department"));
            row.addProperty("title", str(account, "jobTitle"));
            out.add(row);
        }
        return out;
    }

    /** The patient-management teams (type 1) and patient groups (type 2) the account is in. */
    static Object teamChats(Call call) {
        String me = call.accid();
        JsonArray out = new JsonArray();
        for (JsonObject team : call.store.rows("teams", t -> t.has("teamNo") && TeamChatRoutes.isMember(t, me)
                && (num(t, "teamType") == 1 || num(t, "teamType") == 2))) {
            JsonObject row = teamDetail(call, team);
            row.add("memberHeadImgList", TeamChatRoutes.memberHeads(call.store, team));
            row.addProperty("muteNotifications", GroupRoutes.muteNotifications(team));
            row.addProperty("stickOnTop", num(team, "stickOnTop"));
            row.addProperty("isMyTeam", me.equals(str(team, "owner")));
            out.add(row);
        }
        return out;
    }

    static Object teamDetail(Call call) throws ApiException {
        return teamDetail(call, TeamChatRoutes.myTeam(call, "teamNo", call.required("teamNo")));
    }

    static JsonObject teamDetail(Call call, JsonObject team) {
        JsonObject out = new JsonObject();
        out.addProperty("teamNo", str(team, "teamNo"));
        out.addProperty("teamName", str(team, "name"));
        out.addProperty("teamType", num(team, "teamType"));
        out.addProperty("yxTeamId", str(team, "teamId"));
        out.addProperty("teamStatus", team.has("teamStatus") ? num(team, "teamStatus") : 1);
        out.addProperty("bizType", num(team, "teamType"));
        out.addProperty("teamMemberCount", team.getAsJsonArray("members").size());
        ImSync.takeAnnouncement(team);
        out.add("announcementTime", team.get("announcementTime"));
        JsonObject bo = membersBo(call, team, "doctor");
        addMember(out, "doctor", bo.getAsJsonObject("doctor"));
        addMember(out, "assis", bo.getAsJsonObject("assis"));
        addMember(out, "user", bo.getAsJsonObject("patient"));
        if (bo.has("doctor")) {
            out.add("doctorName", bo.getAsJsonObject("doctor").get("name"));
        }
        if (bo.has("patient")) {
            out.add("userName", bo.getAsJsonObject("patient").get("name"));
            out.add("userHeadImg", bo.getAsJsonObject("patient").get("headImg"));
            out.addProperty("doctorRemarkUser", GroupRoutes.remarkOf(team, str(bo.getAsJsonObject("patient"), "accid")));
        }
        return out;
    }

    /** prefix + "Accid" and prefix + "AccountId" of the member, when there is one. */
    static void addMember(JsonObject out, String prefix, JsonObject member) {
        if (member != null) {
            out.add(prefix + "Accid", member.get("accid"));
            out.add(prefix + "AccountId", member.get("userAccountId"));
        }
    }
}
