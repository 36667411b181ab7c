package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static backend.Store.lng;
import static backend.Store.num;
import static backend.Store.str;

/**
 * Part of the backend stand-in.
 * Doctors and private-doctor services: a doctor's home page, certification, science videos and
 * full introduction; the doctors recommended to a patient (departments, job titles) and the
 * signed-in user's own doctors; writing a medical record for a patient and the online records;
 * the patients' applications for a private doctor (accept, refuse) and the services under way.
 * <p>
 * Tables: accounts (doctors: roleCode doctor, name, hospital, department, jobTitle), doctorInfos
 * (accountId, deptId, titleCode, hospitalLevel, expert, summary, socialOccupation, awardHonor,
 * scienResearchAchievement, practicingCertNo, services[{doctorServerId, serverCode, serverName,
 * serverDesc, price, isOpen}]), departments (id, deptName, level, pid), myDoctors (accountId,
 * doctorAccountId), recepts (recommendStatus 1 waiting for a recommendation, 2 recommended;
 * recommendDoctorIds written here), videos, patients, teams (a private-doctor service is a team
 * with serverNo; serverStatus 2 in service (the default), 3 ended; patientId, serverEndTime),
 * privateDoctorApplies (id, status 1 waiting, 2 accepted, 3 refused, doctorAccountId,
 * assisAccountId, userAccountId, patientId, applyTime, serverDuration, serverDurationUnit,
 * orderAcount, refuseTime, refuseReason, serverNo once accepted), medicalRecords (id, receptId,
 * patientId, doctorAccountId, medType 1 online, medNo, medTime, the record's text fields).
 */
class DoctorRoutes {
    static final String[] RECORD_FIELDS = {"chiefComplaint", "presentHistory", "pastHistory", "personalHistory",
            "obstericalHistory", "familyHistory", "physicalExamination", "assistantExamination", "diagnoseDesc",
            "treatmentOpinions", "allergyHistory"};
    static final int APPLY_WAITING = 1;
    static final int APPLY_ACCEPTED = 2;
    static final int APPLY_REFUSED = 3;
    static final int SERVICE_IN_PROGRESS = 2;
    static final int SERVICE_ENDED = 3;
    static final int ONLINE = 1;

