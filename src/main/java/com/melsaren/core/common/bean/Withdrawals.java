/*
 * Serializable record of one withdrawal: amount, service charge and creation time, all kept as
 * strings. Nothing in the class assigns them.
 */
package com.melsaren.core.common.bean;

import java.io.Serializable;

public class Withdrawals implements Serializable {

    private String amount;
    private String service_charge;
    private String created_at;

    public String getAmount() {
        return amount;
    }

    public String getService_charge() {
        return service_charge;
    }

    public String getCreated_at() {
        return created_at;
    }
}
