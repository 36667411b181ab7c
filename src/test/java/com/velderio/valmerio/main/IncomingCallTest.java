/*
 * Signs account 2 in and sends it video-consultation invites from "doc_1" to "assis_2" through the
 * test IM server. The tests then check the call card's buttons and the invite state the server
 * records. Answering moves the invite to ACCEPT, joins the channel, opens the call screen and
 * stores the in-call flag. Declining moves it to REJECT and leaves callState at 0. In both busy
 * cases, a second invite while a card shows or a call the backend already records, the invite is
 * rejected without a new card.
 */
package com.velderio.valmerio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.StandInImServer;
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.velderio.valmerio.MainActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.im.AudioVideoRoomActivity;

import org.junit.Test;

import util.SpHelper;

/** J11: an incoming video-consultation invite shows the caller's card; answer joins, decline rejects. */
public class IncomingCallTest extends MainScreenTestCase {

    @Test
    public void answeringJoinsTheChannelAndOpensTheCallScreen() {
        // Camera and microphone permissions are granted first so answering can go straight to the
        // call screen.
        grantCallPermissions();
        MainActivity main = openMain(2);
        String channelId = inviteToConsultation(main);
        assertNotNull(findText(main.callDialog.getWindow().getDecorView(), "李明医生"));
        // The consultation's members load after the card shows; reception 1 is expected to have
        // three.
        waitFor("members of the consultation", () -> main.batchInfoList != null && main.batchInfoList.size() == 3);

        click(main.callDialog.findViewById(R.id.im_video_answer_ll));
        Activity room = nextWhenStarted(main);
        assertTrue(room instanceof AudioVideoRoomActivity);
        // The server records the invite as accepted and the assistant's account as a channel
        // member.
        assertEquals(SignallingEventType.ACCEPT, StandInImServer.inviteState(channelId));
        assertTrue(StandInImServer.channelMembers(channelId).contains("assis_2"));
        assertFalse(main.callDialog.isShowing());
        assertTrue(SpHelper.getInstance().getBoolean("user_call_status"));
    }

    @Test
    public void decliningRejectsTheInvite() {
        MainActivity main = openMain(2);
        String channelId = inviteToConsultation(main);
        click(main.callDialog.findViewById(R.id.im_video_refuse_answer_ll));
        assertEquals(SignallingEventType.REJECT, StandInImServer.inviteState(channelId));
        assertFalse(main.callDialog.isShowing());
        assertEquals(0, main.callState);
    }

    /** A second invite while the first card shows is refused as busy; declining the card refuses the first. */
    @Test
    public void aSecondInviteIsRefusedAndTheCardStaysTheFirstCall() {
        MainActivity main = openMain(2);
        String first = inviteToConsultation(main);
        // The second invite is sent without waiting for a card, since none should appear for it.
        String second = StandInImServer.invite("doc_1", "assis_2", "{\"bizType\":2,\"bizId\":\"1\"}", null);
        idle();
        // Refused as busy while the first card stays up.
        assertEquals(SignallingEventType.REJECT, StandInImServer.inviteState(second));
        click(main.callDialog.findViewById(R.id.im_video_refuse_answer_ll));
        // The card's decline button still acts on the first invite, not the refused one.
        assertEquals(SignallingEventType.REJECT, StandInImServer.inviteState(first));
    }

    /** The backend says the assistant is already in a call: the invite is rejected with no card. */
    @Test
    public void inviteDuringACallIsRejectedWithoutACard() {
        // A signal row for "assis_2" makes the backend report the assistant as already in a call;
        // opening the main screen picks this up and stores the in-call flag.
        JsonObject signal = new JsonObject();
        signal.addProperty("accid", "assis_2");
        signal.addProperty("signalId", "channel-busy");
        server.store.insert("signals", signal);
        MainActivity main = openMain(2);
        waitFor("in-call state", () -> SpHelper.getInstance().getBoolean("user_call_status"));

        String channelId = StandInImServer.invite("doc_1", "assis_2", "{\"bizType\":2,\"bizId\":\"1\"}", null);
        idle();
        assertEquals(SignallingEventType.REJECT, StandInImServer.inviteState(channelId));
        // No card was ever created for the invite, so callDialog is still null.
        assertNull(main.callDialog);
    }
}
