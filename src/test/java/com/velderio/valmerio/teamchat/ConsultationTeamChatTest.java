/*
 * Runs the consultation team chat of reception 1, opened through TeamChats.consultationChat with a
 * time argument in seconds. The tests check the header, status and voice-room bar, joining a room,
 * and opening the arranged data from the float button and from an inquiry message. Others cover
 * sending a complaint, saving a common phrase, quoting a message and calling the patient. Messages
 * are delivered into the IM before the chat opens so they are part of its history, and the test
 * server's store is read to confirm each outcome.
 */
package com.velderio.valmerio.teamchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.StandInImServer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.velderio.valmerio.AppTestCase;
import com.velderio.valmerio.R;
import com.velderio.valmerio.im.AudioVideoRoomActivity;
import com.velderio.valmerio.im.MyTeamMessageActivity;
import com.velderio.valmerio.main.MainScreenTestCase;
import com.velderio.valmerio.mine.ComplainActivity;
import com.velderio.valmerio.patient.DataArrangementActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import util.SpHelper;

/** J25 (with the data screens it opens), J33, J36, J37: the consultation team chat of reception 1 (team_recept_1). */
public class ConsultationTeamChatTest extends AppTestCase {

    @Test
    public void showsStatusMembersAndVoiceRoomThenArrangesTheData() {
        // An appointment an hour ahead (now in seconds plus 3600) leaves the status at 未开始.
        MyTeamMessageActivity chat = TeamChats.consultationChat(System.currentTimeMillis() / 1000 + 3600);
        waitForText(chat, "参与人员：共3人");
        assertEquals("张三的问诊", chat.headerName.getText().toString());
        assertEquals("未开始", chat.startStatusTv.getText().toString());
        // The team is removed while the chat is open (the IM stand-in has no dismissal, so its UIKit observable is told).
        NimUIKit.getTeamChangedObservable().notifyTeamRemove(NimUIKit.getTeamProvider().getTeamById("team_recept_1"));
        // The bar shows from the start; the room's state comes with the request.
        waitFor("voice room bar", () -> chat.roomOnByBizEntity != null && chat.rl5.getVisibility() == View.VISIBLE);

        // The form is not arranged yet, so ending the appointment opens the arrangement screen.
        click(chat.findViewById(R.id.float_ll));
        // The float button must open DataArrangementActivity, which shows the form's chief
        // complaint.
        Activity arrange = nextWhenStarted(chat);
        assertTrue(arrange instanceof DataArrangementActivity);
        waitForText(arrange, "头晕三天");
    }

    /** A room id is kept from an earlier call, and the room's call starts after the chat loaded. */
    @Test
    public void joinsAVoiceRoomThatOpenedAfterTheChatLoaded() {
        MainScreenTestCase.grantCallPermissions();
        // A room id is stored under audio_video_room_id, as if it had been kept from an earlier
        // call.
        SpHelper.getInstance().putString("audio_video_room_id", "3001");
        // The doctor is the first member of the first room row; with isIn 0 the bar must be gone
        // once the chat loads.
        JsonObject doctor = server.store.table("rooms").get(0).getAsJsonObject().getAsJsonArray("members").get(0).getAsJsonObject();
        doctor.addProperty("isIn", 0);
        MyTeamMessageActivity chat = TeamChats.consultationChat(0);
        waitFor("no call in the room", () -> chat.rl5.getVisibility() == View.GONE);
        // The doctor is marked as in only after the chat has loaded, so it is the join click that
        // must find the room's call.
        doctor.addProperty("isIn", 1);
        click(chat.findViewById(R.id.join_room_ll));
        waitFor("the room screen", () -> shadowOf(chat).peekNextStartedActivity() != null);
        Intent room = shadowOf(chat).getNextStartedActivity();
        assertEquals(AudioVideoRoomActivity.class.getName(), room.getComponent().getClassName());
        // The room screen receives the room's channel id.
        assertEquals("ch_recept_1", room.getStringExtra("channelId"));
    }

