/*
 * Checks both ways the app drops a login: the backend no longer knowing the stored token, and the
 * IM server kicking the account out. Each test signs account 1 in and causes the loss.
 * assertBackAtLogin then takes the next activity started on the application and resolves its
 * intent through the package manager, so an intent with an action rather than a class still
 * counts. It checks that the intent reaches LoginActivity and that the login flag and token were
 * cleared.
 */
package com.velderio.valmerio.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StandInImServer;
import com.velderio.valmerio.AppTestCase;
import com.velderio.valmerio.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import util.SpHelper;

/** J07: an expired session or an IM kick-out clears the stored login and opens the login screen. */
public class SessionExpiryTest extends AppTestCase {

    public static void assertBackAtLogin(ShadowApplication app) {
        waitFor("the login screen", () -> app.peekNextStartedActivity() != null);
        Intent intent = app.getNextStartedActivity();
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("nothing answers " + intent, target);
        assertEquals(LoginActivity.class.getName(), target.activityInfo.name);
        assertFalse(SpHelper.getInstance().getBoolean("user_login"));
        assertTrue(TextUtils.isEmpty(SpHelper.getInstance().getString("user_token")));
    }

    @Test
    public void aTokenTheBackendNoLongerKnowsOpensTheLoginScreen() {
        signIn(1);
        // Clearing the server's sessions leaves the app holding a token the backend no longer
        // knows.
        server.store.sessions.clear();
        launch(MainActivity.class);
        assertBackAtLogin(shadowOf(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void anImKickOutOpensTheLoginScreen() {
        signIn(1);
        MainActivity main = launch(MainActivity.class);
        // The kick-out is sent only after the main screen's IM login as "doc_1" has finished.
        waitFor("the IM login", () -> "doc_1".equals(NIMClient.getCurrentAccount()));
        StandInImServer.kickOut("doc_1");
        idle();
        assertBackAtLogin(shadowOf(RuntimeEnvironment.getApplication()));
        // The main screen itself closes as the login screen opens.
        assertTrue(main.isFinishing());
    }
}
