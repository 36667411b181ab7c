/*
 * Checks reception 1's consultation chat against the backend: patient messages and replies in its
 * team session, unread counts and read records, accepting with tomorrow as the time, refusing with
 * a reason, ending a recommendation, and the waiting list on the workbench. openChat opens the
 * chat as the home list would, pickTomorrow drives the time dialog that accepting shows, and
 * recept reads a reception row from the server store. Each test acts on screen and then reads
 * these rows to confirm the state was kept. Messages come in through StandInImServer, and
 * allMessages lists them in the order they were sent.
 */
package com.velderio.valmerio.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StandInImServer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.velderio.valmerio.doctor.RefuseReasonActivity;
import com.velderio.valmerio.home.InquiriesActivity;
import com.velderio.valmerio.home.NewHomeFragment;
import com.velderio.valmerio.im.MyP2PActivity;
import com.velderio.valmerio.im.MyP2PReceiveActivity;
import com.velderio.valmerio.im.MyTeamMessageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import util.SpHelper;

/** J22-J24: the pre-reception consultation chat of reception 1, whose patient is 张三 (user_101). */
public class ConsultationChatTest extends ChatTestCase {
    /**
     * The team session id of reception 1, which the patient's messages and the doctor's replies
     * share.
     */
    static final String TEAM = "team_recept_1";

    /** Opens the chat the way the home page's consultation list does for a status-2 reception. */
    static MyP2PActivity openChat() {
        // Stored before the launch, so the flag is already set when the chat is created.
        SpHelper.getInstance().putBoolean("is_team_and_toaccid", true);
        MyP2PActivity.launchWithReceptDetails(RuntimeEnvironment.getApplication(), TEAM, "张三", false, "501", "2",
                "1", "1", 4, 1, 1, 100);
        // started() gives the activity the launch opened; the cast fails if it is not the chat.
        return (MyP2PActivity) started();
    }

    static JsonObject recept(int id) {
        // Finds the recepts row by id; tests read its status, times and flags after acting on
        // screen.
        return server.store.find("recepts", "id", id);
    }

    /** Confirms the time picker after moving its date to tomorrow. */
    static void pickTomorrow() {
        // A dialog must already be showing, which the 接诊 flow brings up.
        Dialog picker = shownDialog();
        DatePicker date = find(root(picker), DatePicker.class);
        Calendar tomorrow = Calendar.getInstance();
        // Calendar.add rolls over month and year, e.g. 31 Dec becomes 1 Jan of the next year.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // MONTH is zero-based and updateDate takes the same zero-based month, so the value passes
        // unchanged; the time of day stays, so the start is about a day ahead.
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        click(button(root(picker), "确定"));
    }

    @Test
    public void patientMessageReplyReadAndReceptionTime() {
        signInDoctor();
        // idle lets the message reach the unread counter before the count is read, which makes the
        // total 1.
        StandInImServer.deliverText("user_101", TEAM, SessionTypeEnum.Team, "医生您好，我最近总是头晕");
        idle();
        MsgService msgService = NIMClient.getService(MsgService.class);
        assertEquals(1, msgService.getTotalUnreadCount());

        MyP2PActivity chat = openChat();
        assertEquals("信息收集", chat.headerName.getText().toString());
        waitForText(chat, "医生您好，我最近总是头晕");
        // Showing the session marks it read, so the total drops to 0.
        assertEquals(0, msgService.getTotalUnreadCount());

        send(chat, "请问头晕多久了？");
        assertNotNull(findText(chat, "请问头晕多久了？"));
        // Index 0 is the patient's message and index 1 is the reply just sent.
        IMMessage reply = StandInImServer.allMessages().get(1);
        assertEquals("doc_1", reply.getFromAccount());
        assertEquals(TEAM, reply.getSessionId());

        // A message arriving while the chat is open is shown, stays read, and is reported read.
        IMMessage next = StandInImServer.deliverText("user_101", TEAM, SessionTypeEnum.Team, "三天了");
        waitForText(chat, "三天了");
        assertEquals(0, msgService.getTotalUnreadCount());
        // The read record is keyed by the message's server id as a string.
        waitFor("read record", () -> !rows("msgReads", r -> r.get("yxMsgIdserver").getAsString()
                .equals(String.valueOf(next.getServerId()))).isEmpty());

        // Reception: confirm the data is arranged, then pick tomorrow at this time.
        click(button(chat.getWindow().getDecorView(), "接诊"));
        click(button(root(shownDialog()), "已整理完成"));
        pickTomorrow();
        // Accepting opens the team chat and finishes the consultation chat; the reception keeps
        // status 2 and gets a start time after now.
        Activity team = nextWhenStarted(chat);
        assertEquals("未开始", ((MyTeamMessageActivity) team).startStatusTv.getText().toString());
        assertTrue(chat.isFinishing());
        assertEquals(2, recept(1).get("status").getAsInt());
        assertTrue(recept(1).get("inquiryStartTime").getAsLong() > System.currentTimeMillis());
    }

