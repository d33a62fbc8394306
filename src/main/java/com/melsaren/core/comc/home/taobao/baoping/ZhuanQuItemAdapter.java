/*
 * Binds one good inside a special-topic row: picture, title, price and coupon text, and opens
 * TaobaoDetailActivity for that good when the cell is tapped. Each bind also replaces the click
 * listener so it always refers to the currently bound item.
 */
package com.melsaren.core.comc.home.taobao.baoping;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.widgets.TaobaoDetailActivity;
import com.melsaren.core.common.bean.TaobaoItemGood;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.UIUtils;

public class ZhuanQuItemAdapter extends BaseQuickAdapter<TaobaoItemGood, BaseViewHolder> {

    public ZhuanQuItemAdapter() {
        super(R.layout.item_zhuanqu_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TaobaoItemGood item) {
        ImageView img_good = helper.getView(R.id.img_good_special);
        TextView tv_price = helper.getView(R.id.tv_price);
        GlideUtils.loadImage(img_good, item.getPict_url(), mContext);
        helper.setText(R.id.tv_title, item.getTitle());
        // The price gets a full-width yen sign in front, so a final price of 9.9 becomes "￥9.9";
        // the sign is then passed to setColorSizeSpan as the substring argument together with the
        // purple colour and 10.
        String price = "￥" + item.getFinalPrice();
        UIUtils.setColorSizeSpan(tv_price, price, "￥", Color.parseColor("#7052F3"), 10);
        helper.setText(R.id.tv_coupon, item.getCoupon_info());
        // The listener sits on the convert view so the whole cell reacts to taps, not just the
        // image.
        helper.getConvertView().setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                TaobaoDetailActivity.toTaobaoDetailActivity(mContext, item);
            }
        });
    }
}
