/*
 * Pairs a UserBean with an int count; both are read-only.
 */
package com.melsaren.core.common.bean;

public class PerformanceBean {

    private UserBean user;
    private int count;

    public UserBean getUser() {
        return user;
    }

    public int getCount() {
        return count;
    }
}
