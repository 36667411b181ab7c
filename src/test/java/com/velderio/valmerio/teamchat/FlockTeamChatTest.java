/*
 * Drives the patients' group chat through its screens, as a signed-in doctor would. Each test
 * calls openChat, which signs in, launches the chat for team_flock_1 and returns the started
 * activity. Tests that need a message already in the history deliver it through the IM server
 * class before opening the chat, so the message is there when the chat loads. The three quote
 * constants are type-10000 custom messages whose data carries the reply text and, under ori, the
 * quoted original. Screens a view starts with the application's context are reached through
 * TeamChats.nextResolved.
 */
package com.velderio.valmerio.teamchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.provider.MediaStore;
import android.view.View;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.StandInImServer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.velderio.valmerio.AppTestCase;
import com.velderio.valmerio.R;
import com.velderio.valmerio.im.FlockTeamChatActivity;
import com.velderio.valmerio.im.activity.EditNoticeActivity;
import com.velderio.valmerio.login.SessionExpiryTest;
import com.velderio.valmerio.patientmanagement.FlockNoticeActivity;
import com.velderio.valmerio.patientmanagement.ForwardTeamListActivity;
import com.velderio.valmerio.patientmanagement.QuoteTextClickActivity;
import com.velderio.valmerio.patientmanagement.qute.ImageViewLookBigActivity;
import com.velderio.valmerio.patientmanagement.qute.QuoteVideoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J28, J34 (with the expanded editor), J38, J39: the patients' group chat F0001 (team_flock_1), as the patients tab opens it. */
public class FlockTeamChatTest extends AppTestCase {
    /**
     * A quote of a text message: the original's words sit in ori.textMsg, and the tests look for
     * those words in the chat.
     */
    static final String QUOTE_TEXT = "{\"type\":10000,\"data\":{\"msg\":\"我也是这样\",\"ori\":{\"type\":\"TEXT\","
            + "\"fromAccid\":\"user_102\",\"textMsg\":\"饭后血糖偏高怎么办\"}}}";
    /**
     * A quote of a picture: attachMsg gives a relative url, an extension and a 10 by 10 size; the
     * forward test expects this exact url on the stored share row.
     */
    static final String QUOTE_PICTURE = "{\"type\":10000,\"data\":{\"msg\":\"看这张化验单\",\"ori\":{\"type\":\"PICTURE\","
            + "\"fromAccid\":\"user_102\",\"attachMsg\":{\"url\":\"files/report.jpg\",\"ext\":\"jpg\",\"w\":10,\"h\":10}}}}";
    /**
     * A quote of a video: attachMsg gives a relative url and a duration of 5000.
     */
    static final String QUOTE_VIDEO = "{\"type\":10000,\"data\":{\"msg\":\"看这段视频\",\"ori\":{\"type\":\"VIDEO\","
            + "\"fromAccid\":\"user_102\",\"attachMsg\":{\"url\":\"files/walk.mp4\",\"ext\":\"mp4\",\"dur\":5000}}}}";

    /**
     * Opens the chat with the notice time set to now, so the notice counts as fresh and its bar
     * shows.
     */
    static FlockTeamChatActivity openChat() {
        return openChat(System.currentTimeMillis());
    }

    /** The chat, with the group notice set at the given time. */
    static FlockTeamChatActivity openChat(long announcementTime) {
        // The launch needs a signed-in doctor, so signing in has to come before it.
        signInDoctor();
        // The last argument is the notice time; the notice-age test passes a time 48 hours back,
        // while the other tests pass now.
        FlockTeamChatActivity.launch(RuntimeEnvironment.getApplication(), "team_flock_1", "糖尿病患者交流群", "F0001",
                "doc_1", 1, "assis_2", 2, 1, false, "", announcementTime);
        // The cast holds because launch starts FlockTeamChatActivity.
        return (FlockTeamChatActivity) started();
    }

