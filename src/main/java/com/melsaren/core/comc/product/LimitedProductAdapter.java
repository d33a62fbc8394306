/*
 * Adapter for limited-sale product rows using the item_limited_product layout. Items are untyped
 * Objects, and each bind looks up the row's views without setting text, images or listeners.
 */
package com.melsaren.core.comc.product;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseCompatAdapter;

public class LimitedProductAdapter extends BaseCompatAdapter<Object, BaseViewHolder> {
    /**
     * The layout is fixed, so callers pass no layout id.
     */
    public LimitedProductAdapter() {
        super(R.layout.item_limited_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        //封面图片
        helper.getView(R.id.img_cover);
        //商品名称
        helper.getView(R.id.tv_name);
        //已售进度条
        helper.getView(R.id.pb_limited);
        //已售进度
        helper.getView(R.id.tv_sold);
        //剩余数量
        helper.getView(R.id.tv_count);
        //限时价格
        helper.getView(R.id.tv_present_price);
        //产品原价
        helper.getView(R.id.tv_original_price);
        //立即购买
        helper.getView(R.id.tv_buy);
        //提醒我
        helper.getView(R.id.tv_remind);
        //取消提醒
        helper.getView(R.id.tv_cancel_reminder);
    }
}
