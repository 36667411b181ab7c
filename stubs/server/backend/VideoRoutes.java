/*
 * Registers the science-video, share, patient-list, file and assistant-home routes on a
 * BackendServer and answers them from Store tables. The uploadFile route stores nothing and
 * returns the file parameter itself as the url. The loadToken route answers with fixed credential
 * fields and builds only the token and dir values from the caller's account. Publishing keeps only
 * the parameters named in PUBLISH_FIELDS and records the caller as the publisher.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * Part of the backend stand-in.
 * Science videos: the doctors' list and the doctor's own list, publishing (after the cover goes
 * through uploadFile and the video to cloud storage with the loadToken credentials), editing the
 * caption, deleting, the WeChat share card and sharing to patients; the assistant's home page.
 * <p>
 * Tables: videos (id, accountId = publisher, psType, psUrls, psAllotment, frontCoverImg and its
 * size fields, videoDuration, video size fields, createTime), patients (id, doctorAccountId,
 * userAccountId, patientName, sexDesc, ageDesc, lastDiagnose) and psPatientShares (written here).
 */
class VideoRoutes {
    static final int VIDEO_DELETED = 38001;
    static final String[] PUBLISH_FIELDS = {"psType", "psUrls", "psAllotment", "frontCoverImg",
            "frontCoverImgWidth", "frontCoverImgHeight", "frontCoverImgMd5", "frontCoverImgSize", "videoDuration",
            "videoW", "videoH", "videoSize", "videoMd5"};

