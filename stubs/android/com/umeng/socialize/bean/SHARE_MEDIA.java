package com.umeng.socialize.bean;

/** Stand-in for Umeng Share's SHARE_MEDIA (com.umeng.umsdk:share-core): the platforms the app names. */
public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm");

    private final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }

    /** The package of the platform's app. */
    public String getPackageName() {
        return packageName;
    }
}
