/*
 * Transfer record with address, amount, fee and time, all strings, exposed through getters only
 * and Serializable as a whole.
 */
package com.melsaren.core.common.bean;

import java.io.Serializable;

public class TransferBean implements Serializable {

    private String address;
    private String amount;
    private String fee;
    private String time;

    public String getAddress() {
        return address;
    }

    public String getAmount() {
        return amount;
    }

    public String getFee() {
        return fee;
    }

    public String getTime() {
        return time;
    }
}
