/*
 * Wraps the account, login, binding, feedback and upload endpoints of UserService2 behind one
 * lazily created shared instance. Each method builds any request body it needs and calls the
 * matching UserService2 method. It then composes the result with applySchedulers from
 * BaseRetrofitManager, which turns each Flowable<Response<T>> into the Flowable<T> that callers
 * subscribe to.
 */
package app.user;

import app.base.BaseRetrofitManager;

import com.velderio.base.base.Response;

import com.velderio.valmerio.bean.AccontBean;
import com.velderio.valmerio.bean.AccountSecurityEntity;
import com.velderio.valmerio.bean.ComplainBodyEntity;
import com.velderio.valmerio.bean.CurrBindPhoneEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.UploadBindWeChatEntity;
import com.velderio.valmerio.bean.UploadEntity;
import com.velderio.valmerio.bean.UserDataEntity;
import com.velderio.valmerio.bean.WXLoginBindPhoneEntity;
import com.velderio.valmerio.bean.WXLoginEntity;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.Flowable;

public class UserRepository extends BaseRetrofitManager {
    /**
     * getInstance writes this inside its synchronized block; volatile makes the unlocked first
     * null check see a fully constructed repository.
     */
    public static volatile UserRepository instance;

    /**
     * Built once per repository from createRetrofit, so every call on the shared instance goes
     * through the same generated UserService2 implementation.
     */
    public UserService2 userService2 = createRetrofit().create(UserService2.class);

    public static UserRepository getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner one stops two threads that both saw null from building two repositories.
        if (instance == null) {
            synchronized (UserRepository.class) {
                if (instance == null) {
                    instance = new UserRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 获取用户数据信息
     */
    public Flowable<UserDataEntity> loadUserData() {
        Flowable<Response<UserDataEntity>> ob = userService2.fetchAccountInfo();
        return ob.compose(applySchedulers());
    }

    /**
     * 获取账号安全信息
     */
    public Flowable<AccountSecurityEntity> loadAccountSecurity() {
        Flowable<Response<AccountSecurityEntity>> ob = userService2.fetchAccountSecurity();
        return ob.compose(applySchedulers());
    }

    /**
     * 更新头像和昵称
     */
    public Flowable<DataBean> updateDisplay(String headImg, String nickName) {
        Flowable<Response<DataBean>> ob = userService2.alterDisplay(headImg, nickName);
        return ob.compose(applySchedulers());
    }

    /**
     * 绑定微信
     */
    public Flowable<DataBean> bindWeChat(String code) {
        // The WeChat code goes into a request body object sent through @Body, while most other
        // methods pass plain values as query or form fields.
        UploadBindWeChatEntity body = new UploadBindWeChatEntity();
        body.setCode(code);
        Flowable<Response<DataBean>> ob = userService2.bindWeChat(body);
        return ob.compose(applySchedulers());
    }

    /**
     * 修改手机号
     */
    public Flowable<DataBean> changePhone(String newMobile, String smsCode) {
        Flowable<Response<DataBean>> ob = userService2.changePhone(newMobile, smsCode);
        return ob.compose(applySchedulers());
    }

    /**
     * 校验用户是否设置过密码
     */
    public Flowable<DataBean> checkHasPassword() {
        Flowable<Response<DataBean>> ob = userService2.checkHasPassword();
        return ob.compose(applySchedulers());
    }

    /**
     * 获取当前绑定的手机号
     */
    public Flowable<CurrBindPhoneEntity> loadCurrBindPhone() {
        Flowable<Response<CurrBindPhoneEntity>> ob = userService2.currBindPhone();
        return ob.compose(applySchedulers());
    }

    /**
     * 提交意见建议
     */
    public Flowable<DataBean> submitFeedback(final String feedback, final Integer receptId) {
        // receptId is copied into the body as given, with no null check here.
        ComplainBodyEntity body = new ComplainBodyEntity();
        body.setFeedback(feedback);
        body.setReceptId(receptId);
        Flowable<Response<DataBean>> ob = userService2.submitFeedback(body);
        return ob.compose(applySchedulers());
    }
    
    /**
     * 解绑微信
     */
    public Flowable<DataBean> unbindWeChat() {
        Flowable<Response<DataBean>> ob = userService2.unbindWeChat();
        return ob.compose(applySchedulers());
    }

    /**
     * 上传文件接口
     */
    public Flowable<UploadEntity> uploadFile(File file, String fileType) {
        // A FORM multipart body is built only to take its parts. The text part fileBizType comes
        // first, then the file part named by file.getName(), and the list keeps that order for
        // UserService2.uploadFile.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // The file part is always labelled multipart/form-data; no per-file MIME type is worked
        // out from the file.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        builder.addFormDataPart("fileBizType", fileType);
        builder.addFormDataPart("file", file.getName(), body);

        List<MultipartBody.Part> partList = builder.build().parts();

        Flowable<Response<UploadEntity>> ob = userService2.uploadFile(partList);
        return ob.compose(applySchedulers());
    }

    /**
     * 发送短信验证码
     */
    public Flowable<DataBean> sendSmsCode(String phone, String type) {
        // From here on the service call is composed directly without a local variable, which gives
        // the same result as the longer form above.
        return userService2.sendSmsCode(phone, type).compose(applySchedulers());
    }

    /**
     * 手机号密码登录
     */
    public Flowable<AccontBean> loginByPassword(String phone, String password) {
        return userService2.loginByPassword(phone, password).compose(applySchedulers());
    }

    /**
     * 手机号验证码登录
     */
    public Flowable<AccontBean> loginBySmsCode(Integer status, String phone, String smsCode) {
        return userService2.loginBySmsCode(status, phone, smsCode).compose(applySchedulers());
    }

    /**
     * 微信登录
     */
    public Flowable<WXLoginEntity> wxLogin(String code) {
        return userService2.wxLogin(code).compose(applySchedulers());
    }

    /**
     * 微信登录绑定手机号
     */
    public Flowable<WXLoginBindPhoneEntity> wxBindPhone(String code, String sign, Long t, String phone, String smsCode) {
        // All five values go through unchanged as form fields, with t sent as a Long.
        return userService2.wxBindPhone(code, sign, t, phone, smsCode).compose(applySchedulers());
    }
}