    /** Opens the workbench's 待接诊 list once the workbench counts it, and taps 赵敏's consultation there. */
    static InquiriesActivity tapWaiting(NewHomeFragment home) {
        // Waiting for the count 1 makes sure the workbench has loaded before its row is tapped;
        // contentEquals compares the CharSequence text.
        waitFor("the waiting count", () -> "1".contentEquals(home.tobeReceivedNumberTv.getText()));
        click(home.toBeReceivedRl);
        InquiriesActivity inquiries = (InquiriesActivity) next(home.getActivity());
        waitForText(inquiries, "赵敏");
        // row() turns the found text into the clickable list row.
        click(row(findText(inquiries, "赵敏")));
        return inquiries;
    }

    /** J15/J22: accepted from the waiting list, 赵敏's consultation moves to 未开始 and the workbench counts follow. */
    @Test
    public void anAcceptedConsultationLeavesTheWaitingList() {
        // openMain(1) opens the main screen for account 1, whose current fragment is the home
        // page.
        NewHomeFragment home = (NewHomeFragment) openMain(1).currentFragment;
        InquiriesActivity inquiries = tapWaiting(home);
        MyP2PActivity chat = (MyP2PActivity) nextWhenStarted(inquiries);
        click(button(chat.getWindow().getDecorView(), "接诊"));
        click(button(root(shownDialog()), "已整理完成"));
        pickTomorrow();
        nextWhenStarted(chat);
        // The pager holds the waiting page and, beside it, the not-started one.
        View waiting = inquiries.viewPager.getChildAt(InquiriesActivity.TAB_WAIT_RECEPT);
        View notStarted = inquiries.viewPager.getChildAt(InquiriesActivity.TAB_NOT_STARTED);
        // The patient must leave the waiting page and appear on the not-started page.
        waitFor("赵敏 under 未开始", () -> findText(waiting, "赵敏") == null && findText(notStarted, "赵敏") != null);
        waitFor("the workbench count", () -> "0".contentEquals(home.tobeReceivedNumberTv.getText()));
        // "--" is the count before it is filled, so a different value means the not-started count
        // loaded.
        assertFalse("--".contentEquals(home.notStartedNumberTv.getText()));
    }

    @Test
    public void aRefusedConsultationLeavesTheWaitingList() {
        NewHomeFragment home = (NewHomeFragment) openMain(1).currentFragment;
        InquiriesActivity inquiries = tapWaiting(home);
        MyP2PActivity chat = (MyP2PActivity) nextWhenStarted(inquiries);
        // Refusing from a chat reached through the waiting list also empties that list and its
        // count.
        click(button(chat.getWindow().getDecorView(), "拒绝"));
        RefuseReasonActivity refuse = (RefuseReasonActivity) next(chat);
        click(refuse.complicatedConditionCb);
        click(refuse.commintBt);
        View waiting = inquiries.viewPager.getChildAt(InquiriesActivity.TAB_WAIT_RECEPT);
        waitFor("the waiting list empties", () -> findText(waiting, "赵敏") == null);
        waitFor("the workbench count", () -> "0".contentEquals(home.tobeReceivedNumberTv.getText()));
    }

