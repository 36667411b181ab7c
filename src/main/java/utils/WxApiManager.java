package utils;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Holds the app's WeChat API object. The WeChat app id is the "valmerio.wxAppId" system property;
 * the code gives no id of its own, so it is empty by default.
 */
public class WxApiManager {

    public static final String APP_ID = System.getProperty("valmerio.wxAppId", "");

    private static WxApiManager instance;

    private final Context context;

    public IWXAPI wxApi;

    private WxApiManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized WxApiManager getInstance(Context context) {
        if (instance == null) {
            instance = new WxApiManager(context);
        }
        return instance;
    }

    /**
     * Creates the API object once.
     */
    public void init() {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, APP_ID, true);
        }
    }

    /**
     * Creates the API object if needed and registers the app id with WeChat.
     */
    public void registerApp() {
        init();
        wxApi.registerApp(APP_ID);
    }
}
