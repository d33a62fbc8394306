/*
 * Renders each GoodsHomeBean as a grid cell with its image, name, price, struck-through line
 * price, deduction text and saving text. Tapping a cell opens EocDetailActivity with the item's
 * id. The cell's layout params come from UIUtils based on the holder's layout position.
 */
package com.melsaren.core.comc.home.eoc;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.product.EocDetailActivity;
import com.melsaren.core.common.bean.GoodsHomeBean;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.utils.UIUtils;

public class EocAdapter extends BaseQuickAdapter<GoodsHomeBean, BaseViewHolder> {

    public EocAdapter() {
        super(R.layout.item_eoc);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsHomeBean item) {
        LinearLayout ll_all = helper.getView(R.id.ll_all);
        ImageView like_img = helper.getView(R.id.like_img);
        LinearLayout ll_price_old = helper.getView(R.id.ll_price_old);

        GlideUtils.loadImage(like_img, item.getImage(), mContext);
        // getLayoutPosition counts any header views, so the grid params follow adapter positions
        // rather than data indexes.
        ll_all.setLayoutParams(UIUtils.setGridParams(helper.getLayoutPosition(), true));

        helper.setText(R.id.tv_title, item.getName());

        helper.setText(R.id.tv_price, ConvertUtils.subToTwo(item.getPrice()));

        TextView tv_price_old = helper.getView(R.id.tv_price_old);
        // The old-price row shows only when the line price is non-empty and parses to a non-zero
        // number; INVISIBLE keeps its space so neighbouring cells stay aligned.
        if (!EmptyUtils.isEmpty(item.getLine_price()) && Double.parseDouble(item.getLine_price()) != 0) {
            ll_price_old.setVisibility(View.VISIBLE);
        }else {
            ll_price_old.setVisibility(View.INVISIBLE);
        }
        // The text is set even when the row is hidden, so a reused view never keeps another item's
        // price.
        tv_price_old.setText("￥" + item.getLine_price());
        tv_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中间横线

        helper.setText(R.id.tv_dikou, "最高抵 " + ConvertUtils.removeAllZero(item.getToken_price()) + "EOC");

        helper.setText(R.id.tv_sheng_price, "最省价" + "￥" + ConvertUtils.subToTwo(item.getDeduction_price()));

        // The listener is set again on every bind, so a recycled view opens the item it currently
        // shows.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EocDetailActivity.toEocDetailActivity(mContext,item.getId());
            }
        });
    }
}
