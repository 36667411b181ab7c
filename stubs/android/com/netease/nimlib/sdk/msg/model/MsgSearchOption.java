package com.netease.nimlib.sdk.msg.model;

/** Stand-in for the NetEase IM SDK's MsgSearchOption: what MsgService.searchMessage looks for. */
public class MsgSearchOption {
    private int limit = 100;
    private SearchOrderEnum order = SearchOrderEnum.DESC;
    private boolean allMessageTypes;
    private String searchContent;
    private boolean enableContentTransfer = true;

    /** At most this many results; 0 means no limit. */
    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public SearchOrderEnum getOrder() {
        return order;
    }

    public void setOrder(SearchOrderEnum order) {
        this.order = order;
    }

    /** When false only text messages are searched. */
    public boolean isAllMessageTypes() {
        return allMessageTypes;
    }

    public void setAllMessageTypes(boolean allMessageTypes) {
        this.allMessageTypes = allMessageTypes;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    /** When true the search term is matched literally (no regular expression). */
    public boolean isEnableContentTransfer() {
        return enableContentTransfer;
    }

    public void setEnableContentTransfer(boolean enableContentTransfer) {
        this.enableContentTransfer = enableContentTransfer;
    }
}