    @Test
    public void inquiryMessageOpensTheArrangedDataReadOnly() {
        // A type 7 message with isAfterArchive 0 is delivered before the chat opens, so it is in
        // the history the chat loads.
        StandInImServer.deliverCustom("assis_2", "team_recept_1", SessionTypeEnum.Team,
                "{\"type\":7,\"data\":{\"receptId\":1,\"isAfterArchive\":0}}");
        MyTeamMessageActivity chat = TeamChats.consultationChat(0);
        waitForText(chat, "患者问诊信息");
        tap(chat.getWindow().getDecorView(), "患者问诊信息");
        // nextResolved returns the screen that the tapped message started.
        Activity arrange = TeamChats.nextResolved(chat);
        assertTrue(arrange instanceof DataArrangementActivity);
        waitForText(arrange, "头晕三天");
        // Opened from the message, the data is read-only, so the save button is gone.
        assertEquals(View.GONE, arrange.findViewById(R.id.save_bt).getVisibility());
    }

    @Test
    public void complaintIsSentWithTheConsultation() {
        MyTeamMessageActivity chat = TeamChats.consultationChat(0);
        tap(chat, "反馈");
        ComplainActivity complain = (ComplainActivity) next(chat);
        complain.contentTv.setText("医生回复太慢");
        click(complain.commintBt);
        waitFor("complaint saved", () -> server.store.table("feedbacks").size() == 1);
        JsonObject row = server.store.table("feedbacks").get(0).getAsJsonObject();
        assertEquals("医生回复太慢", row.get("feedback").getAsString());
        // The stored complaint carries receptId 20001 together with the typed text.
        assertEquals(20001, row.get("receptId").getAsInt());
        waitFor("screen closed", complain::isFinishing);
    }

    @Test
    public void longPressAddsTheMessageToCommonPhrases() {
        StandInImServer.deliverText("user_101", "team_recept_1", SessionTypeEnum.Team, "最近血压一直偏高");
        MyTeamMessageActivity chat = TeamChats.consultationChat(0);
        // Long-pressing the message opens its menu dialog, and the common-phrases item saves the
        // text on the server.
        longPress(chat, "最近血压一直偏高");
        shownDialog();
        TeamChats.clickInDialog(R.id.long_common_phrases_ll);
        // Exactly one stored phrase must match, so the item adds the text once.
        waitFor("phrase saved", () -> server.store.rows("commonPhrases",
                p -> p.get("phraseText").getAsString().equals("最近血压一直偏高")).size() == 1);
    }

    @Test
    public void quoteFromTheMenuIsSentAsAQuoteMessage() {
        StandInImServer.deliverText("user_101", "team_recept_1", SessionTypeEnum.Team, "需要空腹吗");
        MyTeamMessageActivity chat = TeamChats.consultationChat(0);
        longPress(chat, "需要空腹吗");
        shownDialog();
        TeamChats.clickInDialog(R.id.long_quote_ll);
        // The reply text is set after quote is chosen and then sent with the chat's send button.
        chat.messageFragment.setMessageEditText("需要，早上八点前抽血");
        tap(chat, "发送");
        // The sent message is the last one in the IM's list; its attachment must contain 10000 and
        // the quoted text.
        IMMessage sent = StandInImServer.allMessages().get(StandInImServer.allMessages().size() - 1);
        assertEquals("doc_1", sent.getFromAccount());
        assertTrue(sent.getAttachStr(), sent.getAttachStr().contains("10000") && sent.getAttachStr().contains("需要空腹吗"));
    }

    @Test
    public void callingThePatientShowsTheMaskedNumberAndCancelUnbinds() {
        MyTeamMessageActivity chat = TeamChats.consultationChat(0);
        tap(chat, "呼叫患者");
        // The test waits until the latest dialog is the call dialog, recognised by its patient
        // number view.
        waitFor("call dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.patient_phone_tv) != null);
        String shown = ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.patient_phone_tv)).getText().toString();
        // The shown number starts with +86, and one bind row exists until cancel removes it.
        assertTrue(shown, shown.startsWith("+86"));
        assertEquals(1, server.store.table("phoneBinds").size());
        TeamChats.clickInDialog(R.id.phone_cancel_tv);
        waitFor("number released", () -> server.store.table("phoneBinds").size() == 0);
    }
}