    @Test
    public void showsMembersAndNoticeAndOpensTheNoticeForEditing() {
        FlockTeamChatActivity chat = openChat();
        // "(4)" is the member count in the header; waiting for it means the member list has
        // loaded.
        waitForText(chat, "(4)");
        assertEquals("糖尿病患者交流群", chat.headerName.getText().toString());
        waitForText(chat, "本周三下午两点线上义诊");
        // Tapping the notice bar opens the editor, which shows the current notice text; its
        // complete button then leads to the notice screen.
        click(chat.teamNoticeRl);
        Activity notice = next(chat);
        assertTrue(notice instanceof EditNoticeActivity);
        assertTrue(findText(notice, "本周三下午两点线上义诊") != null);
        click(notice.findViewById(R.id.bar_complete));
        assertTrue(next(notice) instanceof FlockNoticeActivity);
    }

    @Test
    public void aNoticeOlderThanADayShowsNoNoticeBar() {
        // 48 * 3600_000L is 172,800,000 ms, which is two days, so the notice is past the one-day
        // limit and its bar must be GONE.
        FlockTeamChatActivity chat = openChat(System.currentTimeMillis() - 48 * 3600_000L);
        // The member count is awaited first so that the bar's visibility is read after the chat
        // has loaded.
        waitForText(chat, "(4)");
        assertEquals(View.GONE, chat.teamNoticeRl.getVisibility());
    }

    @Test
    public void aRevokedMessageLeavesANote() {
        FlockTeamChatActivity chat = openChat();
        // The text is put straight into the input, so that the send button has something to send.
        chat.messageFragment.setMessageEditText("明天上午复查");
        tap(chat, "发送");
        longPress(chat, "明天上午复查");
        // The first tap picks revoke from the long-press menu, and the second confirms it in the
        // dialog that follows.
        tapInDialog("撤回");
        tapInDialog("撤回");
        waitForText(chat, "你撤回了一条消息");
        // The revoked text must be gone from the chat, with only the revoke note left in its
        // place.
        assertNull(findText(chat, "明天上午复查"));
    }

    @Test
    public void typingAtListsTheOtherMembersAndInsertsTheChosenOne() {
        FlockTeamChatActivity chat = openChat();
        chat.messageFragment.setMessageEditText("@");
        // Typing "@" opens the member picker as a dialog; the wait ends when the latest dialog
        // lists a member name.
        waitFor("member picker", () -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "赵阿姨") != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker has to leave this one member name out.
        assertTrue(findText(picker.getWindow().getDecorView(), "李明") == null);
        tap(picker.getWindow().getDecorView(), "王助理");
        waitForText(chat, "王助理");

        // The expanded editor gets the typed text and hands the edited text back.
        tap(chat, "展开");
        // The expanded editor is the latest dialog, and its content_et should hold the text typed
        // so far, with the chosen name in it.
        android.widget.EditText expanded = ShadowDialog.getLatestDialog().findViewById(R.id.content_et);
        assertTrue(expanded.getText().toString(), expanded.getText().toString().contains("王助理"));
        expanded.setText("请大家按时复查");
        // The retract button closes the editor and hands its text back to the chat input, where
        // the next line finds it.
        TeamChats.clickInDialog(R.id.retract_iv);
        waitForText(chat, "请大家按时复查");
    }

