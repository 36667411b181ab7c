package com.alibaba.sdk.android.oss;

/** Stand-in for the OSS SDK's ServiceException: an error answer of the storage service. */
public class ServiceException extends Exception {
    private final String errorCode;

    public ServiceException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
