package com.velderio.valmerio;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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
