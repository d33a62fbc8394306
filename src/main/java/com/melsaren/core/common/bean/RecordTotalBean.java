/*
 * Holds four text totals and one integer count behind getters only; no method in the class assigns
 * them, so an unset field stays null or 0.
 */
package com.melsaren.core.common.bean;

public class RecordTotalBean {

    private String total;
    private String month;
    private String fans_total;
    private String fans_month;
    private int fans_num;

    public String getTotal() {
        return total;
    }

    public String getMonth() {
        return month;
    }

    public String getFans_total() {
        return fans_total;
    }

    public String getFans_month() {
        return fans_month;
    }

    public int getFans_num() {
        return fans_num;
    }
}
