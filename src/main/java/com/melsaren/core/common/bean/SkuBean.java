/*
 * Holds a single string, v, exposed by getV and set by no method here.
 */
package com.melsaren.core.common.bean;

public class SkuBean {

    private String v;

    public String getV() {
        return v;
    }
}
