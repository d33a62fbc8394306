/*
 * Groups three wallet balances, each an amount plus a waited total held as text. The outer class
 * and all nested classes implement Serializable, so the whole object graph can go through Java
 * serialization.
 */
package com.melsaren.core.common.bean;

import java.io.Serializable;

public class UserWallet implements Serializable{

    private PowerBean power;
    private OreBean ore;
    private ComcBean comc;

    public PowerBean getPower() {
        return power;
    }

    public void setPower(PowerBean power) {
        this.power = power;
    }

    public OreBean getOre() {
        return ore;
    }

    public void setOre(OreBean ore) {
        this.ore = ore;
    }

    public ComcBean getComc() {
        return comc;
    }

    public void setComc(ComcBean comc) {
        this.comc = comc;
    }

    /**
     * PowerBean, OreBean and ComcBean have the same two fields but are separate types, so a change
     * to one is not shared by the others.
     */
    public static class PowerBean implements Serializable {
        private String amount;
        private String waited_total;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getWaited_total() {
            return waited_total;
        }

        public void setWaited_total(String waited_total) {
            this.waited_total = waited_total;
        }
    }

    public static class OreBean implements Serializable {
        /**
         * amount : 0.00
         * waited_total : 0.00
         */

        private String amount;
        private String waited_total;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getWaited_total() {
            return waited_total;
        }

        public void setWaited_total(String waited_total) {
            this.waited_total = waited_total;
        }
    }

    /**
     * The samples show waited_total as both "0.00" and "0", so code parsing these strings should
     * not assume a fixed number of decimals.
     */
    public static class ComcBean implements Serializable {
        /**
         * amount : 0.00
         * waited_total : 0
         */

        private String amount;
        private String waited_total;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getWaited_total() {
            return waited_total;
        }

        public void setWaited_total(String waited_total) {
            this.waited_total = waited_total;
        }
    }
}
