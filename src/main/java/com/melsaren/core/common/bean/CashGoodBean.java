/*
 * A goods group for the cash shop: id, name, background and avatar images that each hold a file
 * url, and a list of items. Every nested class is Serializable as well, because Java serialisation
 * of the group needs every object it reaches to be serialisable.
 */
package com.melsaren.core.common.bean;

import java.io.Serializable;
import java.util.List;

public class CashGoodBean implements Serializable {

    private int id;
    private String name;
    private BgdBean bgd;
    /**
     * The avatar reuses BgdBean because both images hold nothing but a file url.
     */
    private BgdBean avatar;
    private List<ItemsBean> items;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public BgdBean getBgd() {
        return bgd;
    }

    public BgdBean getAvatar() {
        return avatar;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class BgdBean implements Serializable {

        private String file_url;

        public String getFile_url() {
            return file_url;
        }
    }

    /**
     * One item in the group, with its price and token price as strings, power, stock count, and a
     * token and a token reward object.
     */
    public static class ItemsBean implements Serializable {

        private int id;
        private String name;
        private String image;
        private String currency;
        /**
         * The prices stay strings as sent, with no number parsing here.
         */
        private String price;
        private String token_price;
        private int power;
        private int stock_num;
        private TokenBean token;
        /**
         * Its fields come from GoodsDetailBean.TokenAwardBean, because the nested type below only
         * extends it.
         */
        private TokenAwardBean token_award;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getCurrency() {
            return currency;
        }

        public String getPrice() {
            return price;
        }

        public String getToken_price() {
            return token_price;
        }

        public int getPower() {
            return power;
        }

        public int getStock_num() {
            return stock_num;
        }

        public TokenBean getToken() {
            return token;
        }

        public TokenAwardBean getToken_award() {
            return token_award;
        }

        /**
         * The same token reward as GoodsDetailBean's.
         */
        public static class TokenAwardBean extends GoodsDetailBean.TokenAwardBean {
        }
    }
}
