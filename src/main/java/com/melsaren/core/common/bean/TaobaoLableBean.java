/*
 * Label entry with an int favorites_id and six strings for title, lable, icon, attribute,
 * background colour and background url, exposed through getters only.
 */
package com.melsaren.core.common.bean;

import java.io.Serializable;

public class TaobaoLableBean implements Serializable {

    /**
     * favorites_id is an int while every other field is a String, so an unset id reads as 0, not
     * null.
     */
    private int favorites_id;
    private String favorites_title;
    private String lable;
    private String icon;
    private String attribute;
    private String bgcolour;
    private String bgurl;

    public int getFavorites_id() {
        return favorites_id;
    }

    public String getFavorites_title() {
        return favorites_title;
    }

    public String getLable() {
        return lable;
    }

    public String getIcon() {
        return icon;
    }

    public String getAttribute() {
        return attribute;
    }

    public String getBgcolour() {
        return bgcolour;
    }

    public String getBgurl() {
        return bgurl;
    }
}
