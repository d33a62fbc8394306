/*
 * One purchase record: target type, currency, amount and creation time, all strings, plus an
 * extend object with more detail.
 */
package com.melsaren.core.common.bean;

public class BuyRecordsBean {

    private String target_type;
    private String currency;
    private String amount;
    private String created_at;
    private ExtendBean extend;

    public String getTarget_type() {
        return target_type;
    }

    public String getCurrency() {
        return currency;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreated_at() {
        return created_at;
    }

    public ExtendBean getExtend() {
        return extend;
    }

    /**
     * The record's extra detail; only a month count is read from it, and it stays 0 when the JSON
     * has no month.
     */
    public static class ExtendBean {

        private int month;

        public int getMonth() {
            return month;
        }
    }
}
