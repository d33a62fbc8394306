/*
 * A charge option with id, p and inprice strings. Only inprice has a setter, so it is the only
 * field that can change.
 */
package com.melsaren.core.common.bean;

public class FlowChargeBean {

    private String id;
    private String p;
    private String inprice;

    public String getId() {
        return id;
    }

    public String getP() {
        return p;
    }

    public String getInprice() {
        return inprice;
    }

    public void setInprice(String inprice) {
        this.inprice = inprice;
    }
}
