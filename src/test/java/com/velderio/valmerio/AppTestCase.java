package com.velderio.valmerio;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.velderio.valmerio.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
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
    /** A phone's screen, for the tests of what takes room on it. */
    public static final String PHONE = "w411dp-h891dp-xxhdpi";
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

    /** Services the test ran, destroyed when it ends. */
    public final List<ServiceController<?>> services = new ArrayList<>();

    /**
     * Ends what the test left running, so that nothing of it reaches the next test: destroys the
     * services it ran and the activities still alive (their timers and observers stop) and lets the
     * requests in flight end.
     */
    @After
    public void stopApp() {
        for (ServiceController<?> service : services) {
            try {
                service.destroy();
            } catch (RuntimeException ignored) {
                // its own onDestroy failed; it is gone either way
            }
        }
        services.clear();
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

    /** Signs the doctor (account 1) in, in the app and on the IM server, as the main screen's IM login does. */
    public static void signInDoctor() {
        signIn(1);
        NimUIKit.login(new LoginInfo("doc_1", "im-doc-1"), null);
        idle();
    }

    /** Signs the account in, starts the main screen as a login does and waits for its IM login. */
    public static MainActivity openMain(int accountId) {
        signIn(accountId);
        String accid = account(accountId).get("accid").getAsString();
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("userSubRole", account(accountId).get("userSubRole").getAsString()));
        waitFor("IM login", () -> accid.equals(NIMClient.getCurrentAccount()));
        idle();
        return main;
    }

    /** The code the backend, standing in for the SMS sender, last sent to the phone. */
    public static String sentCode(String phone) {
        waitFor("the SMS code", () -> server.store.find("smsCodes", "phone", phone) != null);
        return server.store.find("smsCodes", "phone", phone).get("code").getAsString();
    }

    /** Starts the app from its launcher entry, as the home screen does. */
    public static Activity launchApp() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("no launcher activity", intent);
        return build(intent);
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

    /** Starts the activity the intent names, as the system would; an implicit intent goes where the manifest sends it. */
    public static Activity build(Intent intent) {
        if (intent.getComponent() == null) {
            ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            assertNotNull("nothing answers " + intent, target);
            intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The implicit intent the chat cards and quotes start a screen with (its action, as the app sets it up). */
    public static Intent card(String action) {
        return new Intent(action).addCategory(Intent.CATEGORY_DEFAULT).setType("vnd.android.cursor.dir/vnd.google.note");
    }

    /** Starts the activity the given one started last, as the system would. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return build(intent);
    }

    /** Starts the activity the given one starts once its request has come back. */
    public static Activity nextWhenStarted(Activity from) {
        waitFor("a started activity", () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    /** Starts the activity the application context started last (screens started with it, or by a static start method). */
    public static Activity started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return build(intent);
    }

    /** Creates and starts the service the intent names; it is destroyed when the test ends. */
    public <T extends Service> T runService(Class<T> type, Intent intent) {
        ServiceController<T> controller = Robolectric.buildService(type, intent).create().startCommand(0, 1);
        services.add(controller);
        return controller.get();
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

    public static void waitForToast(String text) {
        waitFor("the toast '" + text + "'", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Long-presses the message bubble that shows the text, as a finger on it would. */
    public static void longPress(Activity activity, String text) {
        waitForText(activity, text);
        View view = findText(activity, text);
        while (!view.isLongClickable()) {
            view = (View) view.getParent();
        }
        view.performLongClick();
        idle();
    }

    /** The first view of the type under the root that is itself shown. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.getVisibility() == View.VISIBLE) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Asserts that the view has room on the screen, where a finger can reach it. */
    public static void assertOnScreen(View view) {
        Rect shown = new Rect();
        assertTrue("no room on the screen for " + view, view.getGlobalVisibleRect(shown) && !shown.isEmpty());
    }

    /** The list row (the RecyclerView's child) that holds the view. */
    public static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Waits for a dialog to show (popups and bottom sheets are dialogs here) and returns it. */
    public static Dialog shownDialog() {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for a shown dialog holding the text and returns it. */
    public static Dialog dialogWith(String text) {
        waitFor("a dialog showing " + text, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Taps the shown text (the view with exactly this text, else the first that holds it) as a
     * finger would: the view itself, or the nearest one around it that takes clicks.
     */
    public static void tap(View root, String text) {
        View view = null;
        for (TextView shown : texts(root)) {
            if (text.contentEquals(shown.getText())) {
                view = shown;
                break;
            }
        }
        view = view != null ? view : findText(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Waits for the text on the screen and taps it. */
    public static void tap(Activity activity, String text) {
        waitForText(activity, text);
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the text in the dialog shown last. */
    public static void tapInDialog(String text) {
        tap(shownDialog().getWindow().getDecorView(), text);
    }

    /**
     * Drags a finger on the window from the middle of the view by dy pixels (down when positive), as
     * a user pulls a list a second after what came before.
     */
    public static void drag(View view, float dy) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        long now = SystemClock.uptimeMillis();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    /** Clicks the view and runs what the click posted. */
    public static void click(View view) {
        assertNotNull(view);
        view.performClick();
        idle();
    }
}
