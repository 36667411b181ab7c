/*
 * Drives the private-doctor team chat for service S0001, covering its remaining service time, its
 * voice room, the ended state and sharing science videos. openChat takes the service's end time;
 * the default end lies 50 hours ahead, and the ended-service test passes a time one hour back.
 * Each test signs in, launches the chat and works on the started activity.
 */
package com.velderio.valmerio.teamchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.velderio.valmerio.AppTestCase;
import com.velderio.valmerio.R;
import com.velderio.valmerio.im.AudioVideoRoomActivity;
import com.velderio.valmerio.im.PrivateDoctorTeamActivity;
import com.velderio.valmerio.main.MainScreenTestCase;
import com.velderio.valmerio.patientmanagement.ShareZalleLiaActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J26 and J41: the private-doctor team chat of service S0001, and sharing science videos into it. */
public class PrivateDoctorTeamChatTest extends AppTestCase {

    static PrivateDoctorTeamActivity openChat() {
        // 50 * 3600_000L is 180,000,000 ms, which is 2 days and 2 hours, and the time-left line
        // shows it as 2 days.
        return openChat(System.currentTimeMillis() + 50 * 3600_000L);
    }

    static PrivateDoctorTeamActivity openChat(long serverEndTime) {
        signInDoctor();
        // The argument 101 is the member uid that the room test expects as formUid.
        PrivateDoctorTeamActivity.launch(RuntimeEnvironment.getApplication(), "team_private_1", "张三", 501, "S0001",
                serverEndTime, 1, 1, 2, 20001, 101, 1, "doc_1", "user_101", 2);
        return (PrivateDoctorTeamActivity) started();
    }

    @Test
    public void showsTheServiceTimeLeftAndTheMembers() {
        PrivateDoctorTeamActivity chat = openChat();
        // The member count and the time left both come in after load, so the test waits for them.
        waitForText(chat, "参与人员：共3人");
        waitForText(chat, "剩余服务时长：2天");
        assertEquals("张三", chat.headerName.getText().toString());
    }

    /** The service's open voice room is joined on the room's channel, as the member the chat was opened for. */
    @Test
    public void joinsTheOpenVoiceRoom() {
        // Permissions are granted up front, so that joining the room does not stop at a permission
        // request.
        MainScreenTestCase.grantCallPermissions();
        PrivateDoctorTeamActivity chat = openChat();
        click(chat.findViewById(R.id.join_room_ll));
        waitFor("the room screen", () -> shadowOf(chat).peekNextStartedActivity() != null);
        Intent room = shadowOf(chat).getNextStartedActivity();
        assertEquals(AudioVideoRoomActivity.class.getName(), room.getComponent().getClassName());
        // The room screen gets ch_recept_1 as its channel, and 101 is the member uid passed to
        // launch.
        assertEquals("ch_recept_1", room.getStringExtra("channelId"));
        assertEquals(101, room.getLongExtra("formUid", 0));
    }

    @Test
    public void endedServiceTakesNoMessages() {
        // An end time one hour in the past makes the service ended from the start.
        PrivateDoctorTeamActivity chat = openChat(System.currentTimeMillis() - 3600_000L);
        assertEquals("服务已结束", chat.startStatusTv.getText().toString());
        // An ended service shows no send button.
        assertNull(findText(chat, "发送"));
    }

    @Test
    public void sharesAChosenScienceVideoIntoTheTeam() {
        PrivateDoctorTeamActivity chat = openChat();
        tap(chat, "科普分享");
        Activity share = next(chat);
        assertTrue(share instanceof ShareZalleLiaActivity);
        // The video list loads from the server, and a row's choice view appears only once it has.
        waitFor("videos", () -> share.findViewById(R.id.choice_iv) != null);
        click(share.findViewById(R.id.choice_iv));
        click(share.findViewById(R.id.send_bt));
        // The share is written to psShares; the wait ends once exactly one row is there.
        waitFor("shared", () -> server.store.table("psShares").size() == 1);
        JsonObject row = server.store.table("psShares").get(0).getAsJsonObject();
        assertEquals("team_private_1", row.get("teamId").getAsString());
        waitFor("share screen closed", share::isFinishing);
        // After the share screen closes, the chat shows the shared video's label.
        waitForText(chat, "【科普视频】");
    }
}
