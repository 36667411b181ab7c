package com.alibaba.sdk.android.oss.internal;

/** Stand-in for the OSS SDK's OSSAsyncTask: the stand-in's uploads have finished when the task is returned. */
public class OSSAsyncTask<T> {
    private boolean canceled;

    /** Marks the task canceled; an upload that has finished stays in place. */
    public void cancel() {
        canceled = true;
    }
}
