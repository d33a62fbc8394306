/*
 * Pairs the current timestamp with a list of time slots, each a long time and an int type.
 */
package com.melsaren.core.common.bean;

import java.util.List;

public class SnapuptimeBean {

    private long curr_timestamp;
    private List<SnapupBean> time_interval;

    public long getCurr_timestamp() {
        return curr_timestamp;
    }

    public List<SnapupBean> getTime_interval() {
        return time_interval;
    }

    /**
     * Unset slot fields read as 0, and a missing list stays null; the getters return values as
     * they are.
     */
    public static class SnapupBean {

        private long time;
        private int type;

        public long getTime() {
            return time;
        }

        public int getType() {
            return type;
        }
    }
}
