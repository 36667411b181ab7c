package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Store.num;
import static backend.Store.str;

/**
 * Part of the backend stand-in.
 * What every chat screen calls: read receipts, the doctor's common phrases, masked-number calls,
 * IM user look-ups, the consultation's detail, its reception and refusal, the one-to-one consult
 * with a user, the customer service's WeChat card and whether quoting is hidden.
 * <p>
 * Tables: commonPhrases (id, userAccountId, category, phraseText, sort), phoneBinds (id = bindId,
 * userAccountId, bizId/bizNo, bizScene, secretA, secretB, secretNo), msgReads (userAccountId,
 * yxMsgIdserver, readTimestamp), consults (id, assisAccountId, patientAccountId, patientYXAccId),
 * recepts (status 1 waiting, 2 not started, 3 in progress, 4 ended, 6 refused; refuseReason),
 * csConsults, accounts, patients, privateDoctorApplies (id, userAccountId);
 * settings.sessionReferenceHidden.
 */
class ChatsRoutes {
    static final int MAX_PHRASE_LENGTH = 200;
    static final int REFUSED = 6;
    /**
     * Call scenes that name the consultation's doctor, its patient, a consult's user, or the user
     * of a private-doctor application.
     */
    static final int SCENE_DOCTOR = 3;
    static final int SCENE_PATIENT = 4;
    static final int SCENE_CONSULT = 7;
    static final int SCENE_APPLY = 111;
    static final int ID_TYPE_PATIENT = 2;

    static void register(BackendServer s) {
        s.route("hulu-yunxin/api/yunxinMsgReadRecord/v1/read", ChatsRoutes::read);
        s.route("hulu-common/api/commonUserCommonPhrases/v1/list", ChatsRoutes::phrases);
        s.route("hulu-common/api/commonUserCommonPhrases/v1/edit", ChatsRoutes::editPhrase);
        s.route("hulu-common/api/commonUserCommonPhrases/v1/delete", call -> {
            call.store.table("commonPhrases").remove(myPhrase(call, call.integer("id")));
            return Call.result(true);
        });
        s.route("hulu-common/api/commonUserCommonPhrases/v1/order", ChatsRoutes::orderPhrases);
        s.route("hulu-common/api/virPhoneBindRecord/v1/bind", call -> bind(call, "bizId"));
        s.route("hulu-common/api/virPhoneBindRecord/v2/bind", call -> {
            JsonObject bind = bind(call, "bizNo");
            bind.remove("secretB");
            return bind;
        });
        s.route("hulu-common/api/virPhoneBindRecord/v1/unbind", call -> {
            JsonObject bind = call.store.find("phoneBinds", "id", call.integer("bindId"));
            if (bind == null || !Store.same(bind.get("userAccountId"), call.accountId())) {
                throw new ApiException(50000, "该号码绑定已失效");
            }
            call.store.table("phoneBinds").remove(bind);
            return Call.result(true);
        });
        s.route("hulu-yunxin/api/yx/v1/batchInfo", ChatsRoutes::batchInfo);
        s.route("hulu-doctor/api/assituserfinddoctor/v1/inquiryDetail", ChatsRoutes::inquiryDetail);
        s.route("hulu-doctor/api/assituserfinddoctor/v1/recept", ChatsRoutes::recept);
        s.route("hulu-doctor/api/assituserfinddoctor/v1/refuseRecept", ChatsRoutes::refuse);
        s.route("hulu-doctor/api/assisUserConsult/v1/consult", ChatsRoutes::consult);
        s.route("hulu-doctor/api/assisUserConsult/v1/customerServiceWeChatQrcode", ChatsRoutes::customerServiceCard);
        s.route("hulu-common/api/platform/v1/session-reference-hidden", call -> {
            JsonObject settings = call.store.settings();
            return Call.result(settings.has("sessionReferenceHidden")
                    && settings.get("sessionReferenceHidden").getAsBoolean());
        });
    }

