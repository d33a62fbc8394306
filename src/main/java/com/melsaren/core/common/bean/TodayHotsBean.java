/*
 * One item with id, title, picture, price, sales, shop name, coupon money and tkrates, all kept as
 * strings behind getters only.
 */
package com.melsaren.core.common.bean;

public class TodayHotsBean {

    private String itemid;
    private String itemtitle;
    private String itempic;
    /**
     * Prices and counts arrive as text, so any arithmetic needs parsing, which fails on empty or
     * non-numeric text.
     */
    private String itemprice;
    private String itemsale;
    private String shopname;
    private String couponmoney;
    private String tkrates;

    public String getItemid() {
        return itemid;
    }

    public String getItemtitle() {
        return itemtitle;
    }

    public String getItempic() {
        return itempic;
    }

    public String getItemprice() {
        return itemprice;
    }

    public String getItemsale() {
        return itemsale;
    }

    public String getShopname() {
        return shopname;
    }

    public String getCouponmoney() {
        return couponmoney;
    }

    public String getTkrates() {
        return tkrates;
    }
}
