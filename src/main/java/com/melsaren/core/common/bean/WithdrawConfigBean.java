/*
 * Holds the withdrawal settings read from JSON: the amount strings, and min, max, service charge,
 * tips and a switch value as strings. The fields are only read through the getters.
 */
package com.melsaren.core.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WithdrawConfigBean {

    private List<String> amount;
    private String min;
    private String max;
    private String service_charge;
    private String tips;
    /**
     * switch is a reserved word in Java, so the field is named switchX and Gson binds it to the
     * JSON key "switch".
     */
    @SerializedName("switch")
    private String switchX;

    public List<String> getAmount() {
        return amount;
    }

    public String getMin() {
        return min;
    }

    public String getMax() {
        return max;
    }

    public String getService_charge() {
        return service_charge;
    }

    public String getTips() {
        return tips;
    }

    public String getSwitchX() {
        return switchX;
    }
}
