/*
 * Plain holder for one coupon's fields, with a getter and setter for each. Nothing is computed,
 * validated or converted, so a getter returns exactly what its setter stored.
 */
package com.melsaren.core.common.bean;

public class CouponBean {

    /**
     * Accessor names keep the underscores of the fields, e.g. getKdt_id and setKdt_id.
     */
    private int kdt_id;
    private int coupon_group_id;
    private String name;
    /**
     * discount, value, used_value, max_discount and condition are plain ints; a value never set
     * reads as 0, which cannot be told apart from a real 0.
     */
    private int discount;
    private int value;
    /**
     * Time fields such as this one, expire_at, take_at and used_at are kept as Strings with no
     * parsing, so their format is whatever was stored.
     */
    private String valid_start_at;
    private String expire_at;
    /**
     * preferential_type and apply_type are raw ints with no named constants here to give their
     * meaning.
     */
    private int preferential_type;
    /**
     * is_sync_card and is_used are ints, not booleans, so callers must compare them to a number
     * themselves.
     */
    private int is_sync_card;
    private int is_used;
    private String take_at;
    private String used_at;
    /**
     * The order number and verify_code are Strings and stay null until set.
     */
    private String used_in_order_no;
    private int used_value;
    private int max_discount;
    private int condition;
    private int apply_type;
    private String verify_code;
    private int id;

    /**
     * Accessors follow a different order than the fields; each pair still touches only its own
     * field.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getKdt_id() {
        return kdt_id;
    }

    public void setKdt_id(int kdt_id) {
        this.kdt_id = kdt_id;
    }

    public int getCoupon_group_id() {
        return coupon_group_id;
    }

    public void setCoupon_group_id(int coupon_group_id) {
        this.coupon_group_id = coupon_group_id;
    }

    public int getPreferential_type() {
        return preferential_type;
    }

    public void setPreferential_type(int preferential_type) {
        this.preferential_type = preferential_type;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getIs_used() {
        return is_used;
    }

    public void setIs_used(int is_used) {
        this.is_used = is_used;
    }

    public String getTake_at() {
        return take_at;
    }

    public void setTake_at(String take_at) {
        this.take_at = take_at;
    }

    public int getUsed_value() {
        return used_value;
    }

    public void setUsed_value(int used_value) {
        this.used_value = used_value;
    }

    public String getUsed_at() {
        return used_at;
    }

    public void setUsed_at(String used_at) {
        this.used_at = used_at;
    }

    public String getUsed_in_order_no() {
        return used_in_order_no;
    }

    public void setUsed_in_order_no(String used_in_order_no) {
        this.used_in_order_no = used_in_order_no;
    }

    public int getMax_discount() {
        return max_discount;
    }

    public void setMax_discount(int max_discount) {
        this.max_discount = max_discount;
    }

    public int getCondition() {
        return condition;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public int getApply_type() {
        return apply_type;
    }

    public void setApply_type(int apply_type) {
        this.apply_type = apply_type;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public String getValid_start_at() {
        return valid_start_at;
    }

    public void setValid_start_at(String valid_start_at) {
        this.valid_start_at = valid_start_at;
    }

    public String getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(String expire_at) {
        this.expire_at = expire_at;
    }

    public int getIs_sync_card() {
        return is_sync_card;
    }

    public void setIs_sync_card(int is_sync_card) {
        this.is_sync_card = is_sync_card;
    }
}
