/*
 * Checks the doctor's one-to-one patient chats: the workbench's consulting row and list with their
 * unread counts, reading and replying, the call dialog that binds a masked number, opening a voice
 * message in the player, and the long-press menu for senders without a role code. openList waits
 * for the workbench's unread count and then opens the list from its row, and unread reads the
 * first list row's badge. Messages are put in through StandInImServer, and backend effects are
 * read through the msgReads and phoneBinds rows.
 */
package com.velderio.valmerio.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.StandInImServer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.velderio.valmerio.MainActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.home.NewHomeFragment;
import com.velderio.valmerio.im.SoundRecordingActivity;
import com.velderio.valmerio.patient.PatientConsultingActivity;
import com.velderio.valmerio.patient.im.PatientP2PActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Collections;

/** J30, J31, J36, J40: the consulting list, a one-to-one chat with 赵敏 (user_102), its call and a voice message. */
public class PatientChatTest extends ChatTestCase {

    /** The workbench's consulting row, once it counts the unread consultations, opens the list. */
    static PatientConsultingActivity openList(String unread) {
        MainActivity main = openMain(1);
        NewHomeFragment home = (NewHomeFragment) main.currentFragment;
        // The count arrives asynchronously; openList("1") waits for "1" and then expects the tip
        // 1条新消息.
        waitFor("the row's count", () -> unread.contentEquals(home.consultingServicerNumberTv.getText()));
        assertEquals(unread + "条新消息", home.consultingServicerTipTv.getText().toString());
        click(home.consultingServicerRl);
        return (PatientConsultingActivity) next(main);
    }

