package com.velderio.valmerio.teamchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StandInImServer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.velderio.valmerio.AppTestCase;
import com.velderio.valmerio.im.FlockTeamChatRecordActivity;
import com.velderio.valmerio.im.PatientManagetmentTeamActivity;
import com.velderio.valmerio.im.PatientManagetmentTeamRecordActivity;
import com.velderio.valmerio.patientmanagement.CommonPhrasesEditActivity;
import com.velderio.valmerio.patientmanagement.fragment.TeamFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J27, J35 and J29: the patient-management team chat T0001 (team_1), and the chats opened at a found message. */
public class PatientTeamChatTest extends AppTestCase {

    static PatientManagetmentTeamActivity openChat() {
        TeamChats.signInDoctor();
        PatientManagetmentTeamActivity.launch(RuntimeEnvironment.getApplication(), "team_1", "张三", "T0001", 1, "doc_1",
                "assis_2", 2, "user_101", 101, 1, false, "");
        return (PatientManagetmentTeamActivity) TeamChats.started();
    }

    @Test
    public void commonPhraseIsPutIntoTheInputAndTheEditorOpens() {
        PatientManagetmentTeamActivity chat = openChat();
        assertEquals("张三", chat.headerName.getText().toString());
        TeamChats.clickText(chat, "常用语");
        waitForText(chat, "请按时服药，注意休息。");
        TeamChats.clickText(chat, "编辑常用语");
        assertTrue(next(chat) instanceof CommonPhrasesEditActivity);
        click(findText(chat, "请按时服药，注意休息。"));
        // The panel closes and the phrase is left in the input.
        assertTrue(findText(chat.messageFragment.getView(), "请按时服药，注意休息。") instanceof android.widget.EditText);
    }

    /** The team tab has listed the team's recent contact before the chat records open it. */
    static void listedOnTheTeamTab(String teamId) {
        for (RecentContact contact : NIMClient.getService(MsgService.class).queryRecentContactsBlock()) {
            TeamFragment.recentContactMap.put(contact.getContactId(), contact);
        }
        assertTrue(TeamFragment.recentContactMap.containsKey(teamId));
    }

    @Test
    public void recordsOpenTheTeamChatsWithTheFoundMessage() {
        TeamChats.signInDoctor();
        IMMessage found = StandInImServer.deliverText("user_101", "team_1", SessionTypeEnum.Team, "化验结果出来了");
        StandInImServer.deliverText("user_102", "team_flock_1", SessionTypeEnum.Team, "今天的义诊几点开始");
        listedOnTheTeamTab("team_1");
        listedOnTheTeamTab("team_flock_1");

        PatientManagetmentTeamRecordActivity.launchTeamRecord(RuntimeEnvironment.getApplication(), "team_1", "张三",
                "T0001", 1, "doc_1", "assis_2", 2, "user_101", 101, 1, false, found.getUuid());
        Activity patientChat = TeamChats.started();
        waitForText(patientChat, "化验结果出来了");

        FlockTeamChatRecordActivity.launchTeamChat(RuntimeEnvironment.getApplication(), "team_flock_1", "糖尿病患者交流群",
                "F0001", "doc_1", 1, "assis_2", 2, 1, false, "", System.currentTimeMillis());
        Activity flockChat = TeamChats.started();
        waitForText(flockChat, "今天的义诊几点开始");
        waitForText(flockChat, "本周三下午两点线上义诊");
    }
}
