/*
 * One ranking row with int rank and power plus name and avatar strings. Getters only, and this
 * class enforces no ordering between rows.
 */
package com.melsaren.core.common.bean;

public class PowerRankBean {

    private int rank;
    private String name;
    private String avatar;
    private int power;

    public int getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getPower() {
        return power;
    }
}
