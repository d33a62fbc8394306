/*
 * A pull-to-refresh header for SmartRefreshLayout that holds one indeterminate spinner whose
 * opacity and size follow the pull. The layout reports drag progress to onMoving and state changes
 * to onStateChanged. Both feed setPullPercent, the only place the spinner is scaled.
 */
package com.melsaren.core.common.widgets.refresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 下拉刷新的头部：圆形进度，下拉时随距离放大，刷新时转圈
 */
public class MaterialHeader extends FrameLayout implements RefreshHeader {
    private final ProgressBar progressBar;

    public MaterialHeader(Context context) {
        super(context);
        setMinimumHeight(DensityUtil.dp2px(60));
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        addView(progressBar, new LayoutParams(DensityUtil.dp2px(30), DensityUtil.dp2px(30), Gravity.CENTER));
        // The spinner starts invisible at zero scale until the first pull.
        setPullPercent(0);
    }

    private void setPullPercent(float percent) {
        // Capped at 1, so pulling past the header height (percent above 1) leaves the spinner at
        // its 30 dp size; 0.5 gives half size at half opacity.
        float value = Math.min(percent, 1f);
        progressBar.setAlpha(value);
        progressBar.setScaleX(value);
        progressBar.setScaleY(value);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(float percent, int offset, int height) {
        setPullPercent(percent);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (newState == RefreshState.Refreshing) {
            setPullPercent(1);
        }
    }
}
