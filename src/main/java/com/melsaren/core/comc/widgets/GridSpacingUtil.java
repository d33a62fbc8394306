/*
 * Static helpers that give a RecyclerView a vertical, non-reversed FullyGridLayoutManager plus a
 * GridSpacingItemDecoration without edge spacing, converting the dp arguments to pixels first.
 */
package com.melsaren.core.comc.widgets;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.melsaren.core.common.tool.FullyGridLayoutManager;

public class GridSpacingUtil {

    /** 设置九格的间距
     * @param mContext
     * @param rcy
     * @param spanCount  列数
     * @param horSpacing 水平间距(dp)
     * @param verSpacing 行间距(dp)
     */
    public static void setGridSpacManager(Context mContext, RecyclerView rcy, int spanCount, int horSpacing, int verSpacing) {
        final FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, spanCount, GridLayoutManager.VERTICAL, false);
        // Separate dp values become horizontal and vertical pixel gaps; addItemDecoration appends,
        // so calling this twice on one RecyclerView stacks the offsets.
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(spanCount, ScreenUtils.dip2px(mContext, horSpacing), ScreenUtils.dip2px(mContext, verSpacing), false);
        rcy.setLayoutManager(manager);
        rcy.addItemDecoration(gridSpacingItemDecoration);
    }

    /**
     * Same set-up with one dp spacing used for both column gaps and row gaps.
     */
    public static void setGridSpacManager(Context mContext, RecyclerView rcy, int spanCount, int spacing) {
        final FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, spanCount, GridLayoutManager.VERTICAL, false);
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(spanCount, ScreenUtils.dip2px(mContext, spacing), false);
        rcy.setLayoutManager(manager);
        rcy.addItemDecoration(gridSpacingItemDecoration);
    }
}
