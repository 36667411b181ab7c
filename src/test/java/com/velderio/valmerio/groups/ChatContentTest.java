/*
 * Tests what a patient team's chat history and files offer, under the GroupsTestCase setup.
 * Messages are delivered to team_1 before 张三's file is opened with MemberProfileTest.openZhang.
 * The tests then search and filter those messages, file one into a patient profile and list the
 * user's patients. Results are checked on the screens, in the started intents and in the server
 * store's rows.
 */
package com.velderio.valmerio.groups;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.DatePicker;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.StandInImServer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.velderio.valmerio.R;
import com.velderio.valmerio.im.PatientManagetmentTeamRecordActivity;
import com.velderio.valmerio.patient.InformationActivity;
import com.velderio.valmerio.patientmanagement.ChatRecordsActivity;
import com.velderio.valmerio.patientmanagement.ChatRecordsImageVideoActivity;
import com.velderio.valmerio.patientmanagement.EnterPatientFileActivity;
import com.velderio.valmerio.patientmanagement.PersonalDataActivity;
import com.velderio.valmerio.patientmanagement.patient.UserPatientListActivity;

import org.junit.Test;

/** J54-J56: a patient team's chat history, and filing chat content into a patient's profile. */
public class ChatContentTest extends GroupsTestCase {

    /** J54: the history search finds the message and opens the (dissolved) chat at it; pictures are listed apart. */
    @Test
    public void searchesTheChatHistory() {
        // The team is marked dissolved before anything opens, so the chat reached from the history
        // shows the dissolved-group notice.
        server.store.find("teams", "teamId", "team_1").addProperty("teamStatus", 2);
        // The delivered message is kept so its uuid can be matched against the intent that opens
        // the chat.
        IMMessage found = StandInImServer.deliverText("user_101", "team_1", SessionTypeEnum.Team, "最近头晕得厉害");
        StandInImServer.deliverText("user_101", "team_1", SessionTypeEnum.Team, "谢谢医生");
        // This custom message carries a jpg URL and becomes the one picture in the media list.
        StandInImServer.deliverCustom("user_101", "team_1", SessionTypeEnum.Team, "{\"url\":\"http://img/1.jpg\",\"ext\":\"jpg\"}");
        PersonalDataActivity file = MemberProfileTest.openZhang();
        click(file.findViewById(R.id.seek_char_content_rl));
        ChatRecordsActivity records = (ChatRecordsActivity) next(file);
        records.patientSearchEt.setText("头晕");
        // Only the first text contains 头晕, so the search yields one hit and 谢谢医生 is left out.
        waitFor("one hit", () -> records.historyAdapter.getData().size() == 1);
        records.patientSearchEt.setText("发烧");
        waitForText(records, "没有找到");
        // The clear icon empties the search field.
        click(records.findViewById(R.id.patient_eliminate_iv));
        assertEquals("", records.patientSearchEt.getText().toString());
        records.patientSearchEt.setText("头晕");
        // The hit must be laid out as a row before it can be clicked, so the test waits on the
        // child count.
        waitFor("the hit again", () -> records.recordRv.getChildCount() == 1);
        click(row(records.recordRv.getChildAt(0)));

        // Peeking leaves the intent in place, so getNextStartedActivity can still take it on the
        // next line.
        waitFor("chat opened", () -> shadowOf(records).peekNextStartedActivity() != null);
        Intent chat = shadowOf(records).getNextStartedActivity();
        assertEquals(PatientManagetmentTeamRecordActivity.class.getName(), chat.getComponent().getClassName());
        // The uuid extra is what positions the opened chat at the searched message.
        assertEquals(found.getUuid(), chat.getStringExtra("uuid"));
        waitForText(build(chat), "该群聊已被解散");

        click(records.imageVideoTv);
        ChatRecordsImageVideoActivity media = (ChatRecordsImageVideoActivity) next(records);
        // The adapter groups media; the test expects one group that holds one picture.
        waitFor("one picture", () -> media.adapter.getData().size() == 1
                && media.adapter.getData().get(0).getImageVideo().size() == 1);
    }

    /** J55: a chat message is filed into the sender's other patient's profile. */
    @Test
    public void filesChatContentIntoAPatientProfile() {
        // The screen is started from the main activity with the sender's account, the content type
        // and the text to file.
        EnterPatientFileActivity enter = (EnterPatientFileActivity) open(
                main -> EnterPatientFileActivity.launch(main, "user_101", "text", "空腹血糖7.8"));
        // The sender's first patient is preselected, and the name arrives asynchronously.
        waitFor("sender's first patient", () -> "张三".contentEquals(enter.patientNameTv.getText()));
        assertEquals("空腹血糖7.8", enter.contentTv.getText().toString());

        click(enter.rl);
        UserPatientListActivity patients = (UserPatientListActivity) next(enter);
        clickText(patients, "张小宝");
        assertEquals("张小宝", enter.patientNameTv.getText().toString());

        click(enter.findViewById(R.id.choice_date_rl));
        // DatePicker months count from zero, so month index 2 is stored as 03.
        find(shownDialog().getWindow().getDecorView(), DatePicker.class).updateDate(2024, 2, 5);
        tapInDialog("确定");
        click(enter.findViewById(R.id.choive_type_rl));
        click(row(findText(dialogWith("检查报告").getWindow().getDecorView(), "检查报告")));
        click(enter.barComplete);

        // 502 is the id of 张小宝, the patient picked on the list, not the preselected 张三.
        waitFor("profile saved", () -> server.store.find("patientProfiles", "patientId", 502) != null);
        JsonObject profile = server.store.find("patientProfiles", "patientId", 502);
        assertEquals("空腹血糖7.8", profile.get("content").getAsString());
        assertEquals("2024-03-05", profile.get("contentDate").getAsString());
        // The 检查报告 type picked in the dialog is stored as "2", with category 1.
        assertEquals("2", profile.get("profileType").getAsString());
        assertEquals(1, profile.get("profileCategory").getAsInt());
        waitFor("closed", enter::isFinishing);
    }

    /** J56: a user's patients, from his file; a patient opens his details. */
    @Test
    public void listsTheUsersPatients() {
        PersonalDataActivity file = MemberProfileTest.openZhang();
        click(file.findViewById(R.id.rl));
        UserPatientListActivity patients = (UserPatientListActivity) next(file);
        waitForText(patients, "张小宝");
        waitForText(patients, "最近诊断：高血压");
        clickText(patients, "张三");
        // Tapping 张三 starts the details screen with his patient id, 501, as a string extra.
        Intent details = shadowOf(patients).getNextStartedActivity();
        assertEquals(InformationActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("501", details.getStringExtra("patient_id"));
    }
}
