package app.user;

import com.velderio.base.base.Response;
import com.velderio.valmerio.bean.AccountSecurityEntity;
import com.velderio.valmerio.bean.ComplainBodyEntity;
import com.velderio.valmerio.bean.CurrBindPhoneEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.UploadBindWeChatEntity;
import com.velderio.valmerio.bean.UploadEntity;
import com.velderio.valmerio.bean.UserDataEntity;

import java.util.List;

import okhttp3.MultipartBody;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Every call is a POST, reads included, with paths relative to the base URL of the creating
 * Retrofit instance. alterDisplay and changePhone send values as query parameters, bindWeChat and
 * submitFeedback as bodies, and uploadFile as prebuilt parts. unbindWeChat sets a JSON
 * Content-Type with no body. Each returns Response<T>, while the repository returns plain T, so
 * its applySchedulers() step has to go from one to the other.
 */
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
}
