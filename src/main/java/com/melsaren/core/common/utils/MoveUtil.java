/*
 * Scrolls a RecyclerView smoothly to a position and stops with that item aligned to the top edge.
 */
package com.melsaren.core.common.utils;

import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

public class MoveUtil {

    /**
     * 平滑滚动，让 position 这一项停在列表顶部
     */
    public static void smoothMoveToPosition(RecyclerView recyclerView, int position) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                // SNAP_TO_START aligns the item's top with the list's top, instead of stopping as
                // soon as the item is visible.
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }
}
