package com.alibaba.sdk.android.oss.model;

/** Stand-in for the OSS SDK's PutObjectRequest: a single upload of a local file. */
public class PutObjectRequest extends OSSRequest<PutObjectRequest> {

    public PutObjectRequest(String bucketName, String objectKey, String uploadFilePath) {
        super(bucketName, objectKey, uploadFilePath);
    }
}
