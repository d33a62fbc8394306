/*
 * Holds the register protocol text, a transfer ratio kept as a string, and a nested pair of double
 * rebate values.
 */
package com.melsaren.core.common.bean;

public class SystemConfigBean {

    private String register_protocol;
    private String transfer_ratio;
    private RebateBean rebate;

    public String getRegister_protocol() {
        return register_protocol;
    }

    public String getTransfer_ratio() {
        return transfer_ratio;
    }

    public RebateBean getRebate() {
        return rebate;
    }

    public static class RebateBean {

        /**
         * Both rates are primitives, so an unassigned rate reads as 0.0 rather than null.
         */
        private double self;
        private double experience;

        public double getSelf() {
            return self;
        }

        public double getExperience() {
            return experience;
        }
    }
}
