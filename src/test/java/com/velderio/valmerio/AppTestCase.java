package com.velderio.valmerio;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.velderio.valmerio.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.base.ScreenUtils;
import backend.BackendServer;
import backend.ImSync;
import backend.Store;
import util.SpHelper;

/**
 * Runs the app under Robolectric against the backend stand-in, started once per test JVM on a free
 * port and reset to its seed data before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    public static BackendServer server;

    @Before
    public void startBackend() throws Exception {
        if (server == null) {
            server = new BackendServer(Store.load(BackendServer.dataFile())).start(0);
            System.setProperty("valmerio.baseUrl", server.baseUrl());
        }
        server.reset();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(live);
        // A test starts a new session: no tap of an earlier test counts as a fast second tap.
        ScreenUtils.lastClickTime = 0;
    }

    /** Activities created and not yet destroyed in this test. */
    public final List<Activity> alive = new ArrayList<>();
    final android.app.Application.ActivityLifecycleCallbacks live = new android.app.Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityCreated(Activity a, Bundle b) { alive.add(a); }
        @Override public void onActivityDestroyed(Activity a) { alive.remove(a); }
        @Override public void onActivityStarted(Activity a) { }
        @Override public void onActivityResumed(Activity a) { }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
    };

    /**
     * Ends what the test left running, so that nothing of it reaches the next test: destroys the
     * activities still alive (their timers and observers stop) and lets the requests in flight end.
     */
    @After
    public void stopApp() {
        android.app.Instrumentation instrumentation = new android.app.Instrumentation();
        for (int i = alive.size() - 1; i >= 0; i--) {
            Activity activity = alive.get(i);
            try {
                instrumentation.callActivityOnPause(activity);
                instrumentation.callActivityOnStop(activity);
            } catch (RuntimeException ignored) {
                // already paused or stopped
            }
            try {
                instrumentation.callActivityOnDestroy(activity);
            } catch (RuntimeException ignored) {
                // its own onDestroy failed; it is gone either way
            }
        }
        long end = System.currentTimeMillis() + 3000;
        int quiet = 0;
        while (quiet < 5 && System.currentTimeMillis() < end) {
            idle();
            quiet = server.inFlight.get() == 0 ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(live);
    }

    /** The seed account with this id. */
    public static JsonObject account(int id) {
        return server.store.find("accounts", "id", id);
    }

    /** Stores what a successful login stores, for the given account, without going through the login screen. */
    public static void signIn(int accountId) {
        JsonObject account = account(accountId);
        SpHelper sp = SpHelper.getInstance();
        sp.putBoolean("home_agreement_tips_dialog", true);
        sp.putString("user_token", server.store.login(account));
        sp.putString("yunxin_accid", account.get("accid").getAsString());
        sp.putString("yunxin_token", account.get("imToken").getAsString());
        sp.putString("system_notification_accid", "sys_notice");
        sp.putString("user_phone", account.get("phone").getAsString());
        sp.putBoolean("user_login", true);
        ImSync.saveAccount(account);
    }

    /** Starts the app from its launcher entry, as the home screen does. */
    public static Activity launchApp() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("no launcher activity", intent);
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The WeChat app is on the device (WeChat sign-in checks for it). */
    public static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** WeChat's sign-in answers with this code through the app's WXEntryActivity, as the WeChat app does. */
    public static void weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(extras)).setup();
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity the given one started last, as the system would. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (requests run on background threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown text views under the root, in layout order. */
    public static List<TextView> texts(View root) {
        List<TextView> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    static void collect(View view, List<TextView> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first shown text view whose text contains the given text, or null. */
    public static TextView findText(View root, String text) {
        for (TextView view : texts(root)) {
            if (view.getText() != null && view.getText().toString().contains(text)) {
                return view;
            }
        }
        return null;
    }

    public static TextView findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    public static void waitForText(Activity activity, String text) {
        waitFor("text '" + text + "'", () -> findText(activity, text) != null);
    }

    /** Clicks the view and runs what the click posted. */
    public static void click(View view) {
        assertNotNull(view);
        view.performClick();
        idle();
    }
}
