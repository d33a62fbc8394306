/*
 * Staggered grid layout manager whose smooth scrolls run at a speed the caller can change.
 * smoothScrollToPosition builds a new LinearSmoothScroller on each call, and that scroller reads
 * MILLISECONDS_PER_INCH for its per-pixel time. A speed set through setSpeedSlow or setSpeedFast
 * before a call therefore applies to that scroll.
 */
package com.melsaren.core.comc.home.taobao.baoping;

import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;

/**
 * 作用是可以控制瀑布流在滚动的时间
 */


public class FastStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    // 控制滑动速度，越大越慢
    private float MILLISECONDS_PER_INCH = .03f;

    private Context mContext;

    public FastStaggeredGridLayoutManager(Context context, int spanCount, int orientation) {
        super(spanCount, orientation);
        this.mContext = context;
    }

    /**
     * Multiplying by density here cancels the division by density in calculateSpeedPerPixel. At
     * density 3 the field becomes 0.9, and 0.9 / 3 gives 0.3 ms per pixel, the same on every
     * screen.
     */
    public void setSpeedSlow() {
        //自己在这里用density去乘，希望不同分辨率设备上滑动速度相同
        //0.3f是自己估摸的一个值，可以根据不同需求自己修改
        MILLISECONDS_PER_INCH = mContext.getResources().getDisplayMetrics().density * 0.3f;
    }

    public void setSpeedFast() {
        // Same scaling as setSpeedSlow, giving 0.02 ms per pixel on any screen. The untouched
        // default of 0.03 instead gives 0.03 / density, for example 0.01 ms per pixel at density
        // 3.
        MILLISECONDS_PER_INCH = mContext.getResources().getDisplayMetrics().density * 0.02f;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {

        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            @Nullable
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return FastStaggeredGridLayoutManager.this
                        .computeScrollVectorForPosition(targetPosition);
            }

            //This returns the milliseconds it takes to
            //scroll one pixel.
            @Override
            protected float calculateSpeedPerPixel
            (DisplayMetrics displayMetrics) {
                return MILLISECONDS_PER_INCH / displayMetrics.density;
                //返回滑动一个pixel需要多少毫秒
            }

        };

        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
