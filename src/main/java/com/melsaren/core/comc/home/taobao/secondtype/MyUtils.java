package com.melsaren.core.comc.home.taobao.secondtype;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Scrolls a vertical list so that the given row sits in its middle.
 */
public class MyUtils {

    public static void moveToMiddle(RecyclerView recyclerView, int position) {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        View child = manager.findViewByPosition(position);
        if (child == null) {
            // Not laid out yet: bring it into view first.
            recyclerView.scrollToPosition(position);
            return;
        }
        int childCenter = child.getTop() + child.getHeight() / 2;
        recyclerView.smoothScrollBy(0, childCenter - recyclerView.getHeight() / 2);
    }
}
