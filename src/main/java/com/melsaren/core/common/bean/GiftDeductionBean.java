package com.melsaren.core.common.bean;

/**
 * num EOC take amount yuan off, leaving price to pay.
 */
public class GiftDeductionBean {

    private String num;
    private String amount;
    private String price;

    public String getNum() {
        return num;
    }

    public String getAmount() {
        return amount;
    }

    public String getPrice() {
        return price;
    }
}
