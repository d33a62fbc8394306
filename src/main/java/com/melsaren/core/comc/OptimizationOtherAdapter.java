/*
 * Binds each TaobaoItemGood to an item_op_other row, showing its image, title, shop, coupon, tip
 * text, prices and sold count. Tapping a row opens TaobaoDetailActivity for that item.
 */
package com.melsaren.core.comc;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.widgets.TaobaoDetailActivity;
import com.melsaren.core.common.base.BaseCompatAdapter;
import com.melsaren.core.common.bean.TaobaoItemGood;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.EmptyUtils;

public class OptimizationOtherAdapter extends BaseCompatAdapter<TaobaoItemGood, BaseViewHolder> {

    public OptimizationOtherAdapter() {
        super(R.layout.item_op_other);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TaobaoItemGood item) {

        ImageView img_good = helper.getView(R.id.img_good);
        // shop_default_bg is passed to GlideUtils as the default drawable for the image.
        GlideUtils.loadImage(img_good, item.getPict_url(), mContext, R.drawable.shop_default_bg);
        TextView tv_old_price = helper.getView(R.id.tv_old_price);
        TextView tv_tiptext = helper.getView(R.id.tv_tiptext);
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_store_name, item.getShop_title());
        TextView tv_coupon = helper.getView(R.id.tv_coupon);
        // INVISIBLE rather than GONE keeps the coupon's space, so rows with and without a coupon
        // keep the same layout.
        tv_coupon.setVisibility(EmptyUtils.isEmpty(item.getCoupon_info()) ? View.INVISIBLE : View.VISIBLE);
        final TextView tv_earn_num = helper.getView(R.id.tv_earn_num);
        tv_earn_num.setText(item.getEarnStr());

        helper.setText(R.id.tv_coupon, item.getCoupon_info());
        tv_tiptext.setText(item.getTipText());
        // An empty reserve price hides the old price; otherwise "99" shows as "¥ 99".
        if (EmptyUtils.isEmpty(item.getReserve_price())) {
            helper.setVisible(R.id.tv_old_price, false);
        } else {
            helper.setVisible(R.id.tv_old_price, true);
            helper.setText(R.id.tv_old_price, "¥ " + item.getReserve_price());
        }
        helper.setText(R.id.tv_new_price, item.getFinalPrice());
        // Volume 120 renders as "已抢120件".
        helper.setText(R.id.tv_num, "已抢" + item.getVolume() + "件");

        // Reset on every bind because views are recycled; the final item capture makes a tap open
        // the item currently bound.
        helper.getConvertView().setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                TaobaoDetailActivity.toTaobaoDetailActivity(mContext, item);
            }
        });
    }
}
