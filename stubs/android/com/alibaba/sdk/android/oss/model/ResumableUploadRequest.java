package com.alibaba.sdk.android.oss.model;

/** Stand-in for the OSS SDK's ResumableUploadRequest: the stand-in copies the file in one go, so no record is kept. */
public class ResumableUploadRequest extends OSSRequest<ResumableUploadRequest> {
    private final String recordDirectory;
    private Boolean deleteUploadOnCancelling = Boolean.TRUE;

    public ResumableUploadRequest(String bucketName, String objectKey, String uploadFilePath, String recordDirectory) {
        super(bucketName, objectKey, uploadFilePath);
        this.recordDirectory = recordDirectory;
    }

    public void setDeleteUploadOnCancelling(Boolean deleteUploadOnCancelling) {
        this.deleteUploadOnCancelling = deleteUploadOnCancelling;
    }
}
