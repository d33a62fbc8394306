/*
 * Copies a TodayHotsBean into a new TaobaoItemGood field by field; fields of TaobaoItemGood with
 * no source here keep their defaults.
 */
package com.melsaren.core.comc.home.taobao.baoping;

import com.melsaren.core.common.bean.TaobaoItemGood;
import com.melsaren.core.common.bean.TodayHotsBean;

public class TaobaoConvertUtils {

    /**
     * 将今日这个商品转换成通用商品
     * @param bean
     * @return
     */
    public static TaobaoItemGood toTaobaoItem(TodayHotsBean bean) {
        TaobaoItemGood taobaoItemGood = new TaobaoItemGood();
        taobaoItemGood.setPict_url(bean.getItempic());
        taobaoItemGood.setItem_id(bean.getItemid());
        taobaoItemGood.setShop_title(bean.getShopname());
        taobaoItemGood.setTitle(bean.getItemtitle());
        taobaoItemGood.setVolume(bean.getItemsale());
        taobaoItemGood.setCoupon_amount(bean.getCouponmoney());
        taobaoItemGood.setZk_final_price(bean.getItemprice());
        // Only the rate goes through a conversion, via Double.valueOf; every other value is set
        // exactly as its getter returns it.
        taobaoItemGood.setCommission_rate(Double.valueOf(bean.getTkrates()));

        return taobaoItemGood;
    }
}
