/*
 * Fills a list or grid cell with a product's picture, title and price, and opens that product's
 * detail page when the cell is tapped.
 */
package com.melsaren.core.comc.home.taobao.baoping;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsaren.core.comc.R;
import com.melsaren.core.comc.widgets.TaobaoDetailActivity;
import com.melsaren.core.common.bean.TaobaoItemGood;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.UIUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class ActiveGridAdapter extends CommonAdapter<TaobaoItemGood> {
    public ActiveGridAdapter(Context context, List<TaobaoItemGood> datas) {
        super(context, R.layout.item_active_grid, datas);
    }

    @Override
    protected void convert(ViewHolder helper, TaobaoItemGood item, int position) {
        TextView tv_price  = helper.getView(R.id.tv_price);
        TextView tv_title  = helper.getView(R.id.tv_title);
        ImageView img_good = helper.getView(R.id.img_good);
        GlideUtils.loadImage(img_good, item.getPict_url(), mContext);
        tv_title.setText(item.getTitle());
        // The price text is the ￥ sign followed by the final price. UIUtils.setColorSizeSpan is
        // then given that sign as the part to style, along with a colour and a size.
        String content = "￥" + item.getFinalPrice();
        UIUtils.setColorSizeSpan(tv_price,content,"￥", Color.parseColor("#7052F3"),10);

        // The listener is set on every bind, so a recycled cell always opens the item it currently
        // shows.
        helper.getConvertView().setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                TaobaoDetailActivity.toTaobaoDetailActivity(mContext,item);
            }
        });

    }
}
