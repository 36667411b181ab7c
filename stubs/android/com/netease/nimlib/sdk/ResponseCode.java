package com.netease.nimlib.sdk;

/** Stand-in for the NetEase IM SDK's ResponseCode: the result codes callbacks receive. */
public interface ResponseCode {
    int RES_SUCCESS = 200;
    /** Login with an account/token pair the server does not know. */
    int RES_EUIDPASS = 302;
    int RES_ENONEXIST = 404;
    /** Signalling: the account is already in the channel. */
    int RES_CHANNEL_MEMBER_HAS_EXISTS = 10407;
    int RES_EXCEPTION = 1000;
}
