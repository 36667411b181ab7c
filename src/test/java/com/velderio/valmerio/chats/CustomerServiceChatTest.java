package com.velderio.valmerio.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import com.netease.nimlib.sdk.StandInImServer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.velderio.valmerio.MainActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.im.CustomerServiceChatActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

/** J32: the chat with the customer service, from the workbench, and its WeChat card. */
public class CustomerServiceChatTest extends ChatTestCase {

    @Test
    public void chatWithTheCustomerServiceAndShowItsWeChat() {
        MainActivity main = openMain(1);
        StandInImServer.deliverText("cs_950", "doc_1", SessionTypeEnum.P2P, "您好，这里是在线客服");
        click(main.findViewById(R.id.contact_costomer_service_ll));
        CustomerServiceChatActivity chat = (CustomerServiceChatActivity) nextWhenStarted(main);
        waitForText(chat, "您好，这里是在线客服");
        send(chat, "请问如何修改出诊时间？");
        assertNotNull(findText(chat, "请问如何修改出诊时间？"));
        assertEquals("cs_950", StandInImServer.allMessages().get(1).getSessionId());

        click(button(chat.getWindow().getDecorView(), "加微信"));
        Dialog card = dialogWith("在线客服");
        assertEquals(View.VISIBLE, card.findViewById(R.id.save_bt).getVisibility());

        // Calling without the permission asks for it; asked again within 48 hours, the settings open instead.
        click(button(chat.getWindow().getDecorView(), "联系客服"));
        click(shownDialog().findViewById(R.id.call_phone_tv));
        click(shownDialog().findViewById(R.id.call_phone_tv));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(chat).getNextStartedActivity().getAction());
    }

    /** A message from an account whose user info has no role code opens the long-press menu. */
    @Test
    public void aMessageFromASenderWithoutARoleCodeOpensTheMenu() {
        StandInImServer.registerAccount("cs_950", "im-cs-950", "在线客服", "", new HashMap<>());
        MainActivity main = openMain(1);
        StandInImServer.deliverText("cs_950", "doc_1", SessionTypeEnum.P2P, "您好，这里是在线客服");
        click(main.findViewById(R.id.contact_costomer_service_ll));
        longPress(nextWhenStarted(main), "您好，这里是在线客服");
        shownDialog();
    }

    /** A WeChat card that can't be written, here for a DCIM folder that is a link to read-only /proc, isn't said to be saved. */
    @Test
    public void aCardThatCannotBeWrittenIsNotSaidToBeSaved() throws Exception {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.delete();
        Files.createSymbolicLink(dcim.toPath(), Paths.get("/proc"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = openMain(1);
        click(main.findViewById(R.id.contact_costomer_service_ll));
        CustomerServiceChatActivity chat = (CustomerServiceChatActivity) nextWhenStarted(main);
        click(button(chat.getWindow().getDecorView(), "加微信"));
        Dialog card = dialogWith("在线客服");
        // The card's area to save is empty here; give it the size its picture would.
        card.findViewById(R.id.save_ll).setMinimumHeight(100);
        card.findViewById(R.id.save_ll).requestLayout();
        idle();
        click(card.findViewById(R.id.save_bt));
        assertNotEquals("保存成功！", ShadowToast.getTextOfLatestToast());
    }
}
