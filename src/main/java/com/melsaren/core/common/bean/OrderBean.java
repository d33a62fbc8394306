/*
 * Holds one order with its payment, delivery and refund data, plus nested types for the consignee,
 * the goods line, recharge or card extras, the item record, the refund request and a gift record.
 * Three methods turn order_status into a display label, a drawable id and a button label. Each
 * reads the field on every call, so a change made through setOrder_status shows up in all three at
 * once. The class and every nested type implement Serializable, because Java serialization of an
 * order follows each non-transient field and throws NotSerializableException on a type that does
 * not.
 */
package com.melsaren.core.common.bean;

import com.melsaren.core.common.R;

import java.io.Serializable;
import java.util.List;

public class OrderBean implements Serializable {

    private int id;
    private String order_no;
    private int order_status;
    private String currency;
    private String pay_type;
    private String pay_price;
    private String token_pay_price;
    private String pay_time;
    private String delivery_time;
    private String created_at;
    /**
     * A long second count, whereas the other time fields, such as pay_time and created_at, are
     * Strings.
     */
    private long close_seconds;
    private String reason;
    private String express_no;
    private String express_name;
    private boolean buy_status;
    private String buy_reason;
    /**
     * allow_refund and apply_refund_status are ints, and unlike order_status, this class maps
     * neither of them to a label.
     */
    private int allow_refund;
    private int apply_refund_status;
    private String apply_refund_time;
    /**
     * Despite its name, this is a full RefundReason object carrying text, images and
     * return-shipment details, not a single string.
     */
    private RefundReason apply_refund_reason;
    private String refund_desc;
    private String reject_refund_reason;
    /**
     * A long, unlike apply_refund_time, which is a String; this class does not convert between the
     * two.
     */
    private long auto_refund_date;
    private ConsigneeBean consignee;
    /**
     * goods_order and item_order each carry their own goods_type, and nothing here keeps the two
     * in step.
     */
    private GoodsOrderBean goods_order;
    private ItemOrderBean item_order;
    private TbkMemberLog tbk_member_log;

