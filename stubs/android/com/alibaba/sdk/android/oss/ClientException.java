package com.alibaba.sdk.android.oss;

/** Stand-in for the OSS SDK's ClientException: a failure on the client side, such as a missing file. */
public class ClientException extends Exception {

    public ClientException(String message) {
        super(message);
    }

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }

    /** The stand-in's uploads have ended before a cancel can reach them, so none of its failures is a cancel. */
    public Boolean isCanceledException() {
        return false;
    }
}
