/*
 * One tracking entry: a time string and its context text, both read-only.
 */
package com.melsaren.core.common.bean;

public class LogisticBean {

    private String time;
    private String context;

    public String getTime() {
        return time;
    }

    public String getContext() {
        return context;
    }
}
