package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * Stand-in for the WeChat OpenSDK's WXAPIFactory. The API it makes keeps the app id and the last
 * request sent (no WeChat app is reached), and hands a sign-in answer found in an intent's extras
 * (see SendAuth.Resp.toBundle) to the handler.
 */
public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WXApi(appId);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApi(appId);
    }

    private static final class WXApi implements IWXAPI {
        private String appId;
        private BaseReq lastRequest;

        WXApi(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            lastRequest = req;
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null || extras.getInt("_wxapi_command_type") != new SendAuth.Resp().getType()) {
                return false;
            }
            handler.onResp(new SendAuth.Resp(extras));
            return true;
        }
    }
}
