/*
 * Holds a currency, a contract string and an amount string; every field is read-only through
 * getters.
 */
package com.melsaren.core.common.bean;

public class IWalteBean {

    private String currency;
    private String contract;
    private String amount;

    public String getCurrency() {
        return currency;
    }

    public String getContract() {
        return contract;
    }

    public String getAmount() {
        return amount;
    }
}