    @Test
    public void inquiryChatAcceptsTheConsultation() {
        signInDoctor();
        StandInImServer.deliverText("user_101", TEAM, SessionTypeEnum.Team, "想预约明天的问诊");
        MyP2PActivity chat = openChat();
        // openInquiryChat(1) opens the receiving chat for reception 1.
        chat.openInquiryChat(1);
        MyP2PReceiveActivity receive = (MyP2PReceiveActivity) nextWhenStarted(chat);
        assertEquals("信息收集", receive.headerName.getText().toString());
        waitForText(receive, "想预约明天的问诊");

        click(button(receive.getWindow().getDecorView(), "接诊"));
        // Here the time picker follows 接诊 directly, with no 已整理完成 dialog before it.
        pickTomorrow();
        assertTrue(nextWhenStarted(receive) instanceof MyTeamMessageActivity);
        assertTrue(recept(1).get("inquiryStartTime").getAsLong() > System.currentTimeMillis());
    }

    @Test
    public void refusingNeedsAReasonAndClosesTheChat() {
        signInDoctor();
        MyP2PActivity chat = openChat();
        click(button(chat.getWindow().getDecorView(), "拒绝"));
        RefuseReasonActivity refuse = (RefuseReasonActivity) next(chat);

        // Submitting with no reason chosen shows a toast and keeps the screen.
        click(refuse.commintBt);
        assertEquals("请选择拒诊原因", ShadowToast.getTextOfLatestToast());
        click(refuse.otherCb);
        assertEquals(View.VISIBLE, refuse.reasonEt.getVisibility());
        // With 其他 checked, an empty reason field is refused as well.
        click(refuse.commintBt);
        assertEquals("请输入拒诊原因", ShadowToast.getTextOfLatestToast());
        click(refuse.complicatedConditionCb);
        // The reasons are exclusive: choosing a preset one unchecks 其他.
        assertFalse(refuse.otherCb.isChecked());

        click(refuse.commintBt);
        waitFor("the chat closes", chat::isFinishing);
        assertTrue(refuse.isFinishing());
        // A refusal sets status 6 and stores the preset reason's text.
        assertEquals(6, recept(1).get("status").getAsInt());
        assertEquals("病情复杂，建议线下就诊", recept(1).get("refuseReason").getAsString());
    }

    @Test
    public void recommendationEndsOnceTheInquiryFormIsArranged() {
        signInDoctor();
        // Opened with patient details, the chat is in recommendation mode and shows 结束推荐.
        MyP2PActivity.launchWithPatientDetails(RuntimeEnvironment.getApplication(), TEAM, "张三", false, "501", 1, 4, 1, 100, 1);
        MyP2PActivity chat = (MyP2PActivity) started();
        assertEquals("推荐医生", chat.headerName.getText().toString());
        assertEquals(View.VISIBLE, chat.endRecommendedBt.getVisibility());

        tap(chat, "结束推荐");
        // The request is answered on this thread, so the server's false answer is already back
        // when the next lines check that nothing closed.
        answeredAtOnce(() -> click(button(root(shownDialog()), "确认")));
        // The inquiry form is not arranged yet: the server answers false and the chat stays.
        assertFalse(chat.isFinishing());
        assertFalse(recept(1).get("recommendEnded").getAsBoolean());

        // Archiving the inquiry form in the store is what lets the second try succeed.
        server.store.find("inquiryForms", "receptId", 1).addProperty("archived", true);
        click(chat.endRecommendedBt);
        click(button(root(shownDialog()), "确认"));
        waitFor("the chat closes", chat::isFinishing);
        assertTrue(recept(1).get("recommendEnded").getAsBoolean());
    }

    @Test
    public void aConsultationInProgressCannotBeRefused() {
        signIn(1);
        // Reception 3 is already in progress (status 3), so the server refuses, the screen stays
        // and the status is unchanged.
        RefuseReasonActivity.start(RuntimeEnvironment.getApplication(), 3);
        RefuseReasonActivity refuse = (RefuseReasonActivity) started();
        click(refuse.notInScopeCb);
        click(refuse.commintBt);
        waitForToast("该问诊已接诊，不能拒诊");
        assertFalse(refuse.isFinishing());
        assertEquals(3, recept(3).get("status").getAsInt());
    }
}
