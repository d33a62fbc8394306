/*
 * A goods type's name together with its currency string; both are read-only.
 */
package com.melsaren.core.common.bean;

public class GoodsTypeBean {

    private String name;
    private String currency;

    public String getName() {
        return name;
    }

    public String getCurrency() {
        return currency;
    }
}
