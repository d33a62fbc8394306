package com.melsaren.core.common.bean;

/**
 * The order the server opened for a payment, with what WeChat or Alipay needs to pay it.
 */
public class CashCollectionBean {

    private String order_id;
    private String order_no;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;
    private String order_info;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getOrder_info() {
        return order_info;
    }
}
