/*
 * Holds three unread counts: level one, level two and a total. The total is stored on its own, not
 * computed from the other two, so nothing here keeps it equal to their sum.
 */
package com.melsaren.core.common.bean;

public class InviteUnreadBean {
    private int one_level_unread;
    private int two_level_unread;
    private int total_unread;

    public int getOne_level_unread() {
        return one_level_unread;
    }

    public void setOne_level_unread(int one_level_unread) {
        this.one_level_unread = one_level_unread;
    }

    public int getTwo_level_unread() {
        return two_level_unread;
    }

    public void setTwo_level_unread(int two_level_unread) {
        this.two_level_unread = two_level_unread;
    }

    public int getTotal_unread() {
        return total_unread;
    }

    public void setTotal_unread(int total_unread) {
        this.total_unread = total_unread;
    }
}
