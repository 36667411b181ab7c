/*
 * Carries paging values (currPage, pageSize) together with a name, a receptStatus and a noReading
 * count. The only constructor sets four of them, and setters can change any of them afterwards.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

public class PageEntity extends BaseEntity {
    /**
     * Not set by the constructor, so it stays 0 until setNoReading is called.
     */
    private int noReading;
    private String name;
    private int currPage;
    private int pageSize;
    private int receptStatus;

    /**
     * Stores the arguments as given: a null name or a zero or negative pageSize is not rejected.
     */
    public PageEntity(String name, int currPage, int pageSize, int receptStatus) {
        this.name = name;
        this.currPage = currPage;
        this.pageSize = pageSize;
        this.receptStatus = receptStatus;
    }

    public int getCurrPage() {
        return currPage;
    }

    public String getName() {
        return name;
    }

    public int getNoReading() {
        return noReading;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getReceptStatus() {
        return receptStatus;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoReading(int noReading) {
        this.noReading = noReading;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setReceptStatus(int receptStatus) {
        this.receptStatus = receptStatus;
    }
}
