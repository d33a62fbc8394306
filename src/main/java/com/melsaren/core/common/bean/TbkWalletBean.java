/*
 * Holds one balance, kept as a string rather than a number.
 */
package com.melsaren.core.common.bean;

public class TbkWalletBean {

    private String balance;

    public String getBalance() {
        return balance;
    }
}
