/*
 * Opens the waiting consultations from the main screen for account 1 and checks what each tab
 * lists and where its rows lead. A waiting reception opens a one-to-one chat and an in-progress
 * one a team chat. Both chats carry their session in the "account" extra.
 */
package com.velderio.valmerio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velderio.valmerio.AppTestCase;
import com.velderio.valmerio.MainActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.home.InquiriesActivity;
import com.velderio.valmerio.im.MyP2PActivity;
import com.velderio.valmerio.im.MyTeamMessageActivity;

import org.junit.Test;

/** J15: the consultations by reception status, each opening its chat. */
public class ConsultationsTest extends AppTestCase {

    @Test
    public void waitingOpensThePatientChatAndInProgressTheTeamChat() {
        MainActivity main = openMain(1);
        click(main.findViewById(R.id.to_be_received_rl));
        InquiriesActivity inquiries = (InquiriesActivity) next(main);
        waitForText(inquiries, "赵敏");
        // A reception already in progress does not appear on the waiting tab.
        assertNull(findText(inquiries, "张小宝"));

        click(row(findText(inquiries, "赵敏")));
        // The chat may start some time after the row click, so the intent is peeked until present
        // before it is consumed.
        waitFor("patient chat", () -> shadowOf(inquiries).peekNextStartedActivity() != null);
        Intent chat = shadowOf(inquiries).getNextStartedActivity();
        assertEquals(MyP2PActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("team_recept_2", chat.getStringExtra("account"));

        // The tab bar's child at TAB_PROCESSING switches the list to receptions in progress.
        click(inquiries.pageTabBar.getChildAt(InquiriesActivity.TAB_PROCESSING));
        waitForText(inquiries, "张小宝");
        click(row(findText(inquiries, "张小宝")));
        waitFor("team chat", () -> shadowOf(inquiries).peekNextStartedActivity() != null);
        chat = shadowOf(inquiries).getNextStartedActivity();
        assertEquals(MyTeamMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("team_recept_3", chat.getStringExtra("account"));
        // Building the team chat from the intent shows its status as in progress.
        assertEquals("进行中", ((MyTeamMessageActivity) build(chat)).startStatusTv.getText().toString());
    }
}
