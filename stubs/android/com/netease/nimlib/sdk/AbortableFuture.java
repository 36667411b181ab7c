package com.netease.nimlib.sdk;

/** Stand-in for the NetEase IM SDK's AbortableFuture: an InvocationFuture that can be abandoned. */
public interface AbortableFuture<T> extends InvocationFuture<T> {
}
