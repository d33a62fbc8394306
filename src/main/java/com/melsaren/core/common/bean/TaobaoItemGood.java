/*
 * Models one product listing whose coupon, price, sales and commission data are mostly kept as raw
 * strings, and derives display values when they are read. The price getters chain together:
 * getZk_final_price subtracts the coupon (taken from coupon_amount, or else from the number cut
 * out of coupon_info). The earn methods multiply that result by the commission rate and by the
 * rebate shares from the shared system config held by DefalutSp, and getFinalPrice subtracts the
 * earning again. Several getters write back into fields (click_url, coupon_click_url,
 * zk_final_price, coupon_info), so reading changes state. The link getters also depend on the user
 * bean from DefalutSp.
 */
package com.melsaren.core.common.bean;

import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.tool.DoubleUtil;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.EmptyUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class TaobaoItemGood implements Serializable {

    private String  title;                 //商品标题
    private String  zk_final_price;        //商品原价
    private String  status;                //订单状态
    private String  tbk_pwd;               //淘口令
    private String  item_url;              //商品详情页
    private String  coupon_info;           //优惠券信息      文字
    private String  coupon_end_time;       //优惠券结束时间
    private String  coupon_click_url;      //优惠券二合一跳转地址
    private String  coupon_start_time;     //优惠券开始时间
    private String  zk_final_price_wap;    //无线端的商品原价
    private String  user_type;             //卖家类型，0集市，1商城
    private String  coupon_remain_count;   //优惠券剩余量
    private String  coupon_total_count;    //优惠券总数量
    private String  num_iid;               //商品ID
    private String  nick;                  //卖家昵称
    private String  reserve_price;         //商品的一口价
    private String  seller_id;             //卖家旺旺
    private String  coupon_amount;         //优惠券满减信息
    private String  event_end_time;        //商品参加活动的结束时间（只有小二设置后才有返回）
    private String  event_start_time;      //商品参加活动的开始时间（只有小二设置后才有返回）
    private String  coupon_short_url;      //优惠券短地址
    private String  click_url;             //商品二合一链接地址
    private String  volume;                //商品的30天月销量
    private String  pict_url;              //商品主图
    private String  item_id;               //商品ID
    private TaoBaoHomeBean.Coupon active;  // 专题信息
    /**
     * search_type also picks the divisor that getCommission_rate applies to commission_rate.
     */
    private int     search_type;  // 商品搜索的类型，0是搜索，1是内容
    /**
     * Read only as the fallback rate when commission_rate is zero, and divided by 100 there.
     */
    private double  tk_rate;
    private String  provcity;
    private double  commission_rate;
    /**
     * Stored as an int but exposed as a formatted String by getTotal_amount, so the getter and
     * setter types differ.
     */
    private int     total_amount;
    private String  pic_url;
    private List<String> pict_list;

    private String shop_title;  //店铺名称


    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public TaoBaoHomeBean.Coupon getActive() {
        return active;
    }

    public void setActive(TaoBaoHomeBean.Coupon active) {
        this.active = active;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    /**
     * Counts above 10000 are divided by 10000 with scale argument 2, passed through
     * ConvertUtils.subToOne and suffixed with 万. For example, 12345 takes that branch, while
     * exactly 10000 does not and comes back as "10000".
     */
    public String getTotal_amount() {
        Float saleNum = (float) total_amount;
        if (saleNum > 10000) {
            double div = DoubleUtil.div(saleNum, 10000, 2);
            return ConvertUtils.subToOne(new BigDecimal(div + "") + "") + "万";
        } else {
            return total_amount + "";
        }
    }

    public void setTotal_amount(int total_amount) {
        this.total_amount = total_amount;
    }

    public String getTbk_pwd() {
        return tbk_pwd;
    }

    public void setTbk_pwd(String tbk_pwd) {
        this.tbk_pwd = tbk_pwd;
    }

    public String getCoupon_short_url() {
        return coupon_short_url;
    }

    public void setCoupon_short_url(String coupon_short_url) {
        this.coupon_short_url = coupon_short_url;
    }

    public String getCoupon_amount() {
        // Empty values pass through unchanged; anything else goes through
        // ConvertUtils.removeAllZero. getZk_final_price, getCoupon_info and the earn methods all
        // read this processed form rather than the raw field.
        if (EmptyUtils.isEmpty(coupon_amount)) {
            return coupon_amount;
        } else {
            return ConvertUtils.removeAllZero(coupon_amount);
        }
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public int getSearch_type() {
        return search_type;
    }

    public void setSearch_type(int search_type) {
        this.search_type = search_type;
    }

    public double getCommission_rate() {
        // When commission_rate is zero, the tk_rate path is used and search_type is ignored.
        // Otherwise the divisor depends on search_type: a commission_rate of 1500 is divided by
        // 10000 for search_type 1 and by 100 for any other value.
        if (commission_rate == 0) {
            return DoubleUtil.div(tk_rate, 100, 2);
        }
        if (search_type == 1) {      // 商品搜索的类型，0是搜索，1是内容
            return DoubleUtil.div(commission_rate, 10000, 2);
        } else {
            return DoubleUtil.div(commission_rate, 100, 2);
        }
    }

    public void setCommission_rate(double commission_rate) {
        this.commission_rate = commission_rate;
    }

    public List<String> getPict_list() {
        return pict_list;
    }

    public void setPict_list(List<String> pict_list) {
        this.pict_list = pict_list;
    }

    public String getClick_url() {
        // A protocol-relative link gets an http: scheme, which is saved back into the field so
        // later calls skip this step.
        if (click_url != null && click_url.startsWith("//")) {
            click_url = "http:" + click_url;
        }
        // The link comes back as-is when the user bean has no taobaoke info; the user bean itself
        // is dereferenced without a null check.
        if (DefalutSp.getUserBean().getTaobaoke() == null) return click_url;
        // Because the extended URL is saved into the field, the contains check stops repeated
        // calls from appending the relation id twice. The id is joined with &, so the stored URL
        // is expected to already carry a query string.
        if (click_url != null && !click_url.contains("relationId")) {
            click_url += "&relationId=" + DefalutSp.getUserBean().getTaobaoke().getRelation_id();
        }
        return click_url;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public String getEvent_end_time() {
        return event_end_time;
    }

    public void setEvent_end_time(String event_end_time) {
        this.event_end_time = event_end_time;
    }

    public String getEvent_start_time() {
        return event_start_time;
    }

    public void setEvent_start_time(String event_start_time) {
        this.event_start_time = event_start_time;
    }

    public String getItem_url() {
        return item_url;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getNum_iid() {
        // Falls back to item_id when num_iid is empty, so either field can identify the item.
        if (EmptyUtils.isEmpty(num_iid)) {
            return item_id;
        }
        return num_iid;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public String getPict_url() {
        // Unlike getClick_url, the http: prefix here is only returned and never saved to the
        // field.
        if (EmptyUtils.isEmpty(pict_url)) {
            return pict_url;
        }
        if (pict_url.startsWith("//")) {
            return "http:" + pict_url;
        }
        return pict_url;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }


    public String getProvcity() {
        return provcity;
    }

    public void setProvcity(String provcity) {
        this.provcity = provcity;
    }

    public String getReserve_price() {
        if (EmptyUtils.isEmpty(reserve_price)) {
            return reserve_price;
        } else {
            return ConvertUtils.removeAllZero(reserve_price);
        }
    }

    public void setReserve_price(String reserve_price) {
        this.reserve_price = reserve_price;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getShop_title() {
        // Empty shop names and titles come back as "" instead of the raw field value.
        if (EmptyUtils.isEmpty(shop_title)) {
            return "";
        }
        return shop_title;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        if (EmptyUtils.isEmpty(title)) {
            return "";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getTk_rate() {
        return tk_rate;
    }

    public void setTk_rate(double tk_rate) {
        this.tk_rate = tk_rate;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getVolume() {
        // volume must parse as a number, or Float.valueOf throws NumberFormatException. It uses
        // the same 10000 threshold and 万 formatting as getTotal_amount, but at or below the
        // threshold the original string is returned untouched.
        if (EmptyUtils.isEmpty(volume)) {
            return "";
        }
        Float saleNum = Float.valueOf(volume);
        if (saleNum > 10000) {
            double div = DoubleUtil.div(saleNum, 10000, 2);
            return ConvertUtils.subToOne(new BigDecimal(div + "") + "") + "万";
        } else {
            return volume;
        }
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    private String type;              //订单类型   1淘宝订单  2自定义

    public String getZk_final_price() {
        // A non-empty coupon_amount wins; the number parsed from coupon_info is used only when
        // coupon_amount is empty.
        double couponValue = 0;
        if (EmptyUtils.isNotEmpty(getCoupon_amount())) {
            couponValue = Double.valueOf(getCoupon_amount());
        } else if (EmptyUtils.isNotEmpty(getCoupon_infoNum())) {
            couponValue = Double.valueOf(getCoupon_infoNum());
        }
        // An empty price is replaced by "0" and saved to the field. For example, a price of "30"
        // with coupon_amount "5" passes 30.0 and 5.0 to DoubleUtil.sub, and the result is
        // formatted by subToTwo.
        if (EmptyUtils.isEmpty(zk_final_price)) zk_final_price = "0";
        double v = DoubleUtil.sub(Double.valueOf(zk_final_price), couponValue);
        return ConvertUtils.subToTwo(new BigDecimal(v + "") + "");
    }

    public String getTipText() {
        // The label is chosen by getCoupon_info, not the raw field, so an item with only
        // coupon_amount set still gets the coupon wording.
        if (EmptyUtils.isEmpty(getCoupon_info())) {
            return "补贴后￥";
        } else {
            return "券+补贴后￥";
        }
    }

    /**
     * 计算最终价格
     */
    public String getFinalPrice() {
        // The earning is passed through subToTwo and reparsed before the subtraction, so the
        // amount subtracted has the same two-decimal form as the text. getZk_final_price is
        // computed again here rather than cached.
        String earnPrice = ConvertUtils.subToTwo(new BigDecimal(getEarnNum() + "") + "");
        double v = Double.valueOf(earnPrice);
        v = DoubleUtil.sub(Double.valueOf(getZk_final_price()), v);
        return ConvertUtils.subToTwo(new BigDecimal(v + "") + "");
    }

    /**
     * 计算赚钱
     */
    public double getEarnNum() {
        // The rebate shares come from the shared system config; neither getSystemConfig() nor
        // getRebate() is null-checked.
        SystemConfigBean.RebateBean rebate = DefalutSp.getSystemConfig().getRebate();
        // Each share is computed as commission rate × share × post-coupon price and formatted by
        // subToTwo separately before the two are summed. This total can therefore differ slightly
        // from getEarn and getEarnStr, which add the shares first and format once.
        double butie_t = DoubleUtil.mul(DoubleUtil.mul(getCommission_rate(), rebate.getSelf()), Double.valueOf(getZk_final_price()));
        double elc_t = DoubleUtil.mul(DoubleUtil.mul(getCommission_rate(), rebate.getExperience()), Double.valueOf(getZk_final_price()));
        String butie = ConvertUtils.subToTwo(new BigDecimal(butie_t + "") + "");
        String elc = ConvertUtils.subToTwo(new BigDecimal(elc_t + "") + "");
        return DoubleUtil.sum(Double.valueOf(butie), Double.valueOf(elc));
    }


    /**
     * 计算赚钱
     */
    public String getEarnStr() {
        SystemConfigBean.RebateBean rebate = DefalutSp.getSystemConfig().getRebate();
        // The shares are added before multiplying, and the product is formatted once and suffixed
        // with 元.
        double butie_t = DoubleUtil.sum(rebate.getSelf(), rebate.getExperience());
        butie_t = DoubleUtil.mul(DoubleUtil.mul(getCommission_rate(), butie_t), Double.valueOf(getZk_final_price()));
        String butie = ConvertUtils.subToTwo(new BigDecimal(butie_t + "") + "");
        return butie + "元";
    }

    /**
     * 计算赚钱
     */
    public String getEarn() {
        SystemConfigBean.RebateBean rebate = DefalutSp.getSystemConfig().getRebate();
        // Same arithmetic as getEarnStr, returned as bare number text without the unit.
        double butie = DoubleUtil.sum(rebate.getSelf(), rebate.getExperience());
        butie = DoubleUtil.mul(DoubleUtil.mul(getCommission_rate(), butie), Double.valueOf(getZk_final_price()));
        return ConvertUtils.subToTwo(new BigDecimal(butie + "") + "");
    }

    public void setZk_final_price(String zk_final_price) {
        this.zk_final_price = zk_final_price;
    }

    public String getZk_final_price_wap() {
        return zk_final_price_wap;
    }

    public void setZk_final_price_wap(String zk_final_price_wap) {
        this.zk_final_price_wap = zk_final_price_wap;
    }

    public String getCoupon_click_url() {
        // Applies the same scheme fix and relationId append as getClick_url, saved into
        // coupon_click_url.
        if (coupon_click_url != null && coupon_click_url.startsWith("//")) {
            coupon_click_url = "http:" + coupon_click_url;
        }
        if (DefalutSp.getUserBean().getTaobaoke() == null) return coupon_click_url;
        if (coupon_click_url != null && !coupon_click_url.contains("relationId")) {
            coupon_click_url += "&relationId=" + DefalutSp.getUserBean().getTaobaoke().getRelation_id();
        }
        return coupon_click_url;
    }

    public void setCoupon_click_url(String coupon_click_url) {
        this.coupon_click_url = coupon_click_url;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public String getCoupon_info() {
        if (EmptyUtils.isEmpty(coupon_info)) {
            // An empty field is normalized to "" and stored. The coupon text built below from
            // coupon_amount is returned but never saved, so it is rebuilt on each call.
            coupon_info = "";
            String coupon_amount = getCoupon_amount();
            if (EmptyUtils.isNotEmpty(coupon_amount)) {  //送优惠券
                return "优惠券" + coupon_amount + "元";
            } else  //普通的
                return coupon_info;
        } else {
            return subZeroAndDot(coupon_info);
        }
    }

    public static String subZeroAndDot(String s) {
        // Only strings with a dot after position 0 are changed. "5.00" becomes "5." and then "5",
        // and "5.50" becomes "5.5", while "500" keeps its zeros.
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    public String getCoupon_infoNum() {
        if (EmptyUtils.isNotEmpty(coupon_info)) {
            // Reads the raw field and takes the text between the first 减 and the last 元, so
            // "满20元减5元" yields "5". If 减 is missing, indexOf returns -1 and the cut starts at
            // index 0. The text must contain 元 after that start, or substring throws.
            String substring = coupon_info.substring(coupon_info.indexOf("减") + 1, coupon_info.lastIndexOf("元"));
            return substring;
        }
        return null;
    }

    public void setCoupon_info(String coupon_info) {
        this.coupon_info = coupon_info;
    }

    public String getCoupon_remain_count() {
        return coupon_remain_count;
    }

    public void setCoupon_remain_count(String coupon_remain_count) {
        this.coupon_remain_count = coupon_remain_count;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public String getCoupon_total_count() {
        return coupon_total_count;
    }

    public void setCoupon_total_count(String coupon_total_count) {
        this.coupon_total_count = coupon_total_count;
    }

    /**
     * Wraps a list of strings under a property named string.
     */
    public static class SmallImagesBean implements Serializable {
        private List<String> string;

        public List<String> getString() {
            return string;
        }

        public void setString(List<String> string) {
            this.string = string;
        }
    }
}
