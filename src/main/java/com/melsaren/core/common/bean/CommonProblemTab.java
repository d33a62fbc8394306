/*
 * A tab given as an int id and a name, both read-only.
 */
package com.melsaren.core.common.bean;

public class CommonProblemTab {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