    static TextView unread(PatientConsultingActivity list) {
        // Reads only the first row, which must be laid out, or findViewByPosition returns null.
        return list.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.unread_number_tv);
    }

    @Test
    public void unreadCountsThenChatAndReply() {
        StandInImServer.deliverText("user_102", "doc_1", SessionTypeEnum.P2P, "医生，我的血糖偏高");
        PatientConsultingActivity list = openList("1");
        waitForText(list, "赵敏");
        assertEquals("1", unread(list).getText().toString());
        IMMessage second = StandInImServer.deliverText("user_102", "doc_1", SessionTypeEnum.P2P, "空腹8.2");
        // A message that arrives while the list is open raises the badge to 2 without reopening
        // the list.
        waitFor("unread 2", () -> "2".equals(unread(list).getText().toString()));

        click(list.recyclerView.getLayoutManager().findViewByPosition(0));
        PatientP2PActivity chat = (PatientP2PActivity) next(list);
        assertEquals("赵敏", chat.headerName.getText().toString());
        waitForText(chat, "空腹8.2");
        // The read record is checked for the second, latest message, by its server id as a string.
        waitFor("read record", () -> !rows("msgReads", r -> r.get("yxMsgIdserver").getAsString()
                .equals(String.valueOf(second.getServerId()))).isEmpty());

        send(chat, "饭后两小时再测一次");
        assertNotNull(findText(chat, "饭后两小时再测一次"));
        // After the reply, the row shows it as the last message and hides the unread badge (GONE).
        waitFor("the list shows the reply, read", () -> findText(list, "饭后两小时再测一次") != null
                && unread(list).getVisibility() == View.GONE);
    }

    /** The first consultation reaches a list opened empty, and shows once though a pull to refresh overlaps its load. */
    @Test
    public void aFirstConsultationShowsOnceInAListOpenedEmpty() {
        signInDoctor();
        // The list opens before any message exists; the message comes next, and loadRecentContacts
        // is then called while the list's own load may still run.
        PatientConsultingActivity list = launch(PatientConsultingActivity.class);
        StandInImServer.deliverText("user_102", "doc_1", SessionTypeEnum.P2P, "医生，我的血糖偏高");
        list.loadRecentContacts();
        waitForText(list, "赵敏");
        // Overlapping loads must still produce one row, not two.
        assertEquals(1, list.adapter.getData().size());
    }

    @Test
    public void callingThePatientBindsAMaskedNumber() {
        signInDoctor();
        PatientP2PActivity.launch(RuntimeEnvironment.getApplication(), "user_102", "赵敏");
        PatientP2PActivity chat = (PatientP2PActivity) started();
        click(button(chat.getWindow().getDecorView(), "电话"));
        Dialog dialog = dialogWith("138****0001");
        String number = ((TextView) dialog.findViewById(R.id.patient_phone_tv)).getText().toString();
        // Exactly one binding row holds the patient's number as secretB.
        assertEquals(1, rows("phoneBinds", b -> b.get("secretB").getAsString().equals("13900000102")).size());
        // The number the dialog shows ends with the bound secretNo of the first binding row.
        assertTrue(number.endsWith(rows("phoneBinds", b -> true).get(0).get("secretNo").getAsString()));

        click(dialog.findViewById(R.id.phone_cancel_tv));
        waitFor("unbound and closed", () -> !dialog.isShowing());
        // Cancelling unbinds, which empties the table.
        assertTrue(rows("phoneBinds", b -> true).isEmpty());
    }

    @Test
    public void aCallToAUserWithoutConsultShowsWhy() {
        signInDoctor();
        // user_103 has no consultation, so calling shows a toast and binds nothing.
        PatientP2PActivity.launch(RuntimeEnvironment.getApplication(), "user_103", "李华");
        PatientP2PActivity chat = (PatientP2PActivity) started();
        click(button(chat.getWindow().getDecorView(), "电话"));
        waitForToast("未找到该用户的咨询");
        assertTrue(rows("phoneBinds", b -> true).isEmpty());
    }

    @Test
    public void aVoiceMessageOpensThePlayer() {
        signInDoctor();
        String path = "/sdcard/records/visit.mp3";
        // A duration of 65000 ms is registered for the path, so the player shows 01:05 (65 s is 1
        // min 5 s).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(65000, 0));
        StandInImServer.deliverCustom("user_102", "doc_1", SessionTypeEnum.P2P,
                "{\"type\":8,\"data\":{\"recordsPath\":\"" + path + "\"}}");
        PatientP2PActivity.launch(RuntimeEnvironment.getApplication(), "user_102", "赵敏");
        Activity chat = started();
        waitForText(chat, "[录音]");
        // Two parents up from the label is the tappable message view.
        click((View) findText(chat, "[录音]").getParent().getParent());
        SoundRecordingActivity player = (SoundRecordingActivity) next(chat);
        assertEquals("录音回放", player.barTitle.getText().toString());

        click(player.iv);
        // The total time shows only after playback has been started by tapping the image.
        waitFor("the recording's length", () -> "01:05".equals(player.totalTimeTv.getText().toString()));
    }

    /** A message from a sender whose user info has no role code, or who has no user info here, opens the long-press menu; the consulting list shows the role's label. */
    @Test
    public void aMessageFromASenderWithoutARoleOpensTheMenu() {
        signInDoctor();
        // user_102 is registered again with an empty string argument and a role entry in its
        // extension map; that entry gives the list's (患者) label.
        StandInImServer.registerAccount("user_102", "im-user-102", "赵敏", "", Collections.singletonMap("role", "患者"));
        StandInImServer.deliverText("user_102", "doc_1", SessionTypeEnum.P2P, "医生，我的血糖偏高");
        PatientP2PActivity.launch(RuntimeEnvironment.getApplication(), "user_102", "赵敏");
        longPress(started(), "医生，我的血糖偏高");
        shownDialog().dismiss();

        // user_999 has no registered user info at all, which is the second case the long press
        // must handle.
        StandInImServer.deliverText("user_999", "doc_1", SessionTypeEnum.P2P, "我是新来的患者");
        PatientP2PActivity.launch(RuntimeEnvironment.getApplication(), "user_999", "新患者");
        longPress(started(), "我是新来的患者");
        shownDialog();
        // The consulting list shows the role label in parentheses.
        waitForText(launch(PatientConsultingActivity.class), "(患者)");
    }
}