    static void register(BackendServer s) {
        s.route("hulu-doctor/api/doctorInfo/v1/doctorHomePage", DoctorRoutes::homePage);
        s.route("hulu-doctor/api/doctorInfo/v1/authCertInfo", call -> {
            JsonObject doctor = doctor(call, call.integer("doctorAccounId"));
            JsonObject out = new JsonObject();
            out.add("authStatus", doctor.get("authStatus"));
            out.add("practicingCertNo", info(call, doctor).get("practicingCertNo"));
            return out;
        });
        s.route("hulu-doctor/api/doctorInfo/v1/homePagePopularSciences", DoctorRoutes::videos);
        s.route("hulu-doctor/api/doctorInfo/v1/personal-infomation", DoctorRoutes::introduction);
        s.route("hulu-common/api/hospitalDept/v1/levelList", call -> call.store.rows("departments",
                d -> Store.same(d.get("level"), call.integer("level"))
                        && (!call.has("pid") || Store.same(d.get("pid"), call.integer("pid")))));
        s.route("hulu-doctor/api/assituserfinddoctor/v1/recommendDoctorList", DoctorRoutes::doctorsForPatient);
        s.route("hulu-doctor/api/assituserfinddoctor/v1/recommendDoctor", DoctorRoutes::recommend);
        s.route("hulu-doctor/api/doctorInfo/v1/myDoctorList", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject mine : call.store.rows("myDoctors", m -> num(m, "accountId") == call.accountId())) {
                out.add(doctorRow(call, doctor(call, num(mine, "doctorAccountId"))));
            }
            return out;
        });
        s.route("hulu-doctor/api/privateDoctorServerRelaPatient/v1/patientList", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject patient : servicePatients(call, TeamChatRoutes.myTeam(call, "serverNo", call.required("serverNo")))) {
                JsonObject row = patientFields(patient, false);
                row.add("lastDiagnose", patient.get("lastDiagnose"));
                out.add(row);
            }
            return out;
        });
        s.route("hulu-doctor/api/patientMedicalRecordTemp/v1/writeQuery", DoctorRoutes::writeQuery);
        s.route("hulu-doctor/api/patientMedicalRecordTemp/v1/saveMedicineRecord", DoctorRoutes::saveRecord);
        s.route("hulu-patient/patient/patientMedicalRecord/v1/detailByReceptId", call -> {
            List<JsonObject> records = onlineRecords(call, "receptId", call.integer("receptId"));
            if (records.isEmpty()) {
                throw new ApiException(40004, "病历不存在");
            }
            return recordOut(call, records.get(0), false);
        });
        s.route("hulu-patient/patient/patientMedicalRecord/v2/onlineList", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject record : onlineRecords(call, "patientId", call.integer("patientId"))) {
                JsonObject row = new JsonObject();
                for (String key : new String[] {"id", "receptId", "diagnoseDesc", "medTime"}) {
                    row.add(key, record.get(key));
                }
                out.add(row);
            }
            return out;
        });
        s.route("hulu-patient/patient/patientMedicalRecord/v1/detail",
                call -> recordOut(call, call.store.get("medicalRecords", "id", call.integer("medicalRecordId")), true));

        s.route("hulu-doctor/api/privateDoctorServerApply/v1/applyList", DoctorRoutes::applyList);
        s.route("hulu-doctor/api/privateDoctorServerApply/v1/detail", DoctorRoutes::applyDetail);
        s.route("hulu-doctor/api/privateDoctorServerApply/v1/accept", DoctorRoutes::accept);
        s.route("hulu-doctor/api/privateDoctorServerApply/v1/refuse", call -> {
            String reason = call.str("refuseReason");
            if (reason == null || reason.trim().isEmpty()) {
                throw new ApiException(50000, "请填写拒绝原因");
            }
            JsonObject apply = waitingApply(call);
            apply.addProperty("status", APPLY_REFUSED);
            apply.addProperty("refuseReason", reason.trim());
            apply.addProperty("refuseTime", System.currentTimeMillis());
            return Call.result(true);
        });
        s.route("hulu-doctor/api/privateDoctorServerApply/v1/waitReceptCount", call -> {
            JsonObject out = new JsonObject();
            out.addProperty("waitReceptCnt", myApplies(call, APPLY_WAITING).size());
            return out;
        });
        s.route("hulu-doctor/api/privateDoctorServer/v1/progressList", DoctorRoutes::services);
        s.route("hulu-doctor/api/privateDoctorServer/v1/detail", DoctorRoutes::serviceDetail);
    }

    static JsonObject doctor(Call call, Integer id) throws ApiException {
        JsonObject account = call.store.find("accounts", "id", id);
        if (account == null || !"doctor".equals(str(account, "roleCode"))) {
            throw new ApiException(40004, "医生不存在");
        }
        return account;
    }

    static JsonObject info(Call call, JsonObject doctor) {
        JsonObject info = call.store.find("doctorInfos", "accountId", doctor.get("id").getAsInt());
        return info == null ? new JsonObject() : info;
    }

    static Object homePage(Call call) throws ApiException {
        JsonObject doctor = doctor(call, call.integer("doctorAccountId"));
        JsonObject info = info(call, doctor);
        JsonObject out = new JsonObject();
        out.add("doctorAccountId", doctor.get("id"));
        out.add("name", doctor.get("name"));
        out.add("headImg", doctor.get("headImg"));
        out.add("hospital", doctor.get("hospital"));
        out.add("dept", doctor.get("department"));
        out.add("title", doctor.get("jobTitle"));
        out.add("authStatus", doctor.get("authStatus"));
        for (String key : new String[] {"hospitalLevel", "expert", "summary"}) {
            out.add(key, info.get(key));
        }
        JsonArray services = new JsonArray();
        for (JsonElement service : info.has("services") ? info.getAsJsonArray("services") : new JsonArray()) {
            if (num(service.getAsJsonObject(), "isOpen") == 1) {
                services.add(service);
            }
        }
        out.add("doctorHomePageServerList", services);
        return out;
    }

    /** A page of the doctor's videos, newest first, after the video whose id is given. */
    static Object videos(Call call) throws ApiException {
        JsonObject doctor = doctor(call, call.integer("doctorAccountId"));
        Integer after = call.integer("id");
        int size = call.has("slipCount") ? call.integer("slipCount") : 20;
        List<JsonObject> videos = call.store.rows("videos", v -> Store.same(v.get("accountId"), doctor.get("id").getAsInt())
                && (after == null || after < 0 || num(v, "id") < after));
        videos.sort(Comparator.comparingInt((JsonObject v) -> num(v, "id")).reversed());
        return videos.subList(0, Math.min(size, videos.size()));
    }

    static Object introduction(Call call) throws ApiException {
        JsonObject doctor = doctor(call, call.integer("doctorAccountId"));
        JsonObject info = info(call, doctor);
        JsonObject out = new JsonObject();
        out.add("userAccountId", doctor.get("id"));
        out.add("userName", doctor.get("name"));
        out.add("idPicture", doctor.get("headImg"));
        out.add("customeHospital", doctor.get("hospital"));
        out.add("deptName", doctor.get("department"));
        out.add("title", doctor.get("jobTitle"));
        out.add("authStatus", doctor.get("authStatus"));
        for (String key : new String[] {"expert", "summary", "socialOccupation", "awardHonor", "scienResearchAchievement"}) {
            out.add(key, info.get(key));
        }
        return out;
    }

    static JsonObject doctorRow(Call call, JsonObject doctor) {
        JsonObject department = call.store.find("departments", "id", num(info(call, doctor), "deptId"));
        JsonObject parent = department == null ? null : call.store.find("departments", "id", num(department, "pid"));
        JsonObject out = new JsonObject();
        out.add("doctorAccountId", doctor.get("id"));
        out.add("doctorName", doctor.get("name"));
        out.add("doctorHeadImg", doctor.get("headImg"));
        out.add("doctorHospital", doctor.get("hospital"));
        out.add("doctorDept", doctor.get("department"));
        out.add("doctorSuperDept", parent == null ? null : parent.get("deptName"));
        out.add("doctorTitle", doctor.get("jobTitle"));
        out.add("label", doctor.get("pinyinFirstLetter"));
        return out;
    }

    /** The doctors other than the caller, in the given departments and of the given job titles (comma lists; empty: any). */
    static Object doctorsForPatient(Call call) throws ApiException {
        call.store.get("patients", "id", Integer.parseInt(call.required("patientId")));
        List<String> departments = list(call.str("hospitalDeptId"));
        List<String> titles = list(call.str("titleCode"));
        JsonArray out = new JsonArray();
        for (JsonObject doctor : call.store.rows("accounts", a -> "doctor".equals(str(a, "roleCode"))
                && a.get("id").getAsInt() != call.accountId())) {
            JsonObject info = info(call, doctor);
            if ((departments.isEmpty() || departments.contains(String.valueOf(num(info, "deptId"))))
                    && (titles.isEmpty() || titles.contains(str(info, "titleCode")))) {
                out.add(doctorRow(call, doctor));
            }
        }
        return out;
    }

    static List<String> list(String commaList) {
        List<String> out = new ArrayList<>();
        for (String item : commaList == null ? new String[0] : commaList.split(",")) {
            if (!item.trim().isEmpty()) {
                out.add(item.trim());
            }
        }
        return out;
    }

    /** Recommends one to three doctors for a consultation waiting for a recommendation. */
    static Object recommend(Call call) throws ApiException {
        JsonObject recept = MainRoutes.myRecept(call, "findId");
        List<String> ids = list(call.required("doctorAccountIds"));
        if (ids.size() > 3) {
            throw new ApiException(40001, "每次最多可以推荐三位医生");
        }
        JsonArray doctors = new JsonArray();
        for (String id : ids) {
            doctors.add(doctor(call, Integer.parseInt(id)).get("id"));
        }
        if (num(recept, "recommendStatus") != 1) {
            throw new ApiException(50000, "该患者已推荐过医生");
        }
        recept.addProperty("recommendStatus", 2);
        recept.add("recommendDoctorIds", doctors);
        return Call.result(true);
    }

    /** The patients of the service's user. */
    static List<JsonObject> servicePatients(Call call, JsonObject team) {
        List<Integer> users = new ArrayList<>();
        for (JsonObject account : TeamChatRoutes.memberAccounts(call.store, team)) {
            if ("user".equals(str(account, "roleCode"))) {
                users.add(account.get("id").getAsInt());
            }
        }
        return call.store.rows("patients", p -> users.contains(num(p, "userAccountId")));
    }

    static JsonObject servicePatient(Call call, JsonObject team) {
        if (team.has("patientId")) {
            return call.store.find("patients", "id", num(team, "patientId"));
        }
        List<JsonObject> patients = servicePatients(call, team);
        return patients.isEmpty() ? null : patients.get(0);
    }

    /** The patient's name, sex and age, the age as text or, for the record detail, as a number. */
    static JsonObject patientFields(JsonObject patient, boolean numericAge) {
        JsonObject out = new JsonObject();
        out.add("patientId", patient.get("id"));
        out.add("patientName", patient.get("patientName"));
        out.add("patientSex", patient.get("sexDesc"));
        if (numericAge) {
            out.addProperty("patientAge", PatientRoutes.ageOf(patient));
        } else {
            out.add("patientAge", patient.get("ageDesc"));
        }
        return out;
    }

    /** The patient asked for, else the patient of the consultation. */
    static JsonObject recordPatient(Call call, Integer receptId, Integer patientId) throws ApiException {
        if (patientId == null) {
            JsonObject recept = call.store.find("recepts", "id", receptId);
            patientId = recept == null ? null : num(recept, "patientId");
        }
        if (patientId == null) {
            throw new ApiException(50000, "请选择患者");
        }
        return call.store.get("patients", "id", patientId);
    }

    /** The patient's online records, newest first, filtered by the given field. */
    static List<JsonObject> onlineRecords(Call call, String field, Object value) {
        List<JsonObject> out = call.store.rows("medicalRecords",
                r -> num(r, "medType") == ONLINE && Store.same(r.get(field), value));
        out.sort(Comparator.comparingLong((JsonObject r) -> lng(r, "medTime")).reversed());
        return out;
    }

    static JsonObject record(Call call, int receptId, JsonObject patient) {
        for (JsonObject record : onlineRecords(call, "receptId", receptId)) {
            if (Store.same(record.get("patientId"), patient.get("id").getAsInt())) {
                return record;
            }
        }
        return null;
    }

    /** The record with its patient's and doctor's details. */
    static JsonObject recordOut(Call call, JsonObject record, boolean numericAge) {
        JsonObject out = record.deepCopy();
        JsonObject patient = call.store.find("patients", "id", num(record, "patientId"));
        if (patient != null) {
            patientFields(patient, numericAge).entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        }
        JsonObject doctor = call.store.find("accounts", "id", num(record, "doctorAccountId"));
        if (doctor != null) {
            out.add("doctorName", doctor.get("name"));
            out.add("inquiryDept", doctor.get("department"));
        }
        return out;
    }

    /** What the record form starts from: the patient and what was written for them in this consultation. */
    static Object writeQuery(Call call) throws ApiException {
        int receptId = Integer.parseInt(call.required("receptId"));
        JsonObject patient = recordPatient(call, receptId, call.integer("patientId"));
        JsonObject record = record(call, receptId, patient);
        JsonObject out = record == null ? new JsonObject() : recordOut(call, record, false);
        patientFields(patient, false).entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        out.addProperty("receptId", receptId);
        out.add("doctorName", call.account().get("name"));
        out.add("inquiryDept", call.account().get("department"));
        out.addProperty("hasHistoryMedicalRecord", !onlineRecords(call, "patientId", patient.get("id").getAsInt()).isEmpty());
        out.addProperty("rediagnoseMed", record == null ? 0 : num(record, "rediagnoseMed"));
        return out;
    }

    /** Saves the patient's record for this consultation: a new one, or the one written before. */
    static Object saveRecord(Call call) throws ApiException {
        int receptId = Integer.parseInt(call.required("receptId"));
        JsonObject patient = recordPatient(call, receptId, call.integer("patientId"));
        if (!call.has("chiefComplaint")) {
            throw new ApiException(50000, "请填写主诉");
        }
        JsonObject record = record(call, receptId, patient);
        if (record == null) {
            record = new JsonObject();
            record.addProperty("receptId", receptId);
            record.add("patientId", patient.get("id"));
            record.addProperty("medType", ONLINE);
            call.store.insert("medicalRecords", record);
            record.addProperty("medNo", String.format("M%04d", record.get("id").getAsInt()));
        }
        long now = System.currentTimeMillis();
        record.addProperty("doctorAccountId", call.accountId());
        record.addProperty("medTime", now);
        record.addProperty("medTimeDesc", PatientRoutes.date(now, "yyyy-MM-dd HH:mm"));
        record.addProperty("rediagnoseMed", call.has("rediagnoseMed") ? call.integer("rediagnoseMed") : 0);
        for (String key : RECORD_FIELDS) {
            record.addProperty(key, call.str(key));
        }
        return Call.result(true);
    }

    /** The applications made to the caller (as the doctor or the doctor's assistant) in the given status. */
    static List<JsonObject> myApplies(Call call, int status) {
        List<JsonObject> out = call.store.rows("privateDoctorApplies", a -> num(a, "status") == status
                && (num(a, "doctorAccountId") == call.accountId() || num(a, "assisAccountId") == call.accountId()));
        out.sort(Comparator.comparingLong((JsonObject a) -> lng(a, "applyTime")).reversed());
        return out;
    }

    static JsonObject myApply(Call call) throws ApiException {
        JsonObject apply = call.store.get("privateDoctorApplies", "id", Integer.parseInt(call.required("id")));
        if (num(apply, "doctorAccountId") != call.accountId() && num(apply, "assisAccountId") != call.accountId()) {
            throw new ApiException(50000, "该申请不是向您发起的");
        }
        return apply;
    }

    static JsonObject waitingApply(Call call) throws ApiException {
        JsonObject apply = myApply(call);
        if (num(apply, "status") != APPLY_WAITING) {
            throw new ApiException(50000, "该申请已处理");
        }
        return apply;
    }

    /** Status 1 the waiting applications, 4 the refused ones (the tabs' numbering). */
    static Object applyList(Call call) throws ApiException {
        int tab = Integer.parseInt(call.required("status"));
        if (tab != 1 && tab != 4) {
            throw new ApiException(40001, "状态不正确");
        }
        JsonArray out = new JsonArray();
        for (JsonObject apply : myApplies(call, tab == 4 ? APPLY_REFUSED : APPLY_WAITING)) {
            JsonObject user = call.store.find("accounts", "id", num(apply, "userAccountId"));
            JsonObject row = new JsonObject();
            row.add("renewalId", apply.get("id"));
            row.add("userName", user.get("name"));
            row.add("userHeadImg", user.get("headImg"));
            row.add("submitTime", apply.get("applyTime"));
            row.add("refuseTime", apply.get("refuseTime"));
            out.add(row);
        }
        return out;
    }

    static Object applyDetail(Call call) throws ApiException {
        JsonObject apply = myApply(call);
        JsonObject doctor = call.store.get("accounts", "id", num(apply, "doctorAccountId"));
        JsonObject out = new JsonObject();
        for (String key : Arrays.asList("id", "status", "applyTime", "doctorAccountId", "orderAcount", "refuseReason",
                "refuseTime", "serverDuration", "serverDurationUnit")) {
            out.add(key, apply.get(key));
        }
        out.add("userName", call.store.get("accounts", "id", num(apply, "userAccountId")).get("name"));
        out.add("doctorName", doctor.get("name"));
        out.add("doctorHeadImg", doctor.get("headImg"));
        out.add("doctorHospital", doctor.get("hospital"));
        out.add("doctorDept", doctor.get("department"));
        out.add("doctorTitle", doctor.get("jobTitle"));
        return out;
    }

    /** The service starts: its team of doctor, assistant and user is made. */
    static Object accept(Call call) throws ApiException {
        JsonObject apply = waitingApply(call);
        JsonObject doctor = call.store.get("accounts", "id", num(apply, "doctorAccountId"));
        JsonObject user = call.store.get("accounts", "id", num(apply, "userAccountId"));
        JsonObject team = new JsonObject();
        int id = call.store.nextId("teams");
        team.addProperty("teamId", "team_private_" + id);
        team.addProperty("name", str(user, "name") + "的私人医生");
        team.addProperty("type", "advanced");
        team.addProperty("teamType", 3);
        team.add("owner", doctor.get("accid"));
        JsonArray members = new JsonArray();
        members.add(doctor.get("accid"));
        JsonObject assistant = call.store.find("accounts", "id", num(apply, "assisAccountId"));
        if (assistant != null) {
            members.add(assistant.get("accid"));
        }
        members.add(user.get("accid"));
        team.add("members", members);
        team.addProperty("announcement", "");
        team.addProperty("teamNo", String.format("P%04d", id));
        team.addProperty("serverNo", String.format("S%04d", id));
        team.add("patientId", apply.get("patientId"));
        team.addProperty("serverStatus", SERVICE_IN_PROGRESS);
        int months = num(apply, "serverDuration") * ("YEAR".equals(str(apply, "serverDurationUnit")) ? 12 : 1);
        team.addProperty("serverEndTime", System.currentTimeMillis() + months * 30L * 24 * 3600 * 1000);
        call.store.insert("teams", team);
        ImSync.saveTeam(team);
        apply.addProperty("status", APPLY_ACCEPTED);
        apply.add("serverNo", team.get("serverNo"));
        return Call.result(true);
    }

    static int serviceStatus(JsonObject team) {
        return team.has("serverStatus") ? num(team, "serverStatus") : SERVICE_IN_PROGRESS;
    }

    /** The caller's services in the given status (2 in service, 3 ended). */
    static Object services(Call call) throws ApiException {
        int status = Integer.parseInt(call.required("status"));
        if (status != SERVICE_IN_PROGRESS && status != SERVICE_ENDED) {
            throw new ApiException(40001, "状态不正确");
        }
        String me = call.accid();
        JsonArray out = new JsonArray();
        for (JsonObject team : call.store.rows("teams", t -> t.has("serverNo") && serviceStatus(t) == status
                && TeamChatRoutes.isMember(t, me))) {
            JsonObject patient = servicePatient(call, team);
            JsonObject row = new JsonObject();
            row.add("serverNo", team.get("serverNo"));
            row.add("yxTeamId", team.get("teamId"));
            row.add("userName", patient == null ? team.get("name") : patient.get("patientName"));
            row.add("userHeadImg", patient == null ? null : VideoRoutes.userHeadImg(call, patient));
            out.add(row);
        }
        return out;
    }

    static Object serviceDetail(Call call) throws ApiException {
        JsonObject team = TeamChatRoutes.myTeam(call, "serverNo", call.required("serverNo"));
        JsonObject patient = servicePatient(call, team);
        JsonObject out = new JsonObject();
        out.add("id", team.get("id"));
        out.add("serverNo", team.get("serverNo"));
        out.add("yxTeamId", team.get("teamId"));
        out.addProperty("serverStatus", serviceStatus(team));
        out.add("serverEndTime", team.get("serverEndTime"));
        out.add("patientId", patient == null ? null : patient.get("id"));
        out.add("patientName", patient == null ? null : patient.get("patientName"));
        out.add("membersBo", MainRoutes.membersBo(call, team, "doctorList"));
        return out;
    }
}
