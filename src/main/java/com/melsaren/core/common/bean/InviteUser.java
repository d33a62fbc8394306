/*
 * One invited user's name, avatar and invited_at time. All three are Strings and read-only.
 */
package com.melsaren.core.common.bean;

public class InviteUser {

    private String name;
    private String avatar;
    private String invited_at;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getInvited_at() {
        return invited_at;
    }
}
