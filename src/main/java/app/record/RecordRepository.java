package app.record;

import app.base.BaseRetrofitManager;
import app.user.UserService2;

import com.velderio.valmerio.bean.AccontBean;
import com.velderio.valmerio.bean.DataBean;

import io.reactivex.Flowable;

/**
 * Account calls of the phone and password screens: the SMS code they ask for and setting the
 * password with it.
 */
public class RecordRepository extends BaseRetrofitManager {
    public static volatile RecordRepository instance;

    public UserService2 userService2 = createRetrofit().create(UserService2.class);

    public static RecordRepository getInstance() {
        if (instance == null) {
            synchronized (RecordRepository.class) {
                if (instance == null) {
                    instance = new RecordRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 发送短信验证码: type names what the code is for ("d" password, "g" new bound phone).
     */
    public Flowable<DataBean> changePassword(String phone, String type) {
        return userService2.sendSmsCode(phone, type).compose(applySchedulers());
    }

    /**
     * 设置/重置密码: the phone, the type, the SMS code and the new password twice. The answer
     * holds a fresh login token.
     */
    public Flowable<AccontBean> submitConsult(String phone, Integer type, String smsCode, String password, String confirmPassword) {
        return userService2.setPassword(phone, type, smsCode, password, confirmPassword).compose(applySchedulers());
    }
}
