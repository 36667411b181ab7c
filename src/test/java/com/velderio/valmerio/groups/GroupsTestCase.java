package com.velderio.valmerio.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velderio.valmerio.MainActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.im.FlockTeamChatActivity;
import com.velderio.valmerio.main.MainScreenTestCase;
import com.velderio.valmerio.patientmanagement.FlockUserHomeActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

/**
 * The doctor signed in with the main screen open; the group and patient screens are started the way
 * the chats and the patients tab start them (their static start methods).
 */
public abstract class GroupsTestCase extends MainScreenTestCase {
    static final String FLOCK = "F0001";
    static final String FLOCK_SESSION = "team_flock_1";

    /** Signs the doctor in, then lets the main screen start a screen and returns it. */
    static Activity open(Consumer<Activity> start) {
        MainActivity main = openMain(1);
        start.accept(main);
        return next(main);
    }

    /** The screen the activity starts once its request has come back. */
    static Activity nextWhenStarted(Activity from) {
        waitFor("a started screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    /** Opens the group chat from a member's profile and returns the title it is opened with. */
    static String chatTitle(FlockUserHomeActivity home) {
        click(home.findViewById(R.id.send_message_bt));
        waitFor("chat started", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(FlockTeamChatActivity.class.getName(), chat.getComponent().getClassName());
        return chat.getStringExtra("name");
    }

    static JsonObject team(String teamNo) {
        return server.store.find("teams", "teamNo", teamNo);
    }

    /** Clicks the shown text's row (the child of the list that holds it). */
    static void clickText(Activity activity, String text) {
        waitForText(activity, text);
        clickRow(findText(activity, text));
    }

    /** Clicks the shown view with exactly this text in the latest dialog. */
    static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        for (TextView view : texts(dialog.getWindow().getDecorView())) {
            if (text.contentEquals(view.getText())) {
                click(view);
                return;
            }
        }
        throw new AssertionError("no " + text + " in the dialog");
    }

    static <T extends View> T findIn(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findIn(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
