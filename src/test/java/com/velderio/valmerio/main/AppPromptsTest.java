/*
 * Tests two dialogs the main screen shows on opening for account 1. The update prompt is driven by
 * a version row added to the test server. The notification prompt is driven by Robolectric's
 * notification manager. Each test reads the latest AlertDialog Robolectric recorded and clicks one
 * of its buttons.
 */
package com.velderio.valmerio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.velderio.valmerio.AppTestCase;
import com.velderio.valmerio.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import util.SpHelper;

/** J09 and J10: the update dialog for a newer version and the once-a-day notification prompt. */
public class AppPromptsTest extends AppTestCase {

    /** J09: a version newer than the installed one asks to update; "later" remembers when. */
    @Test
    public void newerVersionAsksToUpdateAndCanBePutOff() {
        JsonObject version = new JsonObject();
        // "1.2.0" has to be newer than the installed version for the dialog to appear at all.
        version.addProperty("version", "1.2.0");
        version.addProperty("versionDesc", "问诊列表更快了");
        version.addProperty("downloadUrl", "http://127.0.0.1/app.apk");
        version.addProperty("isForce", 2);
        server.store.insert("appVersions", version);
        openMain(1);
        // The dialog appears only after the version check answers, hence the wait.
        waitFor("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 1.2.0", shadowOf(dialog).getTitle().toString());
        // The message begins with the version description; startsWith leaves room for text after
        // it.
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("问诊列表更快了"));
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        // Putting the update off stores a positive value under "update_app_long".
        assertTrue(SpHelper.getInstance().getLong("update_app_long") > 0);
    }

    /** J10: with notifications off the prompt opens the settings, and shows once a day. */
    @Test
    public void notificationsOffPromptsOnceADay() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Turning notifications off for the app is what makes the main screen show the prompt.
        shadowOf(manager).setNotificationsEnabled(false);
        MainActivity main = openMain(1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("开启通知", shadowOf(dialog).getTitle().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent settings = shadowOf(main).getNextStartedActivity();
        // The positive button opens the system's notification settings screen.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());

        // Opening the main screen again the same day shows no new dialog, so the latest recorded
        // one is still the first.
        openMain(1);
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }
}
