/*
 * Holds one discount: its id, name, a price string, start and end strings, and eight more int
 * fields for amounts, types and limits. Every field is read-only through getters.
 */
package com.melsaren.core.common.bean;

/**
 * Money values (denominations, random_discount, condition) are in hundredths of a yuan, discount in tenths.
 */
public class DiscountBean {

    private int discountId;
    private String name;
    /**
     * Unlike the int amount fields, price is a String, so it must be parsed before it can be
     * compared with them.
     */
    private String price;
    private int discount_attr;
    private int denominations;
    private int random_discount;
    private int discount;
    private int condition;
    private int apply_type;
    private int max_discount;
    /**
     * is_limit is an int rather than a boolean, and this class gives no meaning to any particular
     * value.
     */
    private int is_limit;
    /**
     * start_at and end_at are kept as plain Strings, and this class does no parsing of them.
     */
    private String start_at;
    private String end_at;

    public int getDiscountId() {
        return discountId;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getDiscount_attr() {
        return discount_attr;
    }

    public int getDenominations() {
        return denominations;
    }

    public int getRandom_discount() {
        return random_discount;
    }

    public int getDiscount() {
        return discount;
    }

    public int getCondition() {
        return condition;
    }

    public int getApply_type() {
        return apply_type;
    }

    public int getMax_discount() {
        return max_discount;
    }

    public int getIs_limit() {
        return is_limit;
    }

    public String getStart_at() {
        return start_at;
    }

    public String getEnd_at() {
        return end_at;
    }
}
