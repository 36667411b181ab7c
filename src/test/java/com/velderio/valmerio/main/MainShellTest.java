package com.velderio.valmerio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.netease.nimlib.sdk.StandInImServer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.velderio.valmerio.AppTestCase;
import com.velderio.valmerio.MainActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.mine.MineFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.doctor.constants.ResultCodes;
import util.SpHelper;
import utils.NetworkUtils;

/** J08: the main screen's three tabs, its badges, and the push registration it makes. */
public class MainShellTest extends AppTestCase {

    @Test
    public void tabsShowWorkbenchTeamsAndMineWithUnreadBadges() {
        // Both team messages arrive before the main screen exists, so the counts asserted below
        // must come from what the screen loads when it opens. The third test covers messages that
        // arrive while it is open.
        StandInImServer.deliverText("user_102", "team_recept_2", SessionTypeEnum.Team, "医生您好");
        StandInImServer.deliverText("user_101", "team_1", SessionTypeEnum.Team, "今天血压正常");
        MainActivity main = openMain(1);

        waitForText(main, "李明");
        // The badges show once their counts have come.
        waitFor("workbench badge", () -> main.totalTv.isShown() && main.totalTv.length() > 0);
        assertEquals("1", main.totalTv.getText().toString());
        // The registration is looked up by account id 1, the account this test opened. It is
        // written asynchronously, so it is polled rather than asserted once.
        waitFor("the push registration", () -> server.store.find("pushRegistrations", "accountId", 1) != null);

        // The team name and the last message text appear only after the patients tab has loaded
        // its team list, so both are waited for.
        click(main.findViewById(R.id.home_patient_ll));
        waitForText(main, "糖尿病患者交流群");
        waitForText(main, "今天血压正常");
        waitFor("patients badge", () -> main.unreadNumberTv.isShown() && main.unreadNumberTv.length() > 0);
        assertEquals("1", main.unreadNumberTv.getText().toString());

        click(main.findViewById(R.id.home_mine_ll));
        // Checking the view's isShown, not only the fragment's type, confirms the swapped-in
        // fragment is attached and visible.
        assertTrue(main.currentFragment instanceof MineFragment);
        assertTrue(main.currentFragment.getView().isShown());
    }

    /** An IM login that the IM server refuses (a stale token) is told, not passed over in silence. */
    @Test
    public void aRefusedImLoginIsTold() {
        signIn(1);
        // The stored IM token is overwritten with "stale" after signIn and before the launch, so
        // the IM login uses it and is refused. That is why the screen is launched by hand here
        // instead of through openMain.
        SpHelper.getInstance().putString("yunxin_token", "stale");
        // The role extra is read from account 1's record on the test server, so the screen gets
        // that account's userSubRole.
        launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("userSubRole", account(1).get("userSubRole").getAsString()));
        waitForToast("消息服务登录失败，将收不到消息和来电");
    }

    /** A patient's messages while the main screen is open count at once, in both badges and the team list. */
    @Test
    public void newMessagesCountWhileTheMainScreenIsOpen() {
        MainActivity main = openMain(1);
        // With nothing delivered, the patients badge starts hidden.
        assertFalse(main.unreadNumberTv.isShown());
        // The patients tab is visited once, then left for the workbench, so the team list is
        // loaded but not on screen when the messages arrive.
        click(main.findViewById(R.id.home_patient_ll));
        waitForText(main, "糖尿病患者交流群");
        click(main.findViewById(R.id.home_workbench_ll));

        StandInImServer.deliverText("user_102", "team_recept_2", SessionTypeEnum.Team, "医生您好");
        StandInImServer.deliverText("user_101", "team_1", SessionTypeEnum.Team, "今天血压正常");
        // Both badges update asynchronously, so they are polled together. contentEquals compares
        // the CharSequence directly, without converting it to a String first.
        waitFor("both badges", () -> main.totalTv.isShown() && "1".contentEquals(main.totalTv.getText())
                && main.unreadNumberTv.isShown() && "1".contentEquals(main.unreadNumberTv.getText()));
        click(main.findViewById(R.id.home_patient_ll));
        // findText rather than waitForText: the message must already be in the list the moment the
        // tab shows again, having been added while it was hidden.
        assertNotNull(findText(main, "今天血压正常"));
    }

    /** Badge counts above 99 read "99+", and none hides the badge. */
    @Test
    public void badgeCapsAtNinetyNineAndHidesAtZero() {
        MainActivity main = openMain(1);
        // Posting the CODE_92 event with 150 sets the patients badge directly. Since 150 is above
        // 99, the text must read 99+. The call to idle lets the posted event reach the screen
        // before the assertion.
        NetworkUtils.postEventWithData(ResultCodes.CODE_92, 150);
        idle();
        assertEquals("99+", main.unreadNumberTv.getText().toString());
        NetworkUtils.postEventWithData(ResultCodes.CODE_92, 0);
        idle();
        // A count of zero must set the badge to GONE, not just leave it empty.
        assertEquals(View.GONE, main.unreadNumberTv.getVisibility());
    }
}
