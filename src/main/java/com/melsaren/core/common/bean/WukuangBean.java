/*
 * Read-only holder of an int id, the num8 and symbol strings and a nested AdBean, exposed only
 * through getters.
 */
package com.melsaren.core.common.bean;

public class WukuangBean {

    private int id;
    private String num8;
    private String symbol;
    private AdBean ad;

    public int getId() {
        return id;
    }

    public String getNum8() {
        return num8;
    }

    public String getSymbol() {
        return symbol;
    }

    public AdBean getAd() {
        return ad;
    }
}
