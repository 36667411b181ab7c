package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import static backend.Store.lng;
import static backend.Store.num;
import static backend.Store.str;

/**
 * Part of the backend stand-in.
 * The patients a doctor follows and their files: the patient list and search, the basic record
 * and its histories, medical records (online ones written in consultations, offline ones the
 * doctor enters), prescriptions, imaging data, entered files, data summaries and inquiry data.
 * Tables: patients (id, doctorAccountId, userAccountId, patientName, sexDesc, ageDesc, patientIdNo,
 * lastDiagnose, height, weight and the history fields), medicalRecords (medType 1 online, 2
 * offline), prescriptions (medicalRecordId), medicineImages, patientProfiles,
 * patientDiseaseArchives, inquiryForms and inquiryArchives (receptId).
 */
class PatientRoutes {
    static final int OFFLINE = 2;
    /** The error the views show as a toast. */
    static final int SHOWN = 50000;
    /** What the imaging viewer answers while a file is still being processed. */
    static final int IMAGE_PROCESSING = 35001;
    static final Pattern ID_CARD = Pattern.compile("\\d{17}[\\dXx]");
    static final String[] OFFLINE_TEXTS = {"visitHospital", "department", "diagnoseDesc", "presentHistory", "treatmentOpinions"};
    static final String[] OFFLINE_TEXT_NAMES = {"患者就诊医院", "患者就诊科室", "诊断结果", "患者现病史", "医生诊疗意见"};
    static final String[] OFFLINE_IMAGES = {"ct", "mri", "petCt", "bscan", "xray", "other"};

