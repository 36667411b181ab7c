package com.alibaba.sdk.android.oss.model;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

/** Stand-in for the OSS SDK's OSSRequest: here the base of the upload requests (bucket, key, local file). */
public abstract class OSSRequest<R extends OSSRequest<R>> {
    private final String bucketName;
    private final String objectKey;
    private final String uploadFilePath;
    private OSSProgressCallback<R> progressCallback;

    OSSRequest(String bucketName, String objectKey, String uploadFilePath) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getUploadFilePath() {
        return uploadFilePath;
    }

    public OSSProgressCallback<R> getProgressCallback() {
        return progressCallback;
    }

    public void setProgressCallback(OSSProgressCallback<R> progressCallback) {
        this.progressCallback = progressCallback;
    }
}