    static void register(BackendServer s) {
        s.route("hulu-doctor/api/zalleLia/v1/pageList", call -> page(call, call.store.rows("videos", v -> true), true));
        s.route("hulu-doctor/api/assisZalleLia/v1/myDoctorPSPageList",
                call -> page(call, call.store.rows("videos", v -> Store.same(v.get("accountId"), call.accountId())), false));
        s.route("hulu-doctor/api/zalleLia/v1/publish", VideoRoutes::publish);
        s.route("hulu-doctor/api/zalleLia/v1/alterAllotment", call -> {
            String text = call.required("psAllotment");
            myVideo(call).addProperty("psAllotment", text);
            return Call.result(true);
        });
        s.route("hulu-doctor/api/zalleLia/v1/delete", call -> {
            myVideo(call);
            return Call.result(call.store.remove("videos", "id", call.integer("id")));
        });
        s.route("hulu-doctor/api/zalleLia/v1/chkDelete", call -> call.store.find("videos", "id", call.integer("id")) == null);
        s.route("hulu-common/api/share/v1/wechat/h5/shareInfo", VideoRoutes::shareInfo);
        s.route("hulu-doctor/api/assisPatientInfo/v1/myPatients", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject patient : myPatients(call)) {
                JsonObject row = new JsonObject();
                row.add("patientId", patient.get("id"));
                row.add("patientName", patient.get("patientName"));
                row.add("sex", patient.get("sexDesc"));
                row.add("age", patient.get("ageDesc"));
                row.add("diagnose", patient.get("lastDiagnose"));
                row.add("headImg", userHeadImg(call, patient));
                out.add(row);
            }
            return out;
        });
        s.route("hulu-doctor/api/assisZalleLia/v1/share2UserByPatient", VideoRoutes::shareToPatients);
        s.route("hulu-common/api/oss/v1/loadToken", call -> {
            JsonObject token = new JsonObject();
            token.addProperty("accessKey", "stand-in-key");
            token.addProperty("accessSecret", "stand-in-secret");
            token.addProperty("token", "sts-" + call.accountId());
            token.addProperty("bucket", "valmerio");
            token.addProperty("dir", call.required("fileBizType") + "/" + call.accountId());
            token.addProperty("uphost", "https://oss.example");
            return token;
        });
        s.route("hulu-common/api/oss/v1/uploadFile", call -> {
            JsonObject upload = new JsonObject();
            upload.addProperty("url", call.required("file"));
            return upload;
        });
        s.route("hulu-doctor/api/assis/v1/homePage", call -> {
            JsonObject account = call.store.get("accounts", "id", call.integer("userAccountId"));
            if (!"assistant".equals(account.get("roleCode").getAsString())) {
                throw new ApiException(40004, "该用户不是助理医生");
            }
            JsonObject page = new JsonObject();
            page.add("userAccountId", account.get("id"));
            page.add("userName", account.get("name"));
            page.add("headImg", account.get("headImg"));
            return page;
        });
    }

    /** Newest first; the doctors' list names each video's doctor, the own list does not. */
    static JsonObject page(Call call, List<JsonObject> videos, boolean withDoctor) {
        videos.sort(Comparator.comparingInt((JsonObject v) -> v.get("id").getAsInt()).reversed());
        JsonObject page = Store.page(videos, call.integer("currPage"), call.integer("pageSize"));
        JsonArray records = new JsonArray();
        for (JsonElement record : page.getAsJsonArray("records")) {
            JsonObject video = record.getAsJsonObject().deepCopy();
            JsonObject doctor = call.store.find("accounts", "id", video.get("accountId").getAsInt());
            if (withDoctor && doctor != null) {
                video.add("doctorName", doctor.get("name"));
                video.add("doctorHeadImg", doctor.get("headImg"));
            }
            records.add(video);
        }
        page.add("records", records);
        return page;
    }

    static Object publish(Call call) throws ApiException {
        if (!call.has("psUrls")) {
            throw new ApiException(50000, "请上传科普视频");
        }
        if (!call.has("psAllotment")) {
            throw new ApiException(50000, "请输入作品描述");
        }
        JsonObject video = new JsonObject();
        video.addProperty("accountId", call.accountId());
        for (String key : PUBLISH_FIELDS) {
            if (call.params.has(key)) {
                video.add(key, call.params.get(key));
            }
        }
        video.addProperty("createTime", System.currentTimeMillis());
        call.store.insert("videos", video);
        return Call.result(true);
    }

    /** The caller's own video with the id parameter; a video that is gone answers 38001. */
    static JsonObject myVideo(Call call) throws ApiException {
        JsonObject video = video(call, call.integer("id"));
        if (!Store.same(video.get("accountId"), call.accountId())) {
            throw new ApiException(50000, "只能修改自己发布的科普视频");
        }
        return video;
    }

    static JsonObject video(Call call, Integer id) throws ApiException {
        JsonObject video = id == null ? null : call.store.find("videos", "id", id);
        if (video == null) {
            throw new ApiException(VIDEO_DELETED, "该视频已被删除");
        }
        return video;
    }

    /** The card a WeChat share shows: bizType 1 is a science video, 2 a patient. */
    static Object shareInfo(Call call) throws ApiException {
        String bizNo = call.required("bizNo");
        JsonObject info = new JsonObject();
        if ("1".equals(call.str("bizType"))) {
            JsonObject video = video(call, Integer.valueOf(bizNo));
            info.addProperty("title", call.store.get("accounts", "id", video.get("accountId").getAsInt()).get("name").getAsString()
                    + "的科普视频");
            info.add("desc", video.get("psAllotment"));
            info.add("img", video.get("frontCoverImg"));
            info.addProperty("link", call.server.baseUrl() + "h5/zalleLia?id=" + bizNo);
        } else if ("2".equals(call.str("bizType"))) {
            JsonObject patient = call.store.get("patients", "id", Integer.valueOf(bizNo));
            info.addProperty("title", patient.get("patientName").getAsString() + "的健康档案");
            info.addProperty("desc", call.account().get("name").getAsString() + "医生邀请您完善健康档案");
            info.add("img", userHeadImg(call, patient));
            info.addProperty("link", call.server.baseUrl() + "h5/patient?id=" + bizNo);
        } else {
            throw new ApiException(50000, "不支持的分享类型");
        }
        return info;
    }

    static List<JsonObject> myPatients(Call call) {
        return call.store.rows("patients", p -> PatientRoutes.isMine(p, call));
    }

    /** The avatar of the user the patient belongs to, if any. */
    static JsonElement userHeadImg(Call call, JsonObject patient) {
        JsonObject user = patient.has("userAccountId")
                ? call.store.find("accounts", "id", patient.get("userAccountId").getAsInt()) : null;
        return user == null ? null : user.get("headImg");
    }

    static Object shareToPatients(Call call) throws ApiException {
        JsonArray patientIds = call.array("patientIdList");
        if (patientIds.size() == 0) {
            throw new ApiException(50000, "请先选择要分享的患者");
        }
        JsonObject video = video(call, call.integer("id"));
        List<JsonObject> mine = myPatients(call);
        for (JsonElement patientId : patientIds) {
            if (mine.stream().noneMatch(p -> Store.same(p.get("id"), patientId.getAsInt()))) {
                throw new ApiException(50000, "只能分享给自己的患者");
            }
        }
        for (JsonElement patientId : patientIds) {
            JsonObject row = new JsonObject();
            row.add("psId", video.get("id"));
            row.addProperty("patientId", patientId.getAsInt());
            row.addProperty("accountId", call.accountId());
            call.store.insert("psPatientShares", row);
        }
        return Call.result(true);
    }
}
