package com.alibaba.sdk.android.oss.common.auth;

/** Stand-in for the OSS SDK's OSSStsTokenCredentialProvider: keeps the temporary credentials. */
public class OSSStsTokenCredentialProvider {
    private final String accessKeyId;
    private final String secretKeyId;
    private final String securityToken;

    public OSSStsTokenCredentialProvider(String accessKeyId, String secretKeyId, String securityToken) {
        this.accessKeyId = accessKeyId;
        this.secretKeyId = secretKeyId;
        this.securityToken = securityToken;
    }
}
