/*
 * Read-only holder of three strings, nu, name and data, exposed only through getters.
 */
package com.melsaren.core.common.bean;

public class YZLogisticBean {

    private String nu;
    private String name;
    private String data;

    public String getNu() {
        return nu;
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }
}