    public int getId() {
        return id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public int getOrder_status() {
        return order_status;
    }

    /**
     * This is the only setter on the order. The three label methods read order_status afresh, so
     * after setOrder_status(4), getOrderStatusName gives 已关闭, getOrderStateImg gives order_close
     * and getDealName gives an empty string.
     */
    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getPay_price() {
        return pay_price;
    }

    public String getToken_pay_price() {
        return token_pay_price;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public String getCreated_at() {
        return created_at;
    }

    public long getClose_seconds() {
        return close_seconds;
    }

    public String getReason() {
        return reason;
    }

    public String getExpress_no() {
        return express_no;
    }

    public String getExpress_name() {
        return express_name;
    }

    public boolean isBuy_status() {
        return buy_status;
    }

    public String getBuy_reason() {
        return buy_reason;
    }

    public int getAllow_refund() {
        return allow_refund;
    }

    public int getApply_refund_status() {
        return apply_refund_status;
    }

    public String getApply_refund_time() {
        return apply_refund_time;
    }

    public RefundReason getApply_refund_reason() {
        return apply_refund_reason;
    }

    public String getRefund_desc() {
        return refund_desc;
    }

    public String getReject_refund_reason() {
        return reject_refund_reason;
    }

    public long getAuto_refund_date() {
        return auto_refund_date;
    }

    public ConsigneeBean getConsignee() {
        return consignee;
    }

    public GoodsOrderBean getGoods_order() {
        return goods_order;
    }

    public ItemOrderBean getItem_order() {
        return item_order;
    }

    public TbkMemberLog getTbk_member_log() {
        return tbk_member_log;
    }

    /**
     * order_status: 0 待付款, 1 待发货, 2 待收货, 3 已完成, 4 已关闭.
     */
    public String getOrderStatusName() {
        // Values outside 0 to 4, such as -1 or 5, fall to the default and give an empty string, so
        // a view shows a blank label rather than failing.
        switch (order_status) {
            case 0:
                return "待付款";
            case 1:
                return "待发货";
            case 2:
                return "待收货";
            case 3:
                return "已完成";
            case 4:
                return "已关闭";
            default:
                return "";
        }
    }

    /**
     * Maps order_status to a drawable resource id from the common module's R. Only 0 to 3 have
     * their own images; status 4 and any unknown value, say 7, share the default order_close
     * image. This differs from getOrderStatusName, which returns an empty string for 7.
     */
    public int getOrderStateImg() {
        switch (order_status) {
            case 0:
                return R.drawable.order_notpaying;
            case 1:
                return R.drawable.order_unshipped;
            case 2:
                return R.drawable.order_shipped;
            case 3:
                return R.drawable.order_finish;
            default:
                return R.drawable.order_close;
        }
    }

    /**
     * The label of the list row's first button, as its click handler acts on it.
     */
    public String getDealName() {
        // Only statuses 0, 2 and 3 get a label. Status 1, status 4 and any other value return an
        // empty string.
        switch (order_status) {
            case 0:
                return "取消订单";
            case 2:
                return "查看物流";
            case 3:
                return "再次购买";
            default:
                return "";
        }
    }

    /**
     * The order's recipient, with the address split into area and detail; all fields are
     * read-only.
     */
    public static class ConsigneeBean implements Serializable {

        private String name;
        private String phone;
        private String area;
        private String detail;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getArea() {
            return area;
        }

        public String getDetail() {
            return detail;
        }
    }

    /**
     * One goods line of the order: unit and total prices in both the order currency and a token,
     * the quantity, the chosen spec pairs and an optional ExtendCharge. The prices are Strings, so
     * checking a total against price times num means parsing them first.
     */
    public static class GoodsOrderBean implements Serializable {

        private int item_id;
        private String goods_name;
        private String goods_image;
        private int goods_type;
        private String goods_price;
        private String total_price;
        private String token_price;
        private String token_total_price;
        private int num;
        private TokenBean token;
        private List<SpecsPropertiesBean> specs_properties;
        /**
         * This class ties extend to no particular goods_type, so it can be null for any of them.
         */
        private ExtendCharge extend;

        public int getItem_id() {
            return item_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getToken_price() {
            return token_price;
        }

        public String getToken_total_price() {
            return token_total_price;
        }

        public int getNum() {
            return num;
        }

        public TokenBean getToken() {
            return token;
        }

        public List<SpecsPropertiesBean> getSpecs_properties() {
            return specs_properties;
        }

        public ExtendCharge getExtend() {
            return extend;
        }

        /**
         * One chosen spec as a pair of names, s_name and p_name; the list keeps the order it was
         * filled in.
         */
        public static class SpecsPropertiesBean implements Serializable {

            private String s_name;
            private String p_name;

            public String getS_name() {
                return s_name;
            }

            public String getP_name() {
                return p_name;
            }
        }
    }

    /**
     * What a recharge order (goods_type 4) or a card order (goods_type 3) carries.
     */
    public static class ExtendCharge implements Serializable {

        private String type;
        private String cardname;
        private String number;
        private int game_state;
        private List<ExtengdItems> items;

        public String getType() {
            return type;
        }

        public String getCardname() {
            return cardname;
        }

        public String getNumber() {
            return number;
        }

        public int getGame_state() {
            return game_state;
        }

        public List<ExtengdItems> getItems() {
            return items;
        }

        /**
         * game_state: 0 充值中, 1 充值成功, 9 充值失败.
         */
        public String getGame_stateName() {
            // Only 1 and 9 are matched. Every other value, whether 0 or an unexpected 5, falls
            // through to 充值中, so an unknown state reads as still in progress.
            if (game_state == 1) {
                return "充值成功";
            } else if (game_state == 9) {
                return "充值失败";
            }
            return "充值中";
        }

        /**
         * One delivered card given as a number and a URL string; items can hold several of these.
         */
        public static class ExtengdItems implements Serializable {

            private String card_no;
            private String card_url;

            public String getCard_no() {
                return card_no;
            }

            public String getCard_url() {
                return card_url;
            }
        }
    }

    /**
     * Carries its own goods_type and a merchant id, both read-only.
     */
    public static class ItemOrderBean implements Serializable {

        private int goods_type;
        private int merchant_id;

        public int getGoods_type() {
            return goods_type;
        }

        public int getMerchant_id() {
            return merchant_id;
        }
    }

    /**
     * The refund request: the reason and a description with a list of image strings, then the
     * return shipment's company name, code and number with its own list of image strings.
     */
    public static class RefundReason implements Serializable {

        private String reason;
        private String desc;
        private List<String> refund_image;
        private String express_name;
        private String express_code;
        private String express_no;
        private List<String> express_image;

        public String getReason() {
            return reason;
        }

        public String getDesc() {
            return desc;
        }

        public List<String> getRefund_image() {
            return refund_image;
        }

        public String getExpress_name() {
            return express_name;
        }

        public String getExpress_code() {
            return express_code;
        }

        public String getExpress_no() {
            return express_no;
        }

        public List<String> getExpress_image() {
            return express_image;
        }
    }

    /**
     * Holds a single gift record; getGift returns null if none was set.
     */
    public static class TbkMemberLog implements Serializable {

        private GiftBean gift;

        public GiftBean getGift() {
            return gift;
        }

        /**
         * type 1 is a real gift, 2 a virtual one.
         */
        public static class GiftBean implements Serializable {

            private int type;
            private String name;
            private String cover;
            private String price;
            private String eduction_type;

            public int getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public String getPrice() {
                return price;
            }

            public String getEduction_type() {
                return eduction_type;
            }
        }
    }
}
