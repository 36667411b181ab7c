package com.velderio.valmerio.main;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.netease.nimlib.sdk.StandInImServer;
import com.velderio.valmerio.AppTestCase;
import com.velderio.valmerio.MainActivity;

import org.robolectric.RuntimeEnvironment;

/** Calls into the main screen as the signalling server would. */
public abstract class MainScreenTestCase extends AppTestCase {

    /** The doctor invites the assistant to the video consultation of reception 1; returns the channel. */
    public static String inviteToConsultation(MainActivity main) {
        String channelId = StandInImServer.invite("doc_1", "assis_2",
                "{\"bizType\":2,\"bizId\":\"1\",\"cid\":7001,\"roomName\":\"room_recept_1\"}", null);
        waitFor("call card", () -> main.callDialog != null && main.callDialog.isShowing());
        return channelId;
    }

    public static void grantCallPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
    }
}
