package com.tencent.mm.opensdk.modelbase;

/** Stand-in for the WeChat OpenSDK's BaseReq (com.tencent.mm.opensdk:wechat-sdk-android): a request to WeChat. */
public abstract class BaseReq {
}