    /** J07 in the chat: a request answered with an expired session opens the login screen. */
    @Test
    public void anExpiredSessionOpensTheLoginScreen() {
        FlockTeamChatActivity chat = openChat();
        waitForText(chat, "(4)");
        // Clearing the server's sessions makes the next request fail as expired; typing "@" sends
        // the member request that meets this.
        server.store.sessions.clear();
        chat.messageFragment.setMessageEditText("@");
        SessionExpiryTest.assertBackAtLogin(shadowOf(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void tappingAQuoteWithoutItsOriginalOpensNothing() {
        // The quote has no ori, so it has no original to open; it is delivered before the chat
        // opens so that it is in the history.
        StandInImServer.deliverCustom("user_101", "team_flock_1", SessionTypeEnum.Team, "{\"type\":10000,\"data\":{\"msg\":\"没有原文\"}}");
        FlockTeamChatActivity chat = openChat();
        waitForText(chat, "没有原文");
        click(chat.findViewById(R.id.quote_name_tv));
        // Nothing may have been started from the chat.
        assertNull(shadowOf(chat).getNextStartedActivity());
    }

    @Test
    public void quotedTextOpensInTheTextViewer() {
        StandInImServer.deliverCustom("user_101", "team_flock_1", SessionTypeEnum.Team, QUOTE_TEXT);
        FlockTeamChatActivity chat = openChat();
        waitForText(chat, "饭后血糖偏高怎么办");
        // Tapping the quoted original's text is what opens the viewer.
        tap(chat.getWindow().getDecorView(), "饭后血糖偏高怎么办");
        // The viewer may be started from the application context instead of the activity, so
        // nextResolved checks both.
        Activity viewer = TeamChats.nextResolved(chat);
        assertTrue(viewer instanceof QuoteTextClickActivity);
        // The viewer shows exactly the ori.textMsg of QUOTE_TEXT.
        assertEquals("饭后血糖偏高怎么办", ((QuoteTextClickActivity) viewer).quoteContentTv.getText().toString());
    }

    @Test
    public void quotedPictureIsForwardedToAChosenGroup() {
        StandInImServer.deliverCustom("user_101", "team_flock_1", SessionTypeEnum.Team, QUOTE_PICTURE);
        FlockTeamChatActivity chat = openChat();
        waitForText(chat, "看这张化验单");
        // image_video_rl is the quoted picture's area, and tapping it opens the big-picture
        // screen.
        click(chat.findViewById(R.id.image_video_rl));
        Activity picture = TeamChats.nextResolved(chat);
        assertTrue(picture instanceof ImageViewLookBigActivity);
        click(picture.findViewById(R.id.share_iv));
        ForwardTeamListActivity forward = (ForwardTeamListActivity) next(picture);
        waitForText(forward, "糖尿病患者交流群");
        // Choosing the group in the forward list and then pressing complete sends the share.
        tap(forward.recyclerView, "糖尿病患者交流群");
        click(forward.barComplete);
        // The share is written to the chatShares table; the wait ends once exactly one row is
        // there.
        waitFor("forwarded", () -> server.store.table("chatShares").size() == 1);
        JsonObject row = server.store.table("chatShares").get(0).getAsJsonObject();
        assertEquals("team_flock_1", row.get("teamId").getAsString());
        // The forwarded attachment keeps the quote's url unchanged.
        assertEquals("files/report.jpg", row.getAsJsonObject("attach").get("url").getAsString());
        // The forward list closes itself after the share.
        waitFor("list closed", forward::isFinishing);
    }

    /** J38: a quoted video plays in its own screen, which leaves no empty row in the device's videos once closed. */
    @Test
    public void quotedVideoPlaysAndLeavesNoEmptyMediaRow() {
        StandInImServer.deliverCustom("user_101", "team_flock_1", SessionTypeEnum.Team, QUOTE_VIDEO);
        FlockTeamChatActivity chat = openChat();
        waitForText(chat, "看这段视频");
        click(chat.findViewById(R.id.image_video_rl));
        Activity video = TeamChats.nextResolved(chat);
        assertTrue(video instanceof QuoteVideoActivity);
        // finish_iv closes the video screen.
        click(video.findViewById(R.id.finish_iv));
        // Stopping the app first lets any cleanup run before the device's video rows are counted.
        stopApp();
        // A count of 0 means that playing the quote left no row behind in the device's external
        // videos.
        assertEquals(0, RuntimeEnvironment.getApplication().getContentResolver()
                .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null).getCount());
    }

    /** J38: a picture that came by IM, at a web address, is saved on the device. */
    @Test
    public void quotedPictureFromTheWebIsSaved() {
        // The server saves the bytes and returns a path, and prefixing the base url turns that
        // path into a web address.
        String url = server.baseUrl() + server.store.saveFile("report.jpg", new byte[]{1, 2, 3});
        // The quote's relative url is swapped for the web address, so the picture has to be
        // downloaded from the server.
        StandInImServer.deliverCustom("user_101", "team_flock_1", SessionTypeEnum.Team, QUOTE_PICTURE.replace("files/report.jpg", url));
        FlockTeamChatActivity chat = openChat();
        waitForText(chat, "看这张化验单");
        click(chat.findViewById(R.id.image_video_rl));
        Activity picture = TeamChats.nextResolved(chat);
        // download_iv saves the picture; the success toast is the proof that it was saved.
        click(picture.findViewById(R.id.download_iv));
        waitForToast("已保存到相册");
    }
}
