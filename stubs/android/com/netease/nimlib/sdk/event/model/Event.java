package com.netease.nimlib.sdk.event.model;

import java.io.Serializable;

/** Stand-in for the NetEase IM SDK's Event: a value (such as an online state) an account published. */
public class Event implements Serializable {
    private final String publisherAccount;
    private final int eventValue;

    public Event(String publisherAccount, int eventValue) {
        this.publisherAccount = publisherAccount;
        this.eventValue = eventValue;
    }

    public String getPublisherAccount() {
        return publisherAccount;
    }

    public int getEventValue() {
        return eventValue;
    }
}
