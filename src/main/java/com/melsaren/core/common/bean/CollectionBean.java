/*
 * Holds two lists of month-and-price options and a SwitchBean of three strings, parsed with Gson.
 * Each CashBean option has a selected flag with a setter. That flag is the only state that can
 * change after parsing, so a list of options can track which one is picked.
 */
package com.melsaren.core.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollectionBean {

    private ItemsBean items;
    /**
     * The JSON key is switch, which is a Java keyword, so the field takes another name and
     * SerializedName maps the key back onto it.
     */
    @SerializedName("switch")
    private SwitchBean switchX;

    public ItemsBean getItems() {
        return items;
    }

    public SwitchBean getSwitchX() {
        return switchX;
    }

    public static class ItemsBean {

        private List<CashBean> comc;
        private List<CashBean> cash;

        public List<CashBean> getComc() {
            return comc;
        }

        public List<CashBean> getCash() {
            return cash;
        }

        public static class CashBean {

            /**
             * The month count is an int while price stays a String, so price has to be parsed
             * before any arithmetic.
             */
            private int month;
            private String price;
            private boolean selected;

            public int getMonth() {
                return month;
            }

            public String getPrice() {
                return price;
            }

            public boolean isSelected() {
                return selected;
            }

            /**
             * Nothing here clears the other options in the list. For a single choice, a caller
             * picking one option must unset the rest itself.
             */
            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }

    /**
     * on or off for each way to pay.
     */
    public static class SwitchBean {

        private String comc;
        private String alipay;
        private String wechat;

        public String getComc() {
            return comc;
        }

        public String getAlipay() {
            return alipay;
        }

        public String getWechat() {
            return wechat;
        }
    }
}
