package backend;

import com.google.gson.JsonObject;

import java.util.UUID;

import static backend.Store.str;

/**
 * Part of the backend stand-in.
 * Login: SMS codes, login by phone and password or by SMS code, WeChat login and binding a phone to
 * a WeChat login. A login starts a session (its token) and hands the account's IM account to the IM
 * server. This backend stands in for the SMS sender too: a sent code is the setting smsCode, kept
 * per phone in the table smsCodes until a login uses it.
 */
class AccountRoutes {
    static final String PHONE = "^1[3-9][0-9]{9}$";

    static void register(BackendServer s) {
        s.open("hulu-user/api/sms/v1/sendCode", call -> {
            String phone = call.required("phone");
            if (!phone.matches(PHONE)) {
                throw new ApiException(100, "手机号码格式不正确");
            }
            call.store.remove("smsCodes", "phone", phone);
            JsonObject row = new JsonObject();
            row.addProperty("phone", phone);
            row.addProperty("type", call.str("type"));
            row.addProperty("code", call.store.settings().get("smsCode").getAsString());
            call.store.table("smsCodes").add(row);
            return Call.result(true);
        });
        s.open("hulu-user/api/login/v1/password", call -> {
            JsonObject account = staff(call.store, call.required("phone"));
            if (account == null || !call.required("password").equals(str(account, "password"))) {
                throw new ApiException(50000, "账号或密码错误");
            }
            return login(call.store, account);
        });
        s.open("hulu-user/api/login/v1/smsCode", call -> {
            String phone = call.required("phone");
            JsonObject account = staff(call.store, phone);
            if (account == null) {
                throw new ApiException(100, "该手机号未注册");
            }
            useCode(call.store, phone, call.required("smsCode"));
            return login(call.store, account);
        });
        s.open("hulu-user/api/login/v1/weChat", call -> {
            // WeChat's sign-in stand-in hands out the WeChat user's openId as the authorisation code.
            String openId = call.required("code");
            JsonObject account = call.store.find("accounts", "wxOpenId", openId);
            if (account != null) {
                return login(call.store, account);
            }
            JsonObject request = new JsonObject();
            request.addProperty("sign", UUID.randomUUID().toString().replace("-", ""));
            request.addProperty("t", System.currentTimeMillis());
            request.addProperty("openId", openId);
            call.store.table("wxBindRequests").add(request);
            JsonObject out = new JsonObject();
            out.add("needBindPhone", request.deepCopy());
            out.getAsJsonObject("needBindPhone").remove("openId");
            return out;
        });
        s.open("hulu-user/api/login/v1/weChatBindPhone", call -> {
            JsonObject request = call.store.find("wxBindRequests", "sign", call.required("sign"));
            if (request == null || !request.get("t").getAsString().equals(call.str("t"))
                    || !request.get("openId").getAsString().equals(call.str("code"))) {
                throw new ApiException(50000, "微信授权已失效，请重新登录");
            }
            String phone = call.required("phone");
            JsonObject account = staff(call.store, phone);
            if (account == null) {
                throw new ApiException(100, "该手机号未注册");
            }
            if (str(account, "wxOpenId") != null) {
                throw new ApiException(50000, "该手机号已绑定其他微信");
            }
            useCode(call.store, phone, call.required("smsCode"));
            account.addProperty("wxOpenId", request.get("openId").getAsString());
            call.store.remove("wxBindRequests", "sign", request.get("sign").getAsString());
            return login(call.store, account);
        });
    }

    /** The doctor or assistant account with this phone, or null: this app is not for patients. */
    static JsonObject staff(Store store, String phone) {
        JsonObject account = store.find("accounts", "phone", phone);
        String role = account == null ? null : str(account, "roleCode");
        return "doctor".equals(role) || "assistant".equals(role) ? account : null;
    }

    /** Checks the code last sent to the phone and uses it up. */
    static void useCode(Store store, String phone, String code) throws ApiException {
        JsonObject sent = store.find("smsCodes", "phone", phone);
        if (sent == null || !sent.get("code").getAsString().equals(code)) {
            throw new ApiException(50000, "验证码错误");
        }
        store.remove("smsCodes", "phone", phone);
    }

    /** A new session and the IM account: the fields of the app's AccontBean and WXLoginEntity. */
    static JsonObject login(Store store, JsonObject account) {
        ImSync.saveAccount(account);
        JsonObject out = new JsonObject();
        out.addProperty("token", store.login(account));
        out.addProperty("accid", str(account, "accid"));
        out.addProperty("yxToken", str(account, "imToken"));
        out.add("authStatus", account.get("authStatus"));
        out.add("userSubRole", account.get("userSubRole"));
        out.add("phone", account.get("phone"));
        out.add("name", account.get("name"));
        out.add("nickName", account.get("nickName"));
        out.add("headImg", account.get("headImg"));
        out.add("systemNotificationAccid", store.settings().get("systemNotificationAccid"));
        return out;
    }
}
