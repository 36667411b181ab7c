package com.alibaba.sdk.android.oss.callback;

/** Stand-in for the OSS SDK's OSSProgressCallback. */
public interface OSSProgressCallback<T> {

    void onProgress(T request, long currentSize, long totalSize);
}