    /** The account marks the message, and so the messages of its session up to it, as read. */
    static Object read(Call call) throws ApiException {
        String msgId = call.required("yxMsgIdserver");
        long time = Long.parseLong(call.required("readTimestamp"));
        JsonObject row = null;
        for (JsonObject r : call.store.rows("msgReads", r -> Store.same(r.get("userAccountId"), call.accountId())
                && msgId.equals(str(r, "yxMsgIdserver")))) {
            row = r;
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("userAccountId", call.accountId());
            row.addProperty("yxMsgIdserver", msgId);
            call.store.insert("msgReads", row);
        }
        row.addProperty("readTimestamp", time);
        return Call.result(true);
    }

    static List<JsonObject> myPhrases(Call call, int category) {
        List<JsonObject> rows = call.store.rows("commonPhrases", p -> Store.same(p.get("userAccountId"), call.accountId())
                && num(p, "category") == category);
        rows.sort(Comparator.comparingInt(p -> num(p, "sort")));
        return rows;
    }

    static JsonObject myPhrase(Call call, Integer id) throws ApiException {
        JsonObject phrase = call.store.find("commonPhrases", "id", id);
        if (id == null || phrase == null || !Store.same(phrase.get("userAccountId"), call.accountId())) {
            throw new ApiException(50000, "该常用语不存在");
        }
        return phrase;
    }

    static Object phrases(Call call) throws ApiException {
        JsonArray out = new JsonArray();
        for (JsonObject phrase : myPhrases(call, Integer.parseInt(call.required("category")))) {
            JsonObject row = new JsonObject();
            row.add("id", phrase.get("id"));
            row.add("phraseText", phrase.get("phraseText"));
            row.add("userAccountId", phrase.get("userAccountId"));
            out.add(row);
        }
        return out;
    }

