/*
 * Holds consignee, tel, address and description strings with getters only, so this class offers no
 * way to change them.
 */
package com.melsaren.core.common.bean;

public class OrderAddressBean {

    private String consignee;
    private String tel;
    private String address;
    private String description;

    public String getConsignee() {
        return consignee;
    }

    public String getTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }
}
