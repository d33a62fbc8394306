/*
 * Serializable holder for one goods entry: id, category, name, prices, image, token data, stock
 * and countdown values. Most accessors return fields unchanged. getLine_price alone passes its
 * value through ConvertUtils.removeAllZero, so it may differ from what setLine_price stored. The
 * nested TokenAwardBean is itself Serializable, so it can be written along with its parent.
 */
package com.melsaren.core.common.bean;

import com.melsaren.core.common.utils.ConvertUtils;

import java.io.Serializable;

public class GoodsHomeBean implements Serializable {

    private int id;
    private int category_id;
    private String name;
    private String currency;
    /**
     * Prices are kept as Strings, so no numeric rounding happens here; line_price is transformed
     * only when read.
     */
    private String price;
    private String deduction_price;
    private String line_price;
    private String image;

    /**
     * token and token_award are separate types; only TokenAwardBean is defined in this class.
     */
    private TokenBean token;
    /**
     * surplu_second and end_second are boxed Longs, so they can be null; unboxing a null into a
     * long throws NullPointerException.
     */
    private Long surplu_second;
    private TokenAwardBean token_award;
    /**
     * stock_num and power are primitive ints and read as 0 when never set.
     */
    private int stock_num;
    private String limit_time;
    private String token_price;
    private int power;

    private Long end_second;

    public String getDeduction_price() {
        return deduction_price;
    }

    public void setDeduction_price(String deduction_price) {
        this.deduction_price = deduction_price;
    }

    public String getLine_price() {
        // Returns the converted value, not the raw field; nothing in this class exposes the raw
        // string.
        return ConvertUtils.removeAllZero(line_price);
    }

    public void setLine_price(String line_price) {
        this.line_price = line_price;
    }

    public String getToken_price() {
        return token_price;
    }

    public void setToken_price(String token_price) {
        this.token_price = token_price;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public TokenBean getToken() {
        return token;
    }

    public void setToken(TokenBean token) {
        this.token = token;
    }

    public Long getSurplu_second() {
        return surplu_second;
    }

    public void setSurplu_second(Long surplu_second) {
        this.surplu_second = surplu_second;
    }

    public TokenAwardBean getToken_award() {
        return token_award;
    }

    public void setToken_award(TokenAwardBean token_award) {
        this.token_award = token_award;
    }

    public int getStock_num() {
        return stock_num;
    }

    public void setStock_num(int stock_num) {
        this.stock_num = stock_num;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }



    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }


    public String getLimit_time() {
        return limit_time;
    }

    public void setLimit_time(String limit_time) {
        this.limit_time = limit_time;
    }



    /**
     * Static nested, so it can be created and serialized without an outer GoodsHomeBean instance.
     */
    public static class TokenAwardBean implements Serializable {

        private String token_award;
        private String token_symbol;

        public String getToken_award() {
            return token_award;
        }

        public void setToken_award(String token_award) {
            this.token_award = token_award;
        }

        public String getToken_symbol() {
            return token_symbol;
        }

        public void setToken_symbol(String token_symbol) {
            this.token_symbol = token_symbol;
        }
    }

    /**
     * The end_second accessors sit after the nested class but belong to the outer bean.
     */
    public Long getEnd_second() {
        return end_second;
    }

    public void setEnd_second(Long end_second) {
        this.end_second = end_second;
    }
}
