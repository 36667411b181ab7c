/*
 * Sets up the process-wide Application object. It stores itself in a static field and installs
 * MultiDex before onCreate. It then configures and initialises the NIM client in every process,
 * and only in the main process sets up pinyin lookup, the UI kit, the session helpers,
 * NIMInitManager and the RTS kit. getResources pins the font scale to the default by resetting the
 * configuration whenever another scale shows up. getLoginInfo reads the cached IM account and
 * token so that a saved login can be reused without signing in again.
 */
package com.velderio.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.velderio.base.base.BaseActivity;
import com.velderio.base.im.ChatRoomSessionHelper;
import com.velderio.base.im.IMCache;
import com.velderio.base.im.NIMInitManager;
import com.velderio.base.im.SessionHelper;
import com.velderio.base.im.config.NimSDKOptionConfig;
import com.velderio.base.im.rts.RTSHelper;
import com.velderio.base.im.util.crash.AppCrashHandler;
import com.netease.nim.rtskit.RTSKit;
import com.netease.nim.rtskit.api.config.RTSOptions;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.business.contact.core.query.PinYin;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.util.NIMUtil;

import util.SpHelper;

public class MainApplication extends Application {
    public static final String TAG = "MainApplication";
    public static String packageName = "com.velderio.valmerio";
    /**
     * Assigned at the very start of onCreate, before super.onCreate, so it is null until then;
     * getInstance returns it unchanged.
     */
    public static Application instance;

    public static Application getInstance() {
        return instance;
    }

    /**
     * 免登陆
     *
     * @return
     */
    public static LoginInfo getLoginInfo() {
        // Returns null unless both stored values are non-empty. On success IMCache gets the
        // lower-cased account while the LoginInfo keeps it as stored, so an account "Ab" is cached
        // as "ab" but logged in as "Ab".
        String account = SpHelper.getInstance().getString("yunxin_accid");
        String token = SpHelper.getInstance().getString("yunxin_token");
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            IMCache.setAccount(account.toLowerCase());
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }

    public final UIKitOptions createUIKitOptions() {
        UIKitOptions uiKitOptions = new UIKitOptions();
        // The UI kit cache is an "app" subfolder of the SDK cache directory that
        // NimSDKOptionConfig reports.
        String appKey = NimSDKOptionConfig.getAppCacheDir(this) + "/app";
        uiKitOptions.appCacheDir = appKey;
        return uiKitOptions;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate runs, so classes kept in secondary dex files
        // can load during application setup.
        MultiDex.install(this);
    }

    public SDKOptions createSDKOptions() {
        SDKOptions options = new SDKOptions();
        options.preloadAttach = true;
        options.appKey = "YOUR_NIM_APP_KEY";
        return options;
    }

    public final void initRTSKit() {
        // When the RTS kit asks for a logout, control goes to BaseActivity.quitApp with the quit
        // flag set to true.
        RTSKit.init(new RTSOptions() {
            @Override
            public void logout(Context context) {
                BaseActivity.quitApp(context, true);
            }
        });

        RTSHelper.init();
    }

    /**
     * UI初始化
     */
    public final void initNimUIKit() {

        // 初始化
        NimUIKit.init(this, createUIKitOptions());
        // 会话窗口的定制初始化
        SessionHelper.init();
        // 聊天室聊天窗口的定制初始化
        ChatRoomSessionHelper.init();
    }

    //适配字体缩放
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Any scale other than exactly 1 is replaced by a default configuration, so a system font
        // scale of 1.3 is dropped and text renders at 1.0.
        if (resources.getConfiguration().fontScale != 1) {//非默认值
            Configuration configuration = new Configuration();
            configuration.setToDefaults();//设置默认
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //还原字体大小
        if (newConfig.fontScale != 1) {
            // getResources is called only for its side effect of restoring the default scale,
            // before the change reaches super.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        IMCache.setContext(this);

        // The client is first configured with createSDKOptions and then initialised with the
        // options from NimSDKOptionConfig; both calls run in every process.
        NIMClient.config(getInstance(), null, createSDKOptions());
        NIMClient.init(this, null, NimSDKOptionConfig.getSDKOptions(this));

        //捕获异常
        AppCrashHandler.getInstance(this);
        // Pinyin, the UI kit, NIMInitManager and the RTS kit are set up only in the main process;
        // other processes stop after the crash handler.
        if (NIMUtil.isMainProcess(this)) {
            // 初始化汉字转拼音拼音
            PinYin.init(this);
            PinYin.validate();
            initNimUIKit();
            NIMInitManager.getInstance().init(true);
            initRTSKit();
        }

        // 构建用户策略
        StrictMode.VmPolicy.Builder vmpb = new StrictMode.VmPolicy.Builder();

        // 设置vmPolicy
        StrictMode.setVmPolicy(vmpb.build());

    }

}
