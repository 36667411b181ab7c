/*
 * Declares the Retrofit endpoints that UserRepository calls; Retrofit generates the implementation
 * and resolves each path against the base URL of the Retrofit instance that creates it. Every
 * method is a POST returning a Flowable of the shared Response wrapper. The annotations choose how
 * the arguments travel: @Query in the URL, @Body as a converted object, @Field as a url-encoded
 * form and @Part as multipart.
 */
package app.user;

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

import java.util.List;

import okhttp3.MultipartBody;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UserService2 {

    /**
     * 获取用户数据信息
     */
    @POST("hulu-user/api/user/v1/accountInfo")
    Flowable<Response<UserDataEntity>> fetchAccountInfo();

    /**
     * 获取账号安全信息
     */
    @POST("hulu-user/api/user/v1/accountSecurity")
    Flowable<Response<AccountSecurityEntity>> fetchAccountSecurity();

    /**
     * 更新头像和昵称
     */
    @POST("hulu-user/api/user/v1/alterDisplay")
    Flowable<Response<DataBean>> alterDisplay(@Query("headImg") String headImg, @Query("nickName") String nickName);

    /**
     * 绑定微信
     */
    @POST("hulu-user/api/user/v1/bindWeChat")
    Flowable<Response<DataBean>> bindWeChat(@Body UploadBindWeChatEntity body);

    /**
     * 修改手机号
     */
    @POST("hulu-user/api/userAccountBind/v1/changeBindPhone")
    Flowable<Response<DataBean>> changePhone(@Query("phone") String newMobile, @Query("smsCode") String smsCode);

    /**
     * 校验用户是否设置过密码
     */
    @POST("hulu-user/api/user/v1/chkHasPassword")
    Flowable<Response<DataBean>> checkHasPassword();

    /**
     * 获取当前绑定的手机号
     */
    @POST("hulu-user/api/userAccountBind/v1/currBindPhone")
    Flowable<Response<CurrBindPhoneEntity>> currBindPhone();

    /**
     * 提交意见建议
     */
    @POST("hulu-doctor/api/receptpatientprocess/v1/feedback")
    Flowable<Response<DataBean>> submitFeedback(@Body ComplainBodyEntity body);

    /**
     * 解绑微信
     */
    @Headers({"Content-Type:application/json"})
    @POST("hulu-user/api/user/v1/unbindWeChat")
    Flowable<Response<DataBean>> unbindWeChat();

    /**
     * 上传文件接口
     */
    @Multipart
    @POST("hulu-common/api/oss/v1/uploadFile")
    Flowable<Response<UploadEntity>> uploadFile(@Part List<MultipartBody.Part> partList);

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("hulu-user/api/sms/v1/sendCode")
    Flowable<Response<DataBean>> sendSmsCode(@Field("phone") String phone, @Field("type") String type);

    /**
     * 设置/重置密码
     */
    @FormUrlEncoded
    @POST("hulu-user/api/user/v1/setPassword")
    Flowable<Response<AccontBean>> setPassword(@Field("phone") String phone, @Field("type") Integer type, @Field("smsCode") String smsCode,
                                               @Field("password") String password, @Field("confirmPassword") String confirmPassword);

    /**
     * 手机号密码登录
     */
    @FormUrlEncoded
    @POST("hulu-user/api/login/v1/password")
    Flowable<Response<AccontBean>> loginByPassword(@Field("phone") String phone, @Field("password") String password);

    /**
     * 手机号验证码登录
     */
    @FormUrlEncoded
    @POST("hulu-user/api/login/v1/smsCode")
    Flowable<Response<AccontBean>> loginBySmsCode(@Field("status") Integer status, @Field("phone") String phone, @Field("smsCode") String smsCode);

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("hulu-user/api/login/v1/weChat")
    Flowable<Response<WXLoginEntity>> wxLogin(@Field("code") String code);

    /**
     * 微信登录绑定手机号
     */
    @FormUrlEncoded
    @POST("hulu-user/api/login/v1/weChatBindPhone")
    Flowable<Response<WXLoginBindPhoneEntity>> wxBindPhone(@Field("code") String code, @Field("sign") String sign, @Field("t") Long t,
                                                         @Field("phone") String phone, @Field("smsCode") String smsCode);
}
