/*
 * Holds one order record's item, price, fee and status fields. Two getters reshape what they
 * return. getAlipay_total_price substitutes "0" when EmptyUtils.isEmpty reports the stored value
 * empty, and getElc passes elc through ConvertUtils.removeAllZero. Every other getter returns its
 * field as stored.
 */
package com.melsaren.core.common.bean;

import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.EmptyUtils;

public class ShopAllowanceBean {

    private int id;
    private String trade_id;
    private String item_img;
    private String item_link;
    /**
     * item_price stays a String, while item_num is an int and the two fees are boxed Doubles.
     */
    private String item_price;
    private int item_num;
    /**
     * Boxed Doubles can hold null; unboxing them into a double throws NullPointerException in that
     * case.
     */
    private Double pub_share_pre_fee;
    private Double pub_share_fee;
    private String tb_paid_time;
    private String item_title;
    /**
     * tk_status is a raw int; no constants here name its values.
     */
    private int tk_status;
    private String elc;
    private String item_id;

    public String getAlipay_total_price() {
        // Callers get a non-null String in this branch, so they can show it without a null check.
        if(EmptyUtils.isEmpty(alipay_total_price)){
            return "0";
        }
        return alipay_total_price;
    }

    public void setAlipay_total_price(String alipay_total_price) {
        this.alipay_total_price = alipay_total_price;
    }

    /**
     * Declared after its accessors, which Java allows; the field stays null until set.
     */
    private String alipay_total_price;

    public String getElc() {
        // The raw elc string is never returned; only the converted form is.
        return ConvertUtils.removeAllZero(elc);
    }

    public void setElc(String elc) {
        this.elc = elc;
    }

    public String getTrade_id() {
        return trade_id;
    }

    public void setTrade_id(String trade_id) {
        this.trade_id = trade_id;
    }

    public Double getPub_share_pre_fee() {
        return pub_share_pre_fee;
    }

    public void setPub_share_pre_fee(Double pub_share_pre_fee) {
        this.pub_share_pre_fee = pub_share_pre_fee;
    }

    public Double getPub_share_fee() {
        return pub_share_fee;
    }

    public void setPub_share_fee(Double pub_share_fee) {
        this.pub_share_fee = pub_share_fee;
    }

    public int getTk_status() {
        return tk_status;
    }

    public void setTk_status(int tk_status) {
        this.tk_status = tk_status;
    }

    public String getItem_link() {
        return item_link;
    }

    public void setItem_link(String item_link) {
        this.item_link = item_link;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getItem_title() {
        return item_title;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }

    public String getTb_paid_time() {
        return tb_paid_time;
    }

    public void setTb_paid_time(String tb_paid_time) {
        this.tb_paid_time = tb_paid_time;
    }

    public int getItem_num() {
        return item_num;
    }

    public void setItem_num(int item_num) {
        this.item_num = item_num;
    }

    public String getItem_price() {
        return item_price;
    }

    public void setItem_price(String item_price) {
        this.item_price = item_price;
    }

    public String getItem_img() {
        return item_img;
    }

    public void setItem_img(String item_img) {
        this.item_img = item_img;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
