/*
 * Pairs a currency string with an amount string; both fields are read-only through getters.
 */
package com.melsaren.core.common.bean;

public class CurrencyInfoBean {

    private String currency;
    private String amount;

    public String getCurrency() {
        return currency;
    }

    public String getAmount() {
        return amount;
    }
}
