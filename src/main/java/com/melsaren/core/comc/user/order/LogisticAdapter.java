/*
 * Draws tracking records as a vertical timeline, one row per LogisticBean, with the row's text and
 * time. Row 0 is the latest step: it hides the connector above its dot, tints the line and uses
 * the highlighted dot image. Every other row shows the top connector in grey with the plain dot.
 * The last row hides its line below. With three rows, row 0 has no top line and row 2 has no
 * bottom line. A single row has neither.
 */
package com.melsaren.core.comc.user.order;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.bean.LogisticBean;

public class LogisticAdapter extends BaseQuickAdapter<LogisticBean, BaseViewHolder> {


    public LogisticAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticBean item) {
        View line = helper.getView(R.id.line);
        ImageView img_dot = helper.getView(R.id.img_dot);
        // Uses the layout position, so the highlight follows whatever record is first in mData.
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.line_top, false);
            line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_7052F3));
            img_dot.setImageResource(R.drawable.img_dingdan_yuanquan);
        } else {
            helper.setVisible(R.id.line_top, true);
            line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_cccccc));
            img_dot.setImageResource(R.drawable.img_dingdan_yuanquan1);

        }

        // The colour set above still applies to line, but the last row hides it.
        // BaseQuickAdapter's setGone with false sets GONE.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.setGone(R.id.line, false);
        } else {
            helper.setGone(R.id.line, true);
        }

        helper.setText(R.id.tv_title, item.getContext());
        helper.setText(R.id.tv_time, item.getTime());
    }
}
