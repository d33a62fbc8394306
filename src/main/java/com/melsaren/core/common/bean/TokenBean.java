/*
 * Token holding with name, symbol, balance, power, waited total and contract as strings, plus a
 * nested icon that carries a file URL.
 */
package com.melsaren.core.common.bean;

import java.io.Serializable;

public class TokenBean implements Serializable {

    private String name;
    private String symbol;
    /**
     * Amounts stay strings, so no floating-point conversion happens in this class.
     */
    private String balance;
    private String power;
    private String waited_total;
    private String contract;
    private IconBean icon;

    public String getName() {
        return name;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getBalance() {
        return balance;
    }

    public String getPower() {
        return power;
    }

    public String getWaited_total() {
        return waited_total;
    }

    public String getContract() {
        return contract;
    }

    public IconBean getIcon() {
        return icon;
    }

    /**
     * IconBean is Serializable because TokenBean is Serializable and holds one; without it,
     * serializing a TokenBean with an icon would fail.
     */
    public static class IconBean implements Serializable {

        private String file_url;

        public String getFile_url() {
            return file_url;
        }
    }
}
