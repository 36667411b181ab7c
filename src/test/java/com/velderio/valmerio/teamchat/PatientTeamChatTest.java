/*
 * Drives the patient-management team chat for team_1, and the record screens that open a team chat
 * at a message found by search. openChat signs in a doctor, launches the chat and returns the
 * started activity. Several tests wait for server.inFlight to reach 0 before changing the server's
 * store, so that the chat's first requests are answered before the change and the next action
 * meets the new state. The record tests deliver their messages and load the patients tab before
 * they launch the record screens.
 */
package com.velderio.valmerio.teamchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.StandInImServer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.velderio.valmerio.AppTestCase;
import com.velderio.valmerio.MainActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.im.AudioVideoRoomActivity;
import com.velderio.valmerio.im.FlockTeamChatRecordActivity;
import com.velderio.valmerio.im.PatientManagetmentTeamActivity;
import com.velderio.valmerio.im.PatientManagetmentTeamRecordActivity;
import com.velderio.valmerio.login.SessionExpiryTest;
import com.velderio.valmerio.main.MainScreenTestCase;
import com.velderio.valmerio.patientmanagement.CommonPhrasesEditActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J27, J34, J35 and J29: the patient-management team chat T0001 (team_1), and the chats opened at a found message. */
public class PatientTeamChatTest extends AppTestCase {

    /**
     * Launches the chat for team_1, with the patient account user_101 (uid 101) among the
     * arguments.
     */
    static PatientManagetmentTeamActivity openChat() {
        // The launch needs a signed-in doctor, so signing in has to come before it.
        signInDoctor();
        PatientManagetmentTeamActivity.launch(RuntimeEnvironment.getApplication(), "team_1", "张三", "T0001", 1, "doc_1",
                "assis_2", 2, "user_101", 101, 1, false, "");
        return (PatientManagetmentTeamActivity) started();
    }

    @Test
    public void commonPhraseIsPutIntoTheInputAndTheEditorOpens() {
        PatientManagetmentTeamActivity chat = openChat();
        assertEquals("张三", chat.headerName.getText().toString());
        tap(chat, "常用语");
        // The phrases panel is filled from the server, so the test waits for a phrase to show up.
        waitForText(chat, "请按时服药，注意休息。");
        tap(chat, "编辑常用语");
        // Tapping edit starts the phrase editor; only the start is checked, so the chat stays
        // usable for the next tap.
        assertTrue(next(chat) instanceof CommonPhrasesEditActivity);
        // Tapping a phrase closes the panel and puts the phrase into the input.
        click(findText(chat, "请按时服药，注意休息。"));
        // The panel closes and the phrase is left in the input.
        assertTrue(findText(chat.messageFragment.getView(), "请按时服药，注意休息。") instanceof android.widget.EditText);
    }

    /** The team's call starts after the chat loaded its room status. */
    @Test
    public void joinsAVoiceRoomThatOpenedAfterTheChatLoaded() {
        // Permissions are granted up front, so that joining the call does not stop at a permission
        // request.
        MainScreenTestCase.grantCallPermissions();
        PatientManagetmentTeamActivity chat = openChat();
        // The wait lets the chat's room-status request finish while there is still no room.
        waitFor("the chat's requests", () -> server.inFlight.get() == 0);
        // The room row for T0001 (bizType 3) appears only after the chat loaded, so the join has
        // to fetch the room's status again.
        server.store.insert("rooms", JsonParser.parseString("{\"bizId\": \"T0001\", \"bizType\": 3, \"roomId\": 3002, \"cid\": 7002,"
                + " \"cname\": \"room_team_1\", \"channelId\": \"ch_team_1\", \"members\": [{\"uid\": 101, \"isIn\": 1}]}").getAsJsonObject());
        click(chat.findViewById(R.id.join_room_ll));
        // The wait peeks at the started activity without taking it, and the next line then takes
        // that intent.
        waitFor("the room screen", () -> shadowOf(chat).peekNextStartedActivity() != null);
        Intent room = shadowOf(chat).getNextStartedActivity();
        assertEquals(AudioVideoRoomActivity.class.getName(), room.getComponent().getClassName());
        // The room screen gets the channel of the row inserted above.
        assertEquals("ch_team_1", room.getStringExtra("channelId"));
    }

