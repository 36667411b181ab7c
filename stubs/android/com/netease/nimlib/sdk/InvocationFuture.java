package com.netease.nimlib.sdk;

/** Stand-in for the NetEase IM SDK's InvocationFuture: a pending call whose result goes to a callback. */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
