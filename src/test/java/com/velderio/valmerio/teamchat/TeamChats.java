package com.velderio.valmerio.teamchat;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.velderio.valmerio.AppTestCase;
import com.velderio.valmerio.im.MyTeamMessageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the team-chat tests share: opening a chat the way the app does, long presses, dialogs. */
final class TeamChats {
    private TeamChats() {
    }

    /** Builds the activity that the application context started last. */
    static Activity started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return build(intent);
    }

    static Activity build(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The doctor signed in, in the app and on the IM server. */
    static void signInDoctor() {
        AppTestCase.signIn(1);
        NimUIKit.login(new LoginInfo("doc_1", "im-doc-1"), null);
        AppTestCase.idle();
    }

    /** The consultation chat of reception 1, as the home page opens it for the doctor. */
    static MyTeamMessageActivity consultationChat(long startMillis) {
        signInDoctor();
        MyTeamMessageActivity.start3(RuntimeEnvironment.getApplication(), "team_recept_1", "501", "1", 1, 1, 101L,
                startMillis, 20001, 1, 2, null);
        return (MyTeamMessageActivity) started();
    }

    /** Long-presses the message bubble that shows the text, as a finger on it would. */
    static void longPress(Activity activity, String text) {
        AppTestCase.waitForText(activity, text);
        View view = AppTestCase.findText(activity, text);
        while (!view.isLongClickable()) {
            view = (View) view.getParent();
        }
        view.performLongClick();
        AppTestCase.idle();
    }

    /** Waits for a dialog to show (menus wait for a request first). */
    static void waitForDialog() {
        AppTestCase.waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Clicks a view of the dialog shown last (popups and bottom sheets are dialogs here). */
    static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog is shown", dialog);
        AppTestCase.click(dialog.findViewById(id));
    }

    /**
     * Builds the activity that the given one (or, for views that start with the application's
     * context, the application) started last, resolving an implicit intent through the manifest.
     */
    static Activity nextResolved(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no activity was started", intent);
        if (intent.getComponent() == null) {
            android.content.pm.ResolveInfo info = from.getPackageManager().resolveActivity(intent, 0);
            assertNotNull("no activity handles " + intent.getAction(), info);
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        return build(intent);
    }

    /** Clicks the text's nearest clickable view (a list row or the text itself). */
    static void clickRow(View root, String text) {
        View view = AppTestCase.findText(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        AppTestCase.click(view);
    }

    /** Clicks the button with this text in the activity. */
    static void clickText(Activity activity, String text) {
        AppTestCase.waitForText(activity, text);
        AppTestCase.click(AppTestCase.findText(activity, text));
    }
}
