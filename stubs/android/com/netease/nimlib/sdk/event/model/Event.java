package com.netease.nimlib.sdk.event.model;

import java.io.Serializable;

/**
 * Stand-in for the NetEase IM SDK's Event: a value (such as an online state) an account published.
 * The stand-in IM server publishes none; the app only registers its observer.
 */
public class Event implements Serializable {
    private String publisherAccount;
    private int eventValue;

    public String getPublisherAccount() {
        return publisherAccount;
    }

    public int getEventValue() {
        return eventValue;
    }
}
