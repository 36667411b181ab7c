package com.velderio.valmerio.groups;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.velderio.valmerio.AppTestCase;
import com.velderio.valmerio.MainActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.im.FlockTeamChatActivity;
import com.velderio.valmerio.patientmanagement.FlockUserHomeActivity;

import java.util.function.Consumer;

/**
 * The doctor signed in with the main screen open; the group and patient screens are started the way
 * the chats and the patients tab start them (their static start methods).
 */
public abstract class GroupsTestCase extends AppTestCase {
    static final String FLOCK = "F0001";
    static final String FLOCK_SESSION = "team_flock_1";

    /** Signs the doctor in, then lets the main screen start a screen and returns it. */
    static Activity open(Consumer<Activity> start) {
        MainActivity main = openMain(1);
        start.accept(main);
        return next(main);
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
        click(row(findText(activity, text)));
    }
}
