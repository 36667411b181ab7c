/*
 * Drives the patients tab of the main screen. patientTeams signs in, opens the tab, switches to
 * its patient page and waits for the group list. It hands the MainActivity back through a
 * one-element array, because the method already returns the page. The tests click group and
 * patient rows and check which chat screen each one starts. They also check that an announcement
 * set before the chat opens shows in it, and use the combined search to open a group chat and a
 * patient's team chat, which the server creates.
 */
package com.velderio.valmerio.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.velderio.valmerio.MainActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.im.FlockTeamChatActivity;
import com.velderio.valmerio.im.PatientManagetmentTeamActivity;
import com.velderio.valmerio.patient.ComprehensiveSearchActivity;
import com.velderio.valmerio.patientmanagement.TeamAndPatientFragment;

import org.junit.Test;

/** J57-J58: the patients tab's patient teams, each opening its team chat, and the search over patients and chats. */
public class PatientsTabTest extends PatientsTestCase {

    /** The "患者" page of the patients tab, as the doctor opens it after logging in. */
    static View patientTeams(MainActivity[] main) {
        main[0] = openMain(1);
        click(main[0].findViewById(R.id.home_patient_ll));
        // The tab click makes TeamAndPatientFragment the current fragment, which holds the tab bar
        // and the view pager.
        TeamAndPatientFragment tab = (TeamAndPatientFragment) main[0].currentFragment;
        // The label's parent is the clickable tab, so the click goes to the parent rather than to
        // the text.
        click((View) findText(tab.pageTabBar, "患者").getParent());
        // The patient page is the pager's second child.
        View page = tab.viewPager.getChildAt(1);
        waitFor("the patient teams", () -> findText(page, "糖尿病患者交流群") != null);
        return page;
    }

    /**
     * Matches a text view's whole text exactly, searching the views that texts returns, and fails
     * the test if none matches.
     */
    static View exactText(View root, String text) {
        for (android.widget.TextView view : texts(root)) {
            if (text.equals(view.getText().toString())) {
                return view;
            }
        }
        throw new AssertionError("no text " + text);
    }

    /**
     * Waits until a click has queued an activity, then consumes that intent and returns its class
     * name, so each call reports the next screen started.
     */
    static String started(Activity from) {
        waitFor("a started screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** J57: each patient team opens its own kind of team chat. */
    @Test
    public void patientTeamsOpenTheirChats() {
        MainActivity[] main = new MainActivity[1];
        View page = patientTeams(main);
        click(row(findText(page, "糖尿病患者交流群")));
        assertEquals(FlockTeamChatActivity.class.getName(), started(main[0]));
        click(row(exactText(page, "张三")));
        assertEquals(PatientManagetmentTeamActivity.class.getName(), started(main[0]));
    }

    /** J28: a group notice published a minute ago shows in the chat the patients tab opens. */
    @Test
    public void aNewGroupNoticeShowsInTheReopenedChat() {
        MainActivity[] main = new MainActivity[1];
        View page = patientTeams(main);
        // The announcement is set through the IM team service before the row is clicked, so the
        // chat must show it when it opens.
        NIMClient.getService(TeamService.class).updateTeam("team_flock_1", TeamFieldEnum.Announcement, "周五停诊");
        click(row(findText(page, "糖尿病患者交流群")));
        waitFor("the group chat", () -> shadowOf(main[0]).peekNextStartedActivity() != null);
        FlockTeamChatActivity chat = (FlockTeamChatActivity) next(main[0]);
        waitForText(chat, "周五停诊");
        assertEquals(View.VISIBLE, chat.teamNoticeRl.getVisibility());
    }

    /** J58: the search finds patients and chats; a patient without a team gets one. */
    @Test
    public void searchOpensChatsAndStartsNewTeam() {
        MainActivity[] main = new MainActivity[1];
        View page = patientTeams(main);
        click(page.findViewById(R.id.hospital_rl));
        ComprehensiveSearchActivity search = (ComprehensiveSearchActivity) next(main[0]);

        search.searchEt.setText("糖尿病");
        waitForText(search, "糖尿病患者交流群");
        // Searching 糖尿病 matches the group but no patient name.
        assertNull(findText(search, "赵敏"));
        click(row(findText(search, "糖尿病患者交流群")));
        assertEquals(FlockTeamChatActivity.class.getName(), started(search));

        search.searchEt.setText("赵");
        waitForText(search, "赵敏");
        // On the indicator, the tab's label sits two levels below the clickable tab view.
        click((View) findText(search.magicIndicator, "患者").getParent().getParent());
        // Index 1 is the patients page, so its rows are read from the pager's second child.
        assertEquals(1, search.viewPager.getCurrentItem());
        click(row(findText(search.viewPager.getChildAt(1), "赵敏")));
        assertEquals(PatientManagetmentTeamActivity.class.getName(), started(search));
        // The patient had no team, so the server created one: type 1, with the doctor's and the
        // patient's accounts as members, in that order.
        JsonObject team = server.store.find("teams", "name", "赵敏的诊疗团队");
        assertEquals(1, team.get("teamType").getAsInt());
        assertEquals("[\"doc_1\",\"user_102\"]", team.get("members").toString());
    }
}
