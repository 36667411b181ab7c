package com.alibaba.sdk.android.oss;

/**
 * Stand-in for the OSS SDK's ServiceException: an error answer of the storage service. The
 * stand-in stores files locally, so no service answers with one; failures come as ClientException.
 */
public class ServiceException extends Exception {

    /** The service's error message; the app's upload failure callback calls it and drops the answer. */
    public String a() {
        return getMessage();
    }
}
