/*
 * A load-more footer for SmartRefreshLayout that shows one line of status text. State changes from
 * the layout and the no-more-data flag both go through showStatus. The flag wins over any state,
 * so once it is set the footer keeps the no-more text until setNoMoreData(false) is called.
 */
package com.melsaren.core.common.widgets.refresh;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melsaren.core.common.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 上拉加载的底部文字：上拉加载更多 / 正在加载... / 没有更多了
 */
public class TSRefreshFooter extends FrameLayout implements RefreshFooter {
    private final TextView tvStatus;
    /**
     * Set only through setNoMoreData and read by every showStatus call.
     */
    private boolean noMoreData;

    public TSRefreshFooter(Context context) {
        super(context);
        setMinimumHeight(DensityUtil.dp2px(50));
        tvStatus = new TextView(context);
        tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        addView(tvStatus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        showStatus(RefreshState.None);
    }

    private void showStatus(RefreshState state) {
        // Checked first, so even a Loading state shows the no-more text while the flag is true.
        if (noMoreData) {
            tvStatus.setText("没有更多了");
        } else if (state == RefreshState.Loading) {
            tvStatus.setText("正在加载...");
        } else {
            tvStatus.setText("上拉加载更多");
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        showStatus(newState);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        // Redraws at once with the idle state, so clearing the flag brings back the pull hint
        // rather than the loading text; the method always returns true.
        showStatus(RefreshState.None);
        return true;
    }
}