    static void register(BackendServer s) {
        s.route("hulu-doctor/api/assisPatientInfo/v1/myPatientsPageList2", PatientRoutes::myPatients);
        s.route("hulu-patient/api/patientInfo/v1/savePatient", PatientRoutes::savePatient);
        s.route("hulu-doctor/api/doctorCommonTeam/v1/search-synthesize", PatientRoutes::search);
        s.route("hulu-doctor/api/doctorCommonTeam/v1/doctorCreateUserCommonConsult", PatientRoutes::createConsult);
        s.route("hulu-patient/api/patientInfo/v1/patientDetail", call -> basics(call, patient(call, call.integer("patientId"))));
        s.route("hulu-patient/api/patientInfo/v1/resource-count", PatientRoutes::resourceCount);
        s.route("hulu-patient/api/patientInfo/v2/patientDetailSet", PatientRoutes::setDetail);

        s.route("hulu-patient/patient/patientMedicalRecord/v2/list", PatientRoutes::records);
        s.route("hulu-patient/patient/patientMedicalRecord/v3/medRecordEdit", PatientRoutes::editOfflineRecord);
        s.route("hulu-patient/patient/patientMedicalRecord/v2/detail", call -> {
            JsonObject record = call.store.get("medicalRecords", "id", call.integer("id"));
            JsonObject out = record.deepCopy();
            out.addProperty("consultTime", lng(record, "consultTime"));
            out.addProperty("medTime", lng(record, "medTime"));
            DoctorRoutes.patientFields(patient(call, num(record, "patientId")), true)
                    .entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
            return out;
        });
        s.route("hulu-patient/api/patientPrescribeRecord/v1/prescribeDetail", PatientRoutes::prescription);

        s.route("hulu-patient/api/patientMedicineImage/v1/imageList",
                call -> newestFirst(call.store.rows("medicineImages", i -> ofPatient(i, call)), "uploadTime"));
        s.route("hulu-patient/api/patientMedicineImage/v1/view/{imageType}/{imageCode}", PatientRoutes::viewImage);
        s.route("hulu-patient/api/patientMedicineImage/v1/imageSave", PatientRoutes::saveImage);

        s.route("hulu-patient/api/patientProfile/v1/dateList", PatientRoutes::profileDates);
        s.route("hulu-patient/api/patientProfile/v1/dateDetail", PatientRoutes::profileDay);

        s.route("hulu-patient/api/patientDiseaseArchives/v1/list", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject archive : newestFirst(call.store.rows("patientDiseaseArchives", a -> ofPatient(a, call)), "updateTime")) {
                JsonObject row = new JsonObject();
                for (String key : new String[] {"archiveNo", "disease", "updateTime", "updateUserName"}) {
                    row.add(key, archive.get(key));
                }
                out.add(row);
            }
            return out;
        });
        s.route("hulu-patient/api/patientDiseaseArchives/v1/detail",
                call -> call.store.get("patientDiseaseArchives", "archiveNo", call.required("archiveNo")));
        s.route("hulu-patient/api/patientDiseaseArchives/v1/delete", call -> {
            call.store.get("patientDiseaseArchives", "archiveNo", call.required("archiveNo"));
            call.store.remove("patientDiseaseArchives", "archiveNo", call.str("archiveNo"));
            return Call.result(true);
        });
        s.route("hulu-patient/api/patientDiseaseArchives/v1/save", PatientRoutes::saveArchive);

        s.route("hulu-patient/api/patient/v1/findDoctorInquiryInfo",
                call -> TeamChatRoutes.form(call, call.integer("findId")));
        s.route("hulu-doctor/api/inquiryArchive/v1/detail", call -> {
            JsonObject archive = call.store.find("inquiryArchives", "receptId", call.integer("receptId"));
            if (archive != null) {
                return archive;
            }
            call.store.get("recepts", "id", call.integer("receptId"));
            JsonObject empty = new JsonObject();
            empty.addProperty("receptId", call.integer("receptId"));
            return empty;
        });
    }

    static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    static JsonObject patient(Call call, Integer id) throws ApiException {
        if (id == null) {
            throw new ApiException(40001, "缺少参数 patientId");
        }
        JsonObject patient = call.store.find("patients", "id", id);
        if (patient == null) {
            throw new ApiException(SHOWN, "患者不存在");
        }
        return patient;
    }

    /** Whether the patient is one the caller follows. */
    static boolean isMine(JsonObject patient, Call call) {
        return Store.same(patient.get("doctorAccountId"), call.accountId());
    }

    static boolean ofPatient(JsonObject row, Call call) {
        return Store.same(row.get("patientId"), call.integer("patientId"));
    }

    static List<JsonObject> newestFirst(List<JsonObject> rows, String timeKey) {
        rows.sort(Comparator.comparingLong((JsonObject r) -> lng(r, timeKey)).reversed());
        return rows;
    }

    static String date(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** The caller's patients whose name contains patientName, newest first, a page at a time. */
    static Object myPatients(Call call) {
        String name = call.has("patientName") ? call.str("patientName").trim() : "";
        List<JsonObject> mine = call.store.rows("patients", p -> isMine(p, call)
                && (name.isEmpty() || String.valueOf(str(p, "patientName")).contains(name)));
        mine.sort(Comparator.comparingInt((JsonObject p) -> p.get("id").getAsInt()).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject patient : mine) {
            JsonObject row = new JsonObject();
            row.add("patientId", patient.get("id"));
            row.add("patientName", patient.get("patientName"));
            row.add("patientSex", patient.get("sexDesc"));
            row.add("patientAge", patient.get("ageDesc"));
            row.add("lastDiagnose", patient.get("lastDiagnose"));
            rows.add(row);
        }
        return Store.page(rows, call.integer("currPage"), call.integer("pageSize"));
    }

    /** A new patient of the caller; sex and age come from the ID card number when there is one. */
    static Object savePatient(Call call) throws ApiException {
        String name = call.str("patientName");
        if (empty(name)) {
            throw new ApiException(SHOWN, "请输入患者姓名");
        }
        String idCard = call.has("patientIdCardNo") ? call.str("patientIdCardNo").trim() : "";
        JsonObject patient = new JsonObject();
        if (!idCard.isEmpty()) {
            if (!ID_CARD.matcher(idCard).matches()) {
                throw new ApiException(SHOWN, "身份证号格式不正确");
            }
            if (!call.store.rows("patients", p -> idCard.equalsIgnoreCase(str(p, "patientIdNo"))
                    && isMine(p, call)).isEmpty()) {
                throw new ApiException(SHOWN, "该患者已在您的患者列表中");
            }
            int birthYear = Integer.parseInt(idCard.substring(6, 10));
            int year = Integer.parseInt(date(System.currentTimeMillis(), "yyyy"));
            patient.addProperty("sexDesc", (idCard.charAt(16) - '0') % 2 == 1 ? "男" : "女");
            patient.addProperty("ageDesc", (year - birthYear) + "岁");
            patient.addProperty("patientIdNo", idCard);
        }
        patient.addProperty("doctorAccountId", call.accountId());
        patient.addProperty("patientName", name.trim());
        patient.addProperty("lastDiagnose", call.has("lastDiagnose") ? call.str("lastDiagnose").trim() : "");
        call.store.insert("patients", patient);
        return Call.result(true);
    }

    /** The users and the patient chats of the caller whose names contain the key. */
    static Object search(Call call) throws ApiException {
        String key = call.required("key").trim();
        String me = call.accid();
        JsonArray users = new JsonArray();
        Map<Integer, JsonObject> userAccounts = new LinkedHashMap<>();
        for (JsonObject patient : call.store.rows("patients", p -> isMine(p, call))) {
            JsonObject user = call.store.find("accounts", "id", num(patient, "userAccountId"));
            if (user != null) {
                userAccounts.put(user.get("id").getAsInt(), user);
            }
        }
        JsonArray teams = new JsonArray();
        for (JsonObject team : call.store.rows("teams", t -> TeamChatRoutes.isMember(t, me) && t.has("teamNo"))) {
            if (num(team, "teamType") == 1) {
                for (JsonObject user : TeamChatRoutes.memberAccounts(call.store, team)) {
                    if ("user".equals(str(user, "roleCode"))) {
                        userAccounts.put(user.get("id").getAsInt(), user);
                    }
                }
            } else if (num(team, "teamType") == 2 && String.valueOf(str(team, "name")).contains(key)) {
                JsonObject row = new JsonObject();
                row.add("teamNo", team.get("teamNo"));
                row.add("teamName", team.get("name"));
                row.add("memberHeadImgList", TeamChatRoutes.memberHeads(call.store, team));
                teams.add(row);
            }
        }
        for (JsonObject user : userAccounts.values()) {
            JsonObject team = userTeam(call, me, str(user, "accid"));
            String remark = team == null ? null : GroupRoutes.remarkOf(team, str(user, "accid"));
            if (!String.valueOf(str(user, "name")).contains(key) && (remark == null || !remark.contains(key))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.add("userAccountId", user.get("id"));
            row.add("accid", user.get("accid"));
            row.add("userName", user.get("name"));
            row.add("headImg", user.get("headImg"));
            row.add("userSex", user.get("sex"));
            row.add("userAge", user.get("age"));
            row.addProperty("userRemark", remark);
            row.addProperty("teamNo", team == null ? null : str(team, "teamNo"));
            users.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("userList", users);
        out.add("teamList", teams);
        return out;
    }

    /** The caller's patient team (type 1) with the user, or null. */
    static JsonObject userTeam(Call call, String me, String userAccid) {
        List<JsonObject> teams = call.store.rows("teams", t -> num(t, "teamType") == 1 && t.has("teamNo")
                && TeamChatRoutes.isMember(t, me) && TeamChatRoutes.isMember(t, userAccid));
        return teams.isEmpty() ? null : teams.get(0);
    }

    /** Opens a patient team between the caller and the user, or answers the one they have. */
    static Object createConsult(Call call) throws ApiException {
        JsonObject user = call.store.get("accounts", "id", call.integer("userAccountId"));
        if (!"user".equals(str(user, "roleCode"))) {
            throw new ApiException(SHOWN, "只能与患者用户创建会话");
        }
        String me = call.accid();
        JsonObject team = userTeam(call, me, str(user, "accid"));
        if (team == null) {
            team = new JsonObject();
            call.store.insert("teams", team);
            int id = team.get("id").getAsInt();
            team.addProperty("teamId", "team_common_" + id);
            team.addProperty("teamNo", String.format("T%04d", id));
            team.addProperty("name", str(user, "name") + "的诊疗团队");
            team.addProperty("type", "advanced");
            team.addProperty("teamType", 1);
            team.addProperty("owner", me);
            JsonArray members = new JsonArray();
            members.add(me);
            members.add(str(user, "accid"));
            team.add("members", members);
            team.addProperty("announcement", "");
            ImSync.saveTeam(team);
        }
        JsonObject out = new JsonObject();
        out.add("teamNo", team.get("teamNo"));
        return out;
    }

    static Integer ageOf(JsonObject patient) {
        String digits = String.valueOf(str(patient, "ageDesc")).replaceAll("\\D", "");
        return digits.isEmpty() ? null : Integer.valueOf(digits);
    }

    static String dictName(Call call, String type, String code) {
        JsonObject dict = call.store.rows("dicts", d -> type.equals(str(d, "dictType")) && String.valueOf(code).equals(str(d, "dictCode")))
                .stream().findFirst().orElse(null);
        return dict == null ? null : str(dict, "dictName");
    }

    /** The patient's basic record, with the descriptions the screen shows. */
    static JsonObject basics(Call call, JsonObject patient) {
        JsonObject out = new JsonObject();
        out.add("patientId", patient.get("id"));
        out.add("patientName", patient.get("patientName"));
        out.addProperty("sex", "男".equals(str(patient, "sexDesc")) ? 1 : 2);
        out.addProperty("age", ageOf(patient));
        out.add("patientIdNo", patient.get("patientIdNo"));
        out.add("mobilePhone", patient.get("mobilePhone"));
        for (String key : new String[] {"height", "weight", "allergyHistory", "hasAllergyHistory", "pastHistory", "hasPastHistory",
                "personalHistory", "familyHistory", "familyHistoryOther", "obstericalHistory"}) {
            out.add(key, patient.get(key));
        }
        out.addProperty("heightDesc", patient.has("height") && !patient.get("height").isJsonNull() ? patient.get("height").getAsInt() + "cm" : null);
        out.addProperty("weightDesc", patient.has("weight") && !patient.get("weight").isJsonNull() ? patient.get("weight").getAsInt() + "kg" : null);
        String obstetrical = str(patient, "obstericalHistory");
        out.addProperty("obstericalHistoryDesc", obstetrical == null ? null
                : dictName(call, "男".equals(str(patient, "sexDesc")) ? "OBSTERICAL_HISTORY_MAN_TYPE" : "OBSTERICAL_HISTORY_TYPE", obstetrical));
        List<String> family = new ArrayList<>();
        for (String code : String.valueOf(str(patient, "familyHistory")).split("、")) {
            String name = dictName(call, "FAMILYL_HISTORY_TYPE", code);
            if (name != null) {
                family.add(name);
            }
        }
        if (!empty(str(patient, "familyHistoryOther"))) {
            family.add(str(patient, "familyHistoryOther"));
        }
        out.addProperty("familyHistoryDesc", family.isEmpty() ? null : String.join("、", family));
        return out;
    }

    static Object resourceCount(Call call) throws ApiException {
        JsonObject patient = patient(call, call.integer("patientId"));
        JsonObject out = new JsonObject();
        out.add("patientId", patient.get("id"));
        out.add("patientName", patient.get("patientName"));
        out.addProperty("sex", "男".equals(str(patient, "sexDesc")) ? 1 : 2);
        out.addProperty("age", ageOf(patient));
        out.add("lastDiagnose", patient.get("lastDiagnose"));
        out.addProperty("medicalRecordCount", call.store.rows("medicalRecords", r -> ofPatient(r, call)).size());
        List<JsonObject> images = call.store.rows("medicineImages", i -> ofPatient(i, call));
        out.addProperty("imageCount", images.size());
        out.addProperty("inspectionReportCount", images.stream().filter(i -> !empty(str(i, "inspectionReport"))).count());
        out.addProperty("profileCount", call.store.rows("patientProfiles", p -> ofPatient(p, call)).size());
        out.addProperty("diseaseArchivesCount", call.store.rows("patientDiseaseArchives", a -> ofPatient(a, call)).size());
        return out;
    }

    /** Changes the fields whose "up" flag is set; each flag covers its history and that history's yes/no flag. */
    static Object setDetail(Call call) throws ApiException {
        JsonObject patient = patient(call, call.integer("patientId"));
        String[][] groups = {
                {"upAllergyHistory", "allergyHistory", "hasAllergyHistory"},
                {"upPastHistory", "pastHistory", "hasPastHistory"},
                {"upFamilyHistory", "familyHistory", "familyHistoryOther"},
                {"upPersonalHistory", "personalHistory"},
                {"upHeight", "height"},
                {"upWeight", "weight"},
                {"upObstericalHistory", "obstericalHistory"}};
        if (flag(call, "upObstericalHistory") && call.has("obstericalHistory")) {
            String type = "男".equals(str(patient, "sexDesc")) ? "OBSTERICAL_HISTORY_MAN_TYPE" : "OBSTERICAL_HISTORY_TYPE";
            if (dictName(call, type, call.str("obstericalHistory")) == null) {
                throw new ApiException(SHOWN, "婚育史选项不存在");
            }
        }
        for (String key : new String[] {"height", "weight"}) {
            if (flag(call, "up" + Character.toUpperCase(key.charAt(0)) + key.substring(1)) && call.has(key) && call.integer(key) <= 0) {
                throw new ApiException(SHOWN, "height".equals(key) ? "请输入正确的身高" : "请输入正确的体重");
            }
        }
        for (String[] group : groups) {
            if (flag(call, group[0])) {
                for (int i = 1; i < group.length; i++) {
                    patient.add(group[i], call.has(group[i]) ? call.params.get(group[i]) : null);
                }
            }
        }
        return Call.result(true);
    }

    static boolean flag(Call call, String key) {
        return call.has(key) && Boolean.parseBoolean(call.str(key));
    }

    /** The patient's online and offline records, newest first, each with its prescriptions. */
    static Object records(Call call) throws ApiException {
        patient(call, call.integer("patientId"));
        JsonArray out = new JsonArray();
        for (JsonObject record : newestFirst(call.store.rows("medicalRecords", r -> ofPatient(r, call)), "medTime")) {
            JsonObject row = new JsonObject();
            for (String key : new String[] {"id", "receptId", "medType", "medTime", "diagnoseDesc", "treatmentOpinions"}) {
                row.add(key, record.get(key));
            }
            row.addProperty("hideFlag", 0);
            row.addProperty("medSubType", record.has("receptId") && !record.get("receptId").isJsonNull() ? 1 : 2);
            JsonArray prescriptions = new JsonArray();
            for (JsonObject prescription : call.store.rows("prescriptions", p -> Store.same(p.get("medicalRecordId"), record.get("id").getAsInt()))) {
                JsonObject item = new JsonObject();
                for (String key : new String[] {"id", "prescribeNo", "prescribeTime", "diagnoseDesc"}) {
                    item.add(key, prescription.get(key));
                }
                prescriptions.add(item);
            }
            row.add("prescribeList", prescriptions);
            out.add(row);
        }
        return out;
    }

    /** Adds (or, with an id, changes) a record of an offline visit; the newest diagnosis becomes the patient's latest. */
    static Object editOfflineRecord(Call call) throws ApiException {
        JsonObject patient = patient(call, call.integer("patientId"));
        Long time = call.lng("consultTimeTimestamp");
        if (time == null || time <= 0) {
            throw new ApiException(SHOWN, "请选择就诊时间");
        }
        if (time > System.currentTimeMillis()) {
            throw new ApiException(SHOWN, "就诊时间不能晚于今天");
        }
        for (int i = 0; i < OFFLINE_TEXTS.length; i++) {
            if (empty(call.str(OFFLINE_TEXTS[i]))) {
                throw new ApiException(SHOWN, "请输入" + OFFLINE_TEXT_NAMES[i]);
            }
        }
        JsonObject record;
        if (call.has("id")) {
            record = call.store.get("medicalRecords", "id", call.integer("id"));
            if (num(record, "medType") != OFFLINE || !Store.same(record.get("patientId"), patient.get("id").getAsInt())) {
                throw new ApiException(SHOWN, "只能修改自行添加的病历");
            }
        } else {
            record = new JsonObject();
            record.add("patientId", patient.get("id"));
            record.addProperty("medType", OFFLINE);
            record.addProperty("doctorAccountId", call.accountId());
            call.store.insert("medicalRecords", record);
            record.addProperty("medNo", String.format("M%04d", record.get("id").getAsInt()));
        }
        record.addProperty("consultTime", time);
        record.addProperty("medTime", time);
        for (String key : OFFLINE_TEXTS) {
            record.addProperty(key, call.str(key).trim());
        }
        for (String key : OFFLINE_IMAGES) {
            record.addProperty(key, call.has(key) ? call.str(key) : "");
        }
        List<JsonObject> newest = newestFirst(call.store.rows("medicalRecords", r -> Store.same(r.get("patientId"), patient.get("id").getAsInt())), "medTime");
        if (newest.get(0) == record) {
            patient.addProperty("lastDiagnose", str(record, "diagnoseDesc"));
        }
        return Call.result(true);
    }

    static Object prescription(Call call) throws ApiException {
        JsonObject prescription = call.store.get("prescriptions", "id", call.integer("prescribeId"));
        JsonObject out = prescription.deepCopy();
        JsonObject patient = patient(call, num(prescription, "patientId"));
        DoctorRoutes.patientFields(patient, true).entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        out.add("allergyHistory", patient.get("allergyHistory"));
        out.add("pastHistory", patient.get("pastHistory"));
        out.addProperty("prescribeDateDesc", date(lng(prescription, "prescribeTime"), "yyyy-MM-dd"));
        if (!out.has("medRecordVoList")) {
            out.add("medRecordVoList", new JsonArray());
        }
        return out;
    }

    /** The address of the 2D or 3D view of an image file; 35001 while the file is being processed. */
    static Object viewImage(Call call) throws ApiException {
        JsonObject image = call.store.get("medicineImages", "imageCode", call.required("imageCode"));
        String type = call.required("imageType");
        String url;
        if ("dimension2".equals(type)) {
            url = str(image, "iamgeViewUrl");
        } else if ("dimension3".equals(type)) {
            url = str(image, "threeDUrl");
        } else {
            throw new ApiException(40001, "不支持的影像类型");
        }
        if (empty(url)) {
            throw new ApiException(IMAGE_PROCESSING, "影像资料正在处理中");
        }
        return url;
    }

    /** A cloud-drive link to the patient's image files, with report pictures; it stays "processing" until the files are fetched. */
    static Object saveImage(Call call) throws ApiException {
        JsonObject patient = patient(call, call.integer("patientId"));
        String link = call.str("cloudStoreInfo");
        if (empty(link)) {
            throw new ApiException(SHOWN, "请输入云盘的查看地址");
        }
        if (!link.trim().matches("(?i)https?://\\S+")) {
            throw new ApiException(SHOWN, "云盘地址格式不正确");
        }
        long now = System.currentTimeMillis();
        JsonObject image = new JsonObject();
        image.add("patientId", patient.get("id"));
        image.addProperty("cloudStoreInfo", link.trim());
        image.addProperty("inspectionReport", call.has("inspectionReport") ? call.str("inspectionReport") : "");
        image.addProperty("uploadTime", now);
        image.addProperty("uploadTimeDesc", date(now, "yyyy-MM-dd HH:mm"));
        image.addProperty("wyStatus", 0);
        call.store.insert("medicineImages", image);
        image.add("imageId", image.get("id"));
        image.addProperty("imageCode", String.format("IMG%04d", image.get("id").getAsInt()));
        return Call.result(true);
    }

    /** The days with entered files, newest first, each with the kinds of file entered that day. */
    static Object profileDates(Call call) throws ApiException {
        patient(call, call.integer("patientId"));
        Map<String, List<String>> days = new LinkedHashMap<>();
        List<JsonObject> profiles = call.store.rows("patientProfiles", p -> ofPatient(p, call));
        profiles.sort(Comparator.comparing((JsonObject p) -> String.valueOf(str(p, "contentDate"))).reversed());
        for (JsonObject profile : profiles) {
            List<String> types = days.computeIfAbsent(str(profile, "contentDate"), d -> new ArrayList<>());
            String type = dictName(call, "PATIENT_PROFILE_TYPE", str(profile, "profileType"));
            if (type != null && !types.contains(type)) {
                types.add(type);
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, List<String>> day : days.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("contentDate", day.getKey());
            row.addProperty("patientId", call.integer("patientId"));
            row.addProperty("typeDesc", String.join("、", day.getValue()));
            out.add(row);
        }
        return out;
    }

    /** The files entered for one day, in the order they were entered. */
    static Object profileDay(Call call) throws ApiException {
        String day = call.required("contentDate");
        patient(call, call.integer("patientId"));
        List<JsonObject> profiles = call.store.rows("patientProfiles", p -> ofPatient(p, call) && day.equals(str(p, "contentDate")));
        profiles.sort(Comparator.comparingLong((JsonObject p) -> lng(p, "createTime")));
        JsonArray out = new JsonArray();
        for (JsonObject profile : profiles) {
            JsonObject row = new JsonObject();
            for (String key : new String[] {"id", "patientId", "content", "contentDate", "profileCategory"}) {
                row.add(key, profile.get(key));
            }
            row.add("enterTime", profile.get("createTime"));
            row.addProperty("profileTypeDesc", dictName(call, "PATIENT_PROFILE_TYPE", str(profile, "profileType")));
            out.add(row);
        }
        return out;
    }

    /** A new data summary of the patient, written by the caller. */
    static Object saveArchive(Call call) throws ApiException {
        JsonObject patient = patient(call, call.integer("patientId"));
        if (empty(call.str("disease"))) {
            throw new ApiException(SHOWN, "请输入疾病名称");
        }
        JsonObject archive = new JsonObject();
        archive.add("patientId", patient.get("id"));
        archive.addProperty("disease", call.str("disease").trim());
        archive.addProperty("desc", call.has("desc") ? call.str("desc") : "");
        archive.addProperty("picture", call.has("picture") ? call.str("picture") : "");
        archive.addProperty("updateTime", System.currentTimeMillis());
        archive.add("updateUserName", call.account().get("name"));
        call.store.insert("patientDiseaseArchives", archive);
        archive.addProperty("archiveNo", String.format("DA%04d", archive.get("id").getAsInt()));
        return Call.result(true);
    }
}
