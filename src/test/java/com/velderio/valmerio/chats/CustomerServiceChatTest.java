package com.velderio.valmerio.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;

import com.netease.nimlib.sdk.StandInImServer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.ConsultCustomerServiceEntity;
import com.velderio.valmerio.im.CustomerServiceChatActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.api.AssistantRepository;

/** J32: the chat with the customer service, and its WeChat card. */
public class CustomerServiceChatTest extends ChatTestCase {

    @Test
    public void chatWithTheCustomerServiceAndShowItsWeChat() {
        signInDoctor();
        // What the Mine tab asks before it opens the chat.
        ConsultCustomerServiceEntity[] service = new ConsultCustomerServiceEntity[1];
        AssistantRepository.getInstance().getConsultCustomerService().subscribe(entity -> service[0] = entity);
        waitFor("customer service", () -> service[0] != null);
        StandInImServer.deliverText("cs_950", "doc_1", SessionTypeEnum.P2P, "您好，这里是在线客服");
        CustomerServiceChatActivity.launch(RuntimeEnvironment.getApplication(), service[0].getCsYxAccid(), service[0].getId());
        CustomerServiceChatActivity chat = (CustomerServiceChatActivity) started();
        waitForText(chat, "您好，这里是在线客服");
        send(chat, "请问如何修改出诊时间？");
        assertNotNull(findText(chat, "请问如何修改出诊时间？"));
        assertEquals("cs_950", StandInImServer.allMessages().get(1).getSessionId());

        click(button(chat.getWindow().getDecorView(), "加微信"));
        Dialog card = waitForDialog("在线客服");
        assertEquals(View.VISIBLE, card.findViewById(R.id.save_bt).getVisibility());
    }
}