    /** J07 in the chat: common phrases asked for with an expired session open the login screen. */
    @Test
    public void anExpiredSessionOpensTheLoginScreen() {
        PatientManagetmentTeamActivity chat = openChat();
        // The first tap loads the phrases while the session is still valid.
        tap(chat, "常用语");
        waitForText(chat, "请按时服药，注意休息。");
        // All requests are answered before the sessions are cleared, so no earlier request can be
        // the one that fails.
        waitFor("the chat's requests", () -> server.inFlight.get() == 0);
        server.store.sessions.clear();
        // The second tap asks for the phrases again, now with an expired session.
        tap(chat, "常用语");
        SessionExpiryTest.assertBackAtLogin(shadowOf(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void typingAtListsTheOtherMembersAndInsertsTheChosenOne() {
        PatientManagetmentTeamActivity chat = openChat();
        chat.messageFragment.setMessageEditText("@");
        waitFor("member picker", () -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "张三") != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker has to leave this one member name out.
        assertTrue(findText(picker.getWindow().getDecorView(), "李明") == null);
        tap(picker.getWindow().getDecorView(), "王助理");
        waitForText(chat, "王助理");
    }

    /** The doctor has seen his teams on the patients tab (which keeps their recent contacts) before he searches them. */
    @Test
    public void recordsOpenTheTeamChatsWithTheFoundMessage() {
        // The delivered message is kept so its uuid can be passed to the record launch as the
        // message to open at.
        IMMessage found = StandInImServer.deliverText("user_101", "team_1", SessionTypeEnum.Team, "化验结果出来了");
        StandInImServer.deliverText("user_102", "team_flock_1", SessionTypeEnum.Team, "今天的义诊几点开始");
        MainActivity main = openMain(1);
        // Opening the patients tab loads the teams' recent contacts, and the record screens rely
        // on those.
        click(main.findViewById(R.id.home_patient_ll));
        // The group's message showing on the tab means its contacts have loaded.
        waitForText(main, "今天的义诊几点开始");

        // The final argument is the found message's uuid, and the chat must open showing that
        // message.
        PatientManagetmentTeamRecordActivity.launchTeamRecord(RuntimeEnvironment.getApplication(), "team_1", "张三",
                "T0001", 1, "doc_1", "assis_2", 2, "user_101", 101, 1, false, found.getUuid());
        Activity patientChat = started();
        waitForText(patientChat, "化验结果出来了");

        // The group record opens at its last message and also shows the group notice, since the
        // notice time passed is now.
        FlockTeamChatRecordActivity.launchTeamChat(RuntimeEnvironment.getApplication(), "team_flock_1", "糖尿病患者交流群",
                "F0001", "doc_1", 1, "assis_2", 2, 1, false, "", System.currentTimeMillis());
        Activity flockChat = started();
        waitForText(flockChat, "今天的义诊几点开始");
        waitForText(flockChat, "本周三下午两点线上义诊");
    }

    /** A group that had no messages when the patients tab loaded gets one: its chat opens at it all the same. */
    @Test
    public void aGroupsFirstMessageOpensTheChatAtIt() {
        MainActivity main = openMain(1);
        click(main.findViewById(R.id.home_patient_ll));
        waitForText(main, "糖尿病患者交流群");
        // The message arrives only after the tab has loaded, so the tab's contacts did not include
        // it.
        StandInImServer.deliverText("user_102", "team_flock_1", SessionTypeEnum.Team, "今天的义诊几点开始");
        // idle() runs the pending work, so the new message is handled before the chat opens.
        idle();
        FlockTeamChatRecordActivity.launchTeamChat(RuntimeEnvironment.getApplication(), "team_flock_1", "糖尿病患者交流群",
                "F0001", "doc_1", 1, "assis_2", 2, 1, false, "", System.currentTimeMillis());
        waitForText(started(), "今天的义诊几点开始");
    }
}
