/*
 * Pairs one pinyin initial with a list of team members, as a container with plain accessors.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import java.util.concurrent.CopyOnWriteArrayList;

public class AitTeamMumberLetterEntity extends BaseEntity {
    /**
     * Each write to a CopyOnWriteArrayList copies its array, so an iteration sees a fixed snapshot
     * and never throws ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<AitTeamMumberEntity> aitTeamMumberList;
    private String pinyinFirstLetter;

    public CopyOnWriteArrayList<AitTeamMumberEntity> getAitTeamMumberList() {
        return this.aitTeamMumberList;
    }

    public String getPinyinFirstLetter() {
        return this.pinyinFirstLetter;
    }

    public void setAitTeamMumberList(CopyOnWriteArrayList<AitTeamMumberEntity> aitTeamMumberList) {
        this.aitTeamMumberList = aitTeamMumberList;
    }

    public void setPinyinFirstLetter(String pinyinFirstLetter) {
        this.pinyinFirstLetter = pinyinFirstLetter;
    }
}
