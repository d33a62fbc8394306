/*
 * Groups tasks into two separately held lists, novice and daily. Both stay null until their
 * setters run, and each getter hands back the stored list itself.
 */
package com.melsaren.core.common.bean;

import java.util.List;

public class AllTaskBean {
    private List<TaskBean> novice;
    private List<TaskBean> daily;

    public List<TaskBean> getNovice() {
        return novice;
    }

    public void setNovice(List<TaskBean> novice) {
        this.novice = novice;
    }

    public List<TaskBean> getDaily() {
        return daily;
    }

    public void setDaily(List<TaskBean> daily) {
        this.daily = daily;
    }
}
