/*
 * Binds the time-slot cells of a limited-time sale strip. The cell at position 0 is styled as the
 * running slot, and every other cell as upcoming.
 */
package com.melsaren.core.comc.product;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseCompatAdapter;
import com.melsaren.core.common.bean.LimitedBean;

/**
 * 限时抢购 时间表item
 */
public class LimitedTimeAdapter extends BaseCompatAdapter<LimitedBean, BaseViewHolder> {
    public LimitedTimeAdapter() {
        super(R.layout.item_limited_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, LimitedBean item) {
        //显示时间
        TextView tv_time = helper.getView(R.id.tv_time);
        //显示状态 进行中 还是 即将开始
        TextView tv_status = helper.getView(R.id.tv_status);
        // The position decides the state, not the LimitedBean, so the first cell is always shown
        // as running whatever its data holds.
        if (helper.getLayoutPosition() == 0) {
            tv_time.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_FF7A42));
            tv_time.setBackgroundResource(R.drawable.shape_interval_item_bg);
            tv_status.setText("进行中");
        } else {
            // Each branch sets every property the other branch sets, because a recycled cell may
            // arrive styled for the other state.
            tv_status.setText("即将开始");
            tv_time.setBackgroundResource(0);//去掉背景
            tv_time.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }


    }
}
