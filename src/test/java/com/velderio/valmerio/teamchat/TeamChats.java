package com.velderio.valmerio.teamchat;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.velderio.valmerio.AppTestCase;
import com.velderio.valmerio.im.MyTeamMessageActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the team-chat tests share: opening a chat the way the app does, dialogs. */
final class TeamChats {
    private TeamChats() {
    }

    /** The consultation chat of reception 1, as the home page opens it for the doctor. */
    static MyTeamMessageActivity consultationChat(long startSecend) {
        AppTestCase.signInDoctor();
        MyTeamMessageActivity.start(RuntimeEnvironment.getApplication(), "team_recept_1", "501", "1", 1, 1, 101L,
                startSecend, 20001, 1, 2, null);
        return (MyTeamMessageActivity) AppTestCase.started();
    }

    /** Clicks a view of the dialog shown last (popups and bottom sheets are dialogs here). */
    static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog is shown", dialog);
        AppTestCase.click(dialog.findViewById(id));
    }

    /**
     * Starts the activity that the given one (or, for views that start with the application's
     * context, the application) started last.
     */
    static Activity nextResolved(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no activity was started", intent);
        return AppTestCase.build(intent);
    }
}
