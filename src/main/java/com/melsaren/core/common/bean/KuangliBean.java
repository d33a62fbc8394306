/*
 * One record with title, count and created_at strings and two ints, action and status. This class
 * attaches no meaning to the values of those ints.
 */
package com.melsaren.core.common.bean;

public class KuangliBean {

    private String title;
    private String count;
    private int action;
    private int status;
    private String created_at;

    public String getTitle() {
        return title;
    }

    public String getCount() {
        return count;
    }

    public int getAction() {
        return action;
    }

    public int getStatus() {
        return status;
    }

    public String getCreated_at() {
        return created_at;
    }
}
