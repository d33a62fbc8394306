/*
 * An ad space's id and space name, read through getters.
 */
package com.melsaren.core.common.bean;

public class AdspaceBean {

    private int id;
    private String space;

    public int getId() {
        return id;
    }

    public String getSpace() {
        return space;
    }
}
