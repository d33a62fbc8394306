/*
 * Who the account is bound to: name, phone, a from text and a bind flag kept as an int. It is
 * Serializable so it can go into intent extras.
 */
package com.melsaren.core.common.bean;

import java.io.Serializable;

public class BindInfoBean implements Serializable {

    private String name;
    private String phone;
    private String from;
    private int bind;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getFrom() {
        return from;
    }

    public int getBind() {
        return bind;
    }
}
