package backend;

import com.google.gson.JsonObject;

import static backend.Store.str;

/**
 * Part of the backend stand-in.
 * The logged-in user's own account: what the mine tab shows, the head image, the bound phone (changed
 * with an SMS code sent to the new phone), the password (set or reset with an SMS code; it is the one
 * the password login checks) and the bound WeChat account. The WeChat sign-in stand-in hands out the
 * WeChat user's openId as the authorisation code; the table wxUsers (openId, nickName) holds what
 * WeChat would tell about that user.
 */
class MineRoutes {
    static final String PASSWORD = "^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$";

    static void register(BackendServer s) {
        s.route("hulu-user/api/user/v1/accountInfo", call -> {
            JsonObject account = call.account();
            JsonObject out = new JsonObject();
            out.add("userAccountId", account.get("id"));
            out.add("userName", account.get("name"));
            out.add("nickName", account.get("nickName"));
            out.add("headImg", account.get("headImg"));
            out.add("bindPhone", account.get("phone"));
            out.add("loginAccount", account.get("phone"));
            out.addProperty("systemClientType", "E");
            out.add("userSubRole", account.get("userSubRole"));
            return out;
        });
        s.route("hulu-user/api/user/v1/alterDisplay", call -> {
            JsonObject account = call.account();
            if (!call.has("headImg") && !call.has("nickName")) {
                throw new ApiException(40001, "缺少参数 headImg");
            }
            if (call.has("headImg")) {
                account.addProperty("headImg", call.str("headImg"));
            }
            if (call.has("nickName")) {
                account.addProperty("nickName", call.str("nickName"));
            }
            ImSync.saveAccount(account);
            return Call.result(true);
        });
        s.route("hulu-user/api/userAccountBind/v1/currBindPhone", call -> {
            String phone = str(call.account(), "phone");
            JsonObject out = new JsonObject();
            out.addProperty("phone", phone);
            out.addProperty("phoneCiper", phone.substring(0, 3) + "****" + phone.substring(7));
            return out;
        });
        s.route("hulu-user/api/userAccountBind/v1/changeBindPhone", call -> {
            String phone = call.required("phone");
            if (!phone.matches(AccountRoutes.PHONE)) {
                throw new ApiException(50000, "手机号码格式不正确");
            }
            JsonObject account = call.account();
            if (phone.equals(str(account, "phone"))) {
                throw new ApiException(50000, "新手机号不能与当前手机号相同");
            }
            if (call.store.find("accounts", "phone", phone) != null) {
                throw new ApiException(50000, "该手机号已被其他账号绑定");
            }
            AccountRoutes.useCode(call.store, phone, call.required("smsCode"));
            account.addProperty("phone", phone);
            return Call.result(true);
        });
        s.route("hulu-user/api/user/v1/chkHasPassword",
                call -> Call.result(str(call.account(), "password") != null
                        && !str(call.account(), "password").isEmpty()));
        s.open("hulu-user/api/user/v1/setPassword", call -> {
            String phone = call.required("phone");
            JsonObject account = AccountRoutes.staff(call.store, phone);
            if (account == null) {
                throw new ApiException(50000, "该手机号未注册");
            }
            String password = call.required("password");
            if (!password.matches(PASSWORD)) {
                throw new ApiException(50000, "密码须为6-16位字母和数字组合");
            }
            if (!password.equals(call.str("confirmPassword"))) {
                throw new ApiException(50000, "两次输入的密码不一致");
            }
            AccountRoutes.useCode(call.store, phone, call.required("smsCode"));
            account.addProperty("password", password);
            return AccountRoutes.login(call.store, account);
        });
        s.route("hulu-user/api/user/v1/accountSecurity", call -> {
            JsonObject account = call.account();
            JsonObject out = new JsonObject();
            out.addProperty("relaWeChat", str(account, "wxOpenId") != null);
            out.add("wxNickName", account.get("wxNickName"));
            return out;
        });
        s.route("hulu-user/api/user/v1/bindWeChat", call -> {
            // In this stub, the code parameter is looked up directly as the WeChat openId, so the
            // same value can be sent again and binds the same user each time. Real WeChat sign-in
            // hands out a short-lived, single-use code that the server must exchange with WeChat
            // to learn the openId.
            String openId = call.required("code");
            JsonObject weChatUser = call.store.find("wxUsers", "openId", openId);
            if (weChatUser == null) {
                throw new ApiException(50000, "微信授权已失效，请重试");
            }
            JsonObject account = call.account();
            JsonObject holder = call.store.find("accounts", "wxOpenId", openId);
            if (holder != null && holder != account) {
                throw new ApiException(50000, "该微信已绑定其他账号");
            }
            account.addProperty("wxOpenId", openId);
            account.add("wxNickName", weChatUser.get("nickName"));
            return Call.result(true);
        });
        s.route("hulu-user/api/user/v1/unbindWeChat", call -> {
            JsonObject account = call.account();
            if (str(account, "wxOpenId") == null) {
                throw new ApiException(50000, "当前账号未绑定微信");
            }
            account.add("wxOpenId", null);
            account.remove("wxNickName");
            return Call.result(true);
        });
    }
}
