/*
 * Binds flash-sale goods into the item_time_good layout: a quantity limit shown as 仅限N件 (only N
 * pieces), the title, a price prefixed with ￥ and styled through UIUtils, and the product image
 * loaded through GlideUtils.
 */
package com.melsaren.core.comc.home.taobao.baoping;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.bean.TaobaoItemGood;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.utils.UIUtils;

public class TimeGoodAdapter extends BaseQuickAdapter<TaobaoItemGood, BaseViewHolder> {


    public TimeGoodAdapter() {
        super(R.layout.item_time_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaobaoItemGood item) {
        TextView tv_price = helper.getView(R.id.tv_price);
        helper.setText(R.id.tv_num, "仅限" + item.getTotal_amount() + "件");
        helper.setText(R.id.tv_title, item.getTitle());
        String content = "￥" + item.getFinalPrice();
        // The ￥ sign, a purple color and the size 10 are passed to UIUtils.setColorSizeSpan, which
        // applies the styling to the price text.
        UIUtils.setColorSizeSpan(tv_price, content, "￥", Color.parseColor("#7052F3"), 10);
        ImageView img_good = helper.getView(R.id.img_good);
        GlideUtils.loadImage(img_good, item.getPic_url(), mContext);
    }

}
