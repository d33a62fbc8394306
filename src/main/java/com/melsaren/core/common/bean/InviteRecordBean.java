/*
 * One invite record with a user, a count string and a creation time, plus two public boolean flags
 * that callers set directly.
 */
package com.melsaren.core.common.bean;

public class InviteRecordBean {

    private UserBean user;
    private String count;
    private String created_at;
    public boolean isShowPhone;
    public boolean needColse;

    public UserBean getUser() {
        return user;
    }

    public String getCount() {
        return count;
    }

    public String getCreated_at() {
        return created_at;
    }
}
