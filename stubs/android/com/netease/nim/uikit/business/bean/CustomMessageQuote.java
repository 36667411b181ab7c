package com.netease.nim.uikit.business.bean;

/**
 * Stand-in for the kit's CustomMessageQuote: the data of a quote message (attachment type 10000),
 * the reply text and the quoted original. Read with Gson from CustomMessageQuoteMsgAttachment.getData().
 */
public class CustomMessageQuote {

    private String msg;
    private CustomMessageQuoteOriEntity ori;

    public String getMsg() {
        return msg;
    }

    public CustomMessageQuoteOriEntity getOri() {
        return ori;
    }
}
