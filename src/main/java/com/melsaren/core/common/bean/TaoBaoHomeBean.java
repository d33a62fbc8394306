/*
 * Home-page layout data in four parts: a list of columns, a list of activities, a single coupon
 * block and a list of special sections. Column, Active and Coupon each carry a children list of
 * their own type, so each forms a tree of any depth; Special holds goods instead. The outer class
 * is not Serializable, but its static nested classes are, so each part can be serialized on its
 * own.
 */
package com.melsaren.core.common.bean;

import java.io.Serializable;
import java.util.List;

public class TaoBaoHomeBean {

    /**
     * Every list getter returns the stored list itself, so a caller that sorts or trims it changes
     * the bean's content too.
     */
    private List<Column> columns;
    private List<Active> activities;
    private Coupon coupons;
    private List<Special> specials;

    public List<Column> getColumns() {
        return columns;
    }

    public List<Active> getActivities() {
        return activities;
    }

    public Coupon getCoupons() {
        return coupons;
    }

    public List<Special> getSpecials() {
        return specials;
    }

    /**
     * Active is the only part with setters, for name, background image and color, target id and
     * description; icon and children are read-only.
     */
    public static class Active implements Serializable {

        private String name;
        private String icon;
        private String bg_img;
        private String bg_color;
        private String target_id;
        private String desc;
        /**
         * Serializing an Active also serializes its whole children subtree recursively, so a very
         * deep tree means deep recursion.
         */
        private List<Active> children;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public String getBg_img() {
            return bg_img;
        }

        public void setBg_img(String bg_img) {
            this.bg_img = bg_img;
        }

        public String getBg_color() {
            return bg_color;
        }

        public void setBg_color(String bg_color) {
            this.bg_color = bg_color;
        }

        public String getTarget_id() {
            return target_id;
        }

        public void setTarget_id(String target_id) {
            this.target_id = target_id;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public List<Active> getChildren() {
            return children;
        }
    }

    /**
     * Same tree shape as Active plus a type string, but with getters only.
     */
    public static class Column implements Serializable {

        private String name;
        private String icon;
        private String type;
        private String target_id;
        private String bg_img;
        private String bg_color;
        private String desc;
        private List<Column> children;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getType() {
            return type;
        }

        public String getTarget_id() {
            return target_id;
        }

        public String getBg_img() {
            return bg_img;
        }

        public String getBg_color() {
            return bg_color;
        }

        public String getDesc() {
            return desc;
        }

        public List<Column> getChildren() {
            return children;
        }
    }

    /**
     * Coupon is a single object on the outer class, not a list; its ads list holds AdBean
     * elements, which must also be Serializable for a Coupon to serialize.
     */
    public static class Coupon implements Serializable {

        private String name;
        private String bg_img;
        private String bg_color;
        private String recommend_cover;
        private String target_id;
        private String desc;
        private List<AdBean> ads;
        private List<Coupon> children;

        public String getName() {
            return name;
        }

        public String getBg_img() {
            return bg_img;
        }

        public String getBg_color() {
            return bg_color;
        }

        public String getRecommend_cover() {
            return recommend_cover;
        }

        public String getTarget_id() {
            return target_id;
        }

        public String getDesc() {
            return desc;
        }

        public List<AdBean> getAds() {
            return ads;
        }

        public List<Coupon> getChildren() {
            return children;
        }
    }

    public static class Special implements Serializable {

        private String name;
        private String bg_img;
        private String target_id;
        /**
         * As with ads, serializing a Special needs each TaobaoItemGood element to be Serializable.
         */
        private List<TaobaoItemGood> goods;

        public String getName() {
            return name;
        }

        public String getBg_img() {
            return bg_img;
        }

        public String getTarget_id() {
            return target_id;
        }

        public List<TaobaoItemGood> getGoods() {
            return goods;
        }
    }
}
