/*
 * One withdrawal record: amount, creation time, an int status and a reason. Nothing here sets the
 * fields, so an unfilled status reads 0 and the strings read null.
 */
package com.melsaren.core.common.bean;

public class WithdrawalsRecordBean {

    private String amount;
    private String created_at;
    private int status;
    private String reason;

    public String getAmount() {
        return amount;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }
}
