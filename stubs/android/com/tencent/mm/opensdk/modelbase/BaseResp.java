package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

/** Stand-in for the WeChat OpenSDK's BaseResp: WeChat's answer, carried in an intent's extras. */
public abstract class BaseResp {
    public int errCode;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt("_wxapi_command_type", getType());
        bundle.putInt("_wxapi_baseresp_errcode", errCode);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("_wxapi_baseresp_errcode");
    }
}
