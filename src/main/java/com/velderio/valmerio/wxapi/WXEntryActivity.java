/*
 * Receives WeChat SDK callbacks through the social library's callback activity and forwards login
 * authorization codes as app events. The activity closes itself at once, yet it registers with
 * EventBus in onCreate and unregisters in onDestroy. Requests only finish the activity; a SendAuth
 * response posts its code under WX_AUTH_CODE and then finishes, and other response types do
 * nothing here.
 */
package com.velderio.valmerio.wxapi;

import android.content.Intent;
import android.os.Bundle;

import app.doctor.constants.ResultCodes;
import utils.NetworkUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.MessageEvent;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() only schedules the teardown, so the registration below still runs and onDestroy
        // later undoes it.
        finish();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return the newest launch intent instead of the one the
        // activity was created with.
        setIntent(intent);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // type 1 is the response to a SendAuth login request
        if (resp.getType() == 1) {
            // The cast holds only because of the type check above. The code is forwarded under
            // WX_AUTH_CODE.
            String code = ((SendAuth.Resp) resp).code;
            NetworkUtils.postEvent(ResultCodes.WX_AUTH_CODE, code);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }

}
