package com.netease.nimlib.sdk;

/** Stand-in for the NetEase IM SDK's SDKOptions: the options NIMClient.config/init keep. */
public class SDKOptions {
    public String appKey;
    public boolean preloadAttach;
    public String sdkStorageRootPath;
}
