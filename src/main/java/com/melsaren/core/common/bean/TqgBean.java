/*
 * Goods record with ids, text and price strings, start and end times, and two int counts. The two
 * _str getters turn those counts into display text through toWanString, which leaves small counts
 * as plain digits and shortens large ones.
 */
package com.melsaren.core.common.bean;

import com.melsaren.core.common.tool.DoubleUtil;
import com.melsaren.core.common.utils.ConvertUtils;

import java.io.Serializable;
import java.math.BigDecimal;

public class TqgBean implements Serializable {

    private String num_iid;
    private String title;
    private String pic_url;
    private String click_url;
    private String reserve_price;
    private String zk_final_price;
    private String start_time;
    private String end_time;
    private int total_amount;
    private int sold_num;

    public String getNum_iid() {
        return num_iid;
    }

    public String getTitle() {
        return title;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getClick_url() {
        return click_url;
    }

    public String getReserve_price() {
        return reserve_price;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getTotal_amount() {
        return total_amount;
    }

    public int getSold_num() {
        return sold_num;
    }

    public String getTotal_amount_str() {
        return toWanString(total_amount);
    }

    public String getSold_num_str() {
        return toWanString(sold_num);
    }

    /**
     * Counts above 10000 are shown in units of ten thousand with the 万 suffix, as TaobaoItemGood
     * shows its sales.
     */
    private static String toWanString(int count) {
        // The test is strictly greater, so exactly 10000 prints as "10000". A count of 25000 goes
        // through the division and gets the 万 suffix, and a negative count stays plain.
        if (count > 10000) {
            double div = DoubleUtil.div(count, 10000, 2);
            // The double's text is passed through BigDecimal and then ConvertUtils.subToOne before
            // the suffix is added.
            return ConvertUtils.subToOne(new BigDecimal(div + "") + "") + "万";
        }
        return count + "";
    }
}
