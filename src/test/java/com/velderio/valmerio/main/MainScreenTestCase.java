package com.velderio.valmerio.main;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StandInImServer;
import com.velderio.valmerio.AppTestCase;
import com.velderio.valmerio.MainActivity;

import org.robolectric.RuntimeEnvironment;

/** Opens the main screen as a login does, and calls into it as the signalling server would. */
public abstract class MainScreenTestCase extends AppTestCase {

    /** Signs the account in, starts the main screen and waits for its IM login. */
    public static MainActivity openMain(int accountId) {
        signIn(accountId);
        String accid = account(accountId).get("accid").getAsString();
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("userSubRole", account(accountId).get("userSubRole").getAsString()));
        waitFor("IM login", () -> accid.equals(NIMClient.getCurrentAccount()));
        idle();
        return main;
    }

    /** The doctor invites the assistant to the video consultation of reception 1; returns the channel. */
    public static String inviteToConsultation(MainActivity main) {
        String channelId = StandInImServer.invite("doc_1", "assis_2",
                "{\"bizType\":2,\"bizId\":\"1\",\"cid\":7001,\"roomName\":\"room_recept_1\"}", null);
        waitFor("call card", () -> main.callDialog != null && main.callDialog.isShowing());
        return channelId;
    }

    /** Clicks the list row that holds the view. */
    public static void clickRow(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        click(view);
    }

    public static void grantCallPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
    }
}
