/*
 * Holds one order record and turns its numeric type into two labels: a status name and the action
 * offered for it. Both mappings cover codes 0 to 6, return "" for any other value, and split code
 * 4 on whether pay_time is empty. The other fields are plain stored values.
 */
package com.melsaren.core.common.bean;

import com.melsaren.core.common.utils.EmptyUtils;

public class YZOrder {
    private int    id;
    private String goods_name;  //持久化的商品名称
    private String cover_img_url; // 持久化的商品名图片
    private int    num;
    private String tid;
    /**
     * Status code that drives both label methods; values outside 0 to 6 give empty labels.
     */
    private int    type;
    private String created_time;
    private String pay_link;
    private double price;
    private String alias;
    private String sku;
    private String details_url;  //	详情查看链接
    private String pay_time; //支付时间

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getPay_link() {
        return pay_link;
    }

    public void setPay_link(String pay_link) {
        this.pay_link = pay_link;
    }

    public String getOrder_detail() {
        return order_detail;
    }

    public void setOrder_detail(String order_detail) {
        this.order_detail = order_detail;
    }

    /**
     * JSON text kept as a raw string, which nothing in this class parses.
     */
    private String order_detail; //json _string	订单附加信息 ，备注信息 等

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getCover_img_url() {
        return cover_img_url;
    }

    public void setCover_img_url(String cover_img_url) {
        this.cover_img_url = cover_img_url;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getDetails_url() {
        return details_url;
    }

    public void setDetails_url(String details_url) {
        this.details_url = details_url;
    }


    public String getOrderStatusName() {
        if (type == 0) {
            return "待支付";
        } else if (type == 1) {
            return "待发货";
        } else if (type == 2) {
            return "已发货";
        } else if (type == 3) {
            return "已收货";
        } else if (type == 4) {
            // Code 4 with a pay_time yields "交易失败", and without one "交易关闭".
            if (EmptyUtils.isEmpty(pay_time)) {
                return "交易关闭";
            }
            return "交易失败";
        } else if (type == 5) {
            return "申请退款";
        } else if (type == 6) {
            return "退款成功";
        }
        return "";
    }

    /**
     * Must stay in step with getOrderStatusName. Codes 1, 4 and 6 give the same words in both,
     * while 0, 2, 3 and 5 give an action such as "去付款" instead of a status.
     */
    public String getDealName() {
        if (type == 0) {
            return "去付款";
        } else if (type == 1) {
            return "待发货";
        } else if (type == 2) {
            return "查询物流";
        } else if (type == 3) {
            return "再次购买";
        } else if (type == 4) {
            if (EmptyUtils.isEmpty(pay_time)) {
                return "交易关闭";
            }
            return "交易失败";
        } else if (type == 5) {
            return "申请退款中";
        } else if (type == 6) {
            return "退款成功";
        }
        return "";
    }
}