    /** Without an id a new phrase goes to the end of its category; with one, its text changes. */
    static Object editPhrase(Call call) throws ApiException {
        String text = call.has("phraseText") ? call.str("phraseText").trim() : "";
        if (text.isEmpty()) {
            throw new ApiException(50000, "常用语不能为空");
        }
        if (text.length() > MAX_PHRASE_LENGTH) {
            throw new ApiException(50000, "常用语不能超过" + MAX_PHRASE_LENGTH + "字");
        }
        if (call.has("id")) {
            myPhrase(call, call.integer("id")).addProperty("phraseText", text);
            return Call.result(true);
        }
        int category = Integer.parseInt(call.required("category"));
        List<JsonObject> mine = myPhrases(call, category);
        for (JsonObject phrase : mine) {
            if (text.equals(str(phrase, "phraseText"))) {
                throw new ApiException(50001, "该常用语已存在");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("userAccountId", call.accountId());
        row.addProperty("category", category);
        row.addProperty("phraseText", text);
        row.addProperty("sort", mine.isEmpty() ? 1 : num(mine.get(mine.size() - 1), "sort") + 1);
        call.store.insert("commonPhrases", row);
        return Call.result(true);
    }

    /** idList must name each of the account's phrases of one category once. */
    static Object orderPhrases(Call call) throws ApiException {
        JsonArray ids = call.array("idList");
        if (ids.size() == 0) {
            throw new ApiException(40001, "缺少参数 idList");
        }
        List<JsonObject> ordered = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject phrase = myPhrase(call, id.getAsInt());
            if (ordered.contains(phrase)) {
                throw new ApiException(50000, "常用语重复");
            }
            ordered.add(phrase);
        }
        if (ordered.size() != myPhrases(call, num(ordered.get(0), "category")).size()) {
            throw new ApiException(50000, "常用语已变化，请刷新后重试");
        }
        for (int i = 0; i < ordered.size(); i++) {
            ordered.get(i).addProperty("sort", i + 1);
        }
        return Call.result(true);
    }

    /**
     * Binds a virtual number between the caller's phone (secretA) and the other party's (secretB):
     * the party given by idB/idBType, else the one the scene names (whose business id bizKey then
     * names); other scenes leave it to the business. The caller needs a phone to call from.
     */
    static JsonObject bind(Call call, String bizKey) throws ApiException {
        int scene = Integer.parseInt(call.required("bizScene"));
        String biz = call.str(bizKey);
        String phone = str(call.account(), "phone");
        if (phone == null || phone.length() != 11) {
            throw new ApiException(50000, "请先绑定手机号");
        }
        String other = null;
        Integer idB = call.integer("idB");
        if (idB != null) {
            Integer type = call.integer("idBType");
            other = type != null && type == ID_TYPE_PATIENT
                    ? str(call.store.get("patients", "id", idB), "mobilePhone")
                    : str(call.store.get("accounts", "id", idB), "phone");
        } else if (scene == SCENE_DOCTOR || scene == SCENE_PATIENT) {
            JsonObject recept = MainRoutes.myRecept(call, bizKey);
            other = scene == SCENE_DOCTOR
                    ? str(call.store.get("accounts", "id", num(recept, "doctorAccountId")), "phone")
                    : str(MainRoutes.patient(call, recept), "mobilePhone");
        } else if (scene == SCENE_CONSULT) {
            JsonObject consult = myConsult(call, "id", Integer.parseInt(call.required(bizKey)));
            other = str(call.store.get("accounts", "id", num(consult, "patientAccountId")), "phone");
        } else if (scene == SCENE_APPLY) {
            JsonObject apply = call.store.get("privateDoctorApplies", "id", Integer.parseInt(call.required(bizKey)));
            other = str(call.store.get("accounts", "id", num(apply, "userAccountId")), "phone");
        }
        JsonObject row = new JsonObject();
        row.addProperty("userAccountId", call.accountId());
        row.addProperty("bizId", biz);
        row.addProperty("bizScene", scene);
        row.addProperty("secretA", phone);
        row.addProperty("secretB", other);
        call.store.insert("phoneBinds", row);
        int bindId = row.get("id").getAsInt();
        row.addProperty("secretNo", String.format("170%08d", bindId));
        row.addProperty("thirdRelaId", "rela-" + bindId);
        JsonObject out = new JsonObject();
        out.addProperty("bindId", bindId);
        for (String key : new String[]{"secretA", "secretB", "secretNo", "thirdRelaId"}) {
            out.add(key, row.get(key));
        }
        return out;
    }

    /** The IM users named by uids (account ids) and yxAccids, comma-separated, in that order. */
    static Object batchInfo(Call call) {
        List<JsonObject> accounts = new ArrayList<>();
        for (String uid : DoctorRoutes.list(call.str("uids"))) {
            JsonObject account = call.store.find("accounts", "id", Integer.parseInt(uid));
            if (account != null && !accounts.contains(account)) {
                accounts.add(account);
            }
        }
        for (String accid : DoctorRoutes.list(call.str("yxAccids"))) {
            JsonObject account = call.store.find("accounts", "accid", accid);
            if (account != null && !accounts.contains(account)) {
                accounts.add(account);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject account : accounts) {
            JsonObject row = new JsonObject();
            row.add("id", account.get("id"));
            row.add("userAccountId", account.get("id"));
            row.addProperty("accid", str(account, "accid"));
            row.addProperty("nickName", str(account, "nickName"));
            row.addProperty("headImg", str(account, "headImg"));
            row.addProperty("mobile", str(account, "phone"));
            row.addProperty("gender", "女".equals(str(account, "sex")) ? 2 : 1);
            JsonObject ex = new JsonObject();
            ex.addProperty("role", ImSync.roleName(account));
            ex.addProperty("roleCode", ImSync.roleCode(account));
            row.add("ex", ex);
            out.add(row);
        }
        return out;
    }

    static Object inquiryDetail(Call call) throws ApiException {
        JsonObject recept = MainRoutes.myRecept(call, "receptId");
        int status = num(recept, "status");
        JsonObject out = MainRoutes.patientRow(call, recept);
        out.add("receptId", recept.get("id"));
        out.addProperty("purNo", String.valueOf(num(recept, "bizNo")));
        out.addProperty("status", status);
        out.addProperty("statusDesc", MainRoutes.STATUS_DESC[status]);
        out.addProperty("time", MainRoutes.time(recept));
        out.addProperty("doctorAccountId", num(recept, "doctorAccountId"));
        out.addProperty("recommendType", num(recept, "recommendType"));
        out.addProperty("recommendDoctorYxAccid", str(recept, "recommendDoctorAccid"));
        JsonObject form = call.store.find("inquiryForms", "receptId", recept.get("id").getAsInt());
        out.addProperty("formHasArchive", form != null && form.has("archived") && form.get("archived").getAsBoolean());
        return out;
    }

    /** Takes a waiting consultation at the given start time; the team chat then carries it. */
    static Object recept(Call call) throws ApiException {
        JsonObject recept = MainRoutes.myRecept(call, "receptId");
        long start = Long.parseLong(call.required("inquiryStartTime"));
        int status = num(recept, "status");
        if (status == REFUSED) {
            throw new ApiException(50000, "该问诊已拒诊");
        }
        if (status != 1 && status != 2) {
            throw new ApiException(50000, "该问诊已接诊");
        }
        if (start < System.currentTimeMillis() - 60000) {
            throw new ApiException(50000, "接诊时间不能早于当前时间");
        }
        recept.addProperty("status", 2);
        recept.addProperty("inquiryStartTime", start);
        JsonObject chat = MainRoutes.yxChatVo(call, recept);
        JsonObject out = new JsonObject();
        out.add("receptId", recept.get("id"));
        out.addProperty("patientId", num(recept, "patientId"));
        out.addProperty("doctorAccountId", num(recept, "doctorAccountId"));
        out.addProperty("startSecend", start / 1000);
        out.addProperty("recommendType", num(recept, "recommendType"));
        out.addProperty("recommendDoctorYxAccid", str(recept, "recommendDoctorAccid"));
        chat.add("formUid", chat.has("fromUid") ? chat.get("fromUid") : null);
        out.add("yxChatVo", chat);
        return out;
    }

    static Object refuse(Call call) throws ApiException {
        JsonObject recept = MainRoutes.myRecept(call, "receptId");
        String reason = call.has("refuseReason") ? call.str("refuseReason").trim() : "";
        if (reason.isEmpty()) {
            throw new ApiException(50000, "请填写拒诊原因");
        }
        int status = num(recept, "status");
        if (status == REFUSED) {
            throw new ApiException(50000, "该问诊已拒诊");
        }
        if (status != 1 && status != 2) {
            throw new ApiException(50000, "该问诊已接诊，不能拒诊");
        }
        recept.addProperty("status", REFUSED);
        recept.addProperty("refuseReason", reason);
        return Call.result(true);
    }

    static JsonObject myConsult(Call call, String field, Object value) throws ApiException {
        for (JsonObject consult : call.store.rows("consults", c -> Store.same(c.get(field), value))) {
            if (Store.same(consult.get("assisAccountId"), call.accountId())) {
                return consult;
            }
        }
        throw new ApiException(50000, "未找到该用户的咨询");
    }

    /** The account's consult with the user whose IM account is accid. */
    static Object consult(Call call) throws ApiException {
        return myConsult(call, "patientYXAccId", call.required("accid"));
    }

    static Object customerServiceCard(Call call) throws ApiException {
        JsonObject consult = call.store.get("csConsults", "id", call.integer("id"));
        if (!Store.same(consult.get("accountId"), call.accountId())) {
            throw new ApiException(40004, "数据不存在");
        }
        JsonObject service = call.store.get("accounts", "accid", str(consult, "csYxAccid"));
        JsonObject out = new JsonObject();
        out.add("userAccountId", service.get("id"));
        out.addProperty("userName", str(service, "name"));
        out.addProperty("headImg", str(service, "headImg"));
        out.addProperty("qrcode", str(service, "wechatQrcode"));
        return out;
    }
}
