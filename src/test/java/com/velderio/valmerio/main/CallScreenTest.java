package com.velderio.valmerio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.netease.nimlib.sdk.StandInImServer;
import com.velderio.valmerio.MainActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.im.AudioVideoRoomActivity;
import com.velderio.valmerio.im.service.VideoWindowService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import util.SpHelper;

/** J12 and J13: the call screen's controls and its floating window. */
public class CallScreenTest extends MainScreenTestCase {

    /** Answers the consultation invite and returns the call screen and its channel. */
    static AudioVideoRoomActivity answer(String[] channel) {
        grantCallPermissions();
        MainActivity main = openMain(2);
        channel[0] = inviteToConsultation(main);
        waitFor("members of the consultation", () -> main.batchInfoList != null);
        click(main.callDialog.findViewById(R.id.im_video_answer_ll));
        AudioVideoRoomActivity room = (AudioVideoRoomActivity) nextWhenStarted(main);
        idle();
        return room;
    }

    /** J12: the panels follow the members; microphone, camera and hang-up work. */
    @Test
    public void controlsToggleAndHangUpLeavesTheChannel() {
        String[] channel = new String[1];
        AudioVideoRoomActivity room = answer(channel);
        assertEquals("101_uid", room.patientNertcVideoView.getTag());
        assertEquals("1_uid", room.docrotNertvVideoView.getTag());
        // Joining turns the microphone and the speaker on.
        assertEquals(room.getString(R.string.open_voice), room.voiceTv.getText().toString());
        assertEquals(room.getString(R.string.open_video), room.videoTv.getText().toString());

        click(room.findViewById(R.id.voice_ll));
        assertEquals(room.getString(R.string.not_open_voice), room.voiceTv.getText().toString());
        assertEquals(View.VISIBLE, room.assistantDoctorMuteLl.getVisibility());
        click(room.findViewById(R.id.video_ll));
        assertEquals(View.VISIBLE, room.assistantDoctorNertvVideoView.getVisibility());

        click(room.findViewById(R.id.close_ll));
        assertTrue(room.isFinishing());
        assertFalse(StandInImServer.channelMembers(channel[0]).contains("assis_2"));
        assertFalse(SpHelper.getInstance().getBoolean("user_call_status"));
    }

    /** J13: the small window carries the call; tapping it leads back to the call, which closes it. */
    @Test
    public void smallWindowShowsTheCallAndLeadsBack() throws Exception {
        AudioVideoRoomActivity room = answer(new String[1]);
        ShadowSettings.setCanDrawOverlays(true);
        click(room.findViewById(R.id.small_window_iv));
        Intent start = shadowOf(room).getNextStartedService();
        assertEquals(VideoWindowService.class.getName(), start.getComponent().getClassName());

        VideoWindowService window = runService(VideoWindowService.class, start);
        assertEquals("连接中...", window.contentTextView.getText().toString());

        window.previewLayout.getRootView().performClick();
        idle();
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AudioVideoRoomActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("isFloatWindow", false));
        // The running call screen comes back (one call screen a task) and closes the small window.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(back.getComponent(), 0).launchMode);
        room.onRestart();
        idle();
        assertTrue(shadowOf(window).isStoppedBySelf());
        // A call screen started anew from the window gets the call's members.
        assertEquals(room.members, ((AudioVideoRoomActivity) build(back)).members);
    }
}
