/*
 * Fills one flash-sale list row per TqgBean from the item_flash_sale layout. convert writes the
 * image, the title, the current price, the struck-through original price and a sold/total progress
 * bar. It then picks one of four states from start time, end time and stock. Each state sets the
 * status text, the button's look, the sold-out badge and whether the button is enabled, and only
 * the buy state leaves the button enabled.
 */
package com.melsaren.core.comc.product;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.widgets.TaobaoDetailActivity;
import com.melsaren.core.common.base.BaseCompatAdapter;
import com.melsaren.core.common.bean.TqgBean;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.TimeUtils;

public class FlashSaleAdapter extends BaseCompatAdapter<TqgBean, BaseViewHolder> {

    private long curr_timestamp;

    public void setCurr_timestamp(long curr_timestamp) {
        this.curr_timestamp = curr_timestamp;
    }

    public FlashSaleAdapter() {
        super(R.layout.item_flash_sale);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TqgBean item) {
        RelativeLayout rl_limit_count = helper.getView(R.id.rl_limit_count);
        TextView tv_limit_count = helper.getView(R.id.tv_limit_count);
        ImageView img_good = helper.getView(R.id.img_good);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_new_price = helper.getView(R.id.tv_new_price);
        TextView tv_old_price = helper.getView(R.id.tv_old_price);
        TextView tv_bt = helper.getView(R.id.tv_bt);
        ImageView img_shouqing = helper.getView(R.id.img_shouqing);
        TextView tv_sold = helper.getView(R.id.tv_sold);
        ProgressBar pb_invite = helper.getView(R.id.pb_invite);
        // A total amount of zero hides the limit badge.
        rl_limit_count.setVisibility(item.getTotal_amount() == 0 ? View.GONE : View.VISIBLE);
        tv_limit_count.setText("仅限" + item.getTotal_amount_str() + "件");
        GlideUtils.loadImage(img_good, item.getPic_url(), mContext, 0);
        tv_title.setText(item.getTitle());
        tv_new_price.setText(ConvertUtils.subToTwo(item.getZk_final_price()));
        tv_old_price.setText("¥ " + ConvertUtils.subToTwo(item.getReserve_price()));
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The bar runs from 0 to the total amount, with the sold count as progress; for example, a
        // total of 50 with 20 sold fills 40 percent.
        pb_invite.setMax(item.getTotal_amount());
        pb_invite.setProgress(item.getSold_num());
        // The checks run in order, so an item that has not started shows as not started even if
        // its stock is gone. A compareDate result of 1 on the start time selects this state.
        if (TimeUtils.compareDate(item.getStart_time()) == 1) {
            tv_sold.setText("暂未开始");
            tv_bt.setText("未开始");
            tv_bt.setTextColor(mContext.getResources().getColor(R.color.color_7353E6));
            tv_bt.setBackground(mContext.getResources().getDrawable(R.drawable.shape_7253e6_line));
            img_shouqing.setVisibility(View.GONE);
            tv_bt.setEnabled(false);
        } else if (TimeUtils.compareDate(item.getEnd_time()) == -1) {
            tv_sold.setText("已结束");
            tv_bt.setText("已结束");
            tv_bt.setTextColor(mContext.getResources().getColor(R.color.color_adadad));
            tv_bt.setBackground(mContext.getResources().getDrawable(R.drawable.shape_e7e8e8_c4c3c4));
            img_shouqing.setVisibility(View.GONE);
            tv_bt.setEnabled(false);
        } else if (item.getTotal_amount() <= item.getSold_num()) {
            tv_sold.setText("已抢光");
            tv_bt.setText("已抢光");
            tv_bt.setTextColor(mContext.getResources().getColor(R.color.color_adadad));
            tv_bt.setBackground(mContext.getResources().getDrawable(R.drawable.shape_e7e8e8_c4c3c4));
            img_shouqing.setVisibility(View.VISIBLE);
            tv_bt.setEnabled(false);
        } else if (item.getTotal_amount() > item.getSold_num()) {
            tv_sold.setText("已抢" + item.getSold_num_str() + "件");
            tv_bt.setText("立即抢");
            tv_bt.setTextColor(mContext.getResources().getColor(R.color.color_f6f6f6));
            tv_bt.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ff7b42_ff1b10));
            img_shouqing.setVisibility(View.GONE);
            tv_bt.setEnabled(true);
        }

        // A new listener replaces the one from the row's previous item and captures this item for
        // the detail screen. Disabled states rely on setEnabled(false) to ignore taps.
        tv_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaobaoDetailActivity.toTaobaoDetailActivity(mContext, item, true);
            }
        });
    }


}
