// Stand-in for SmartRefreshLayout 1.x (not served by any registry): only what this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * What a header or footer gives the layout: its view, shown above (header) or below (footer) the content.
 */
public interface RefreshInternal {
    View getView();

    /**
     * The view is pulled into sight: offset px of its height px (percent = offset / height).
     */
    default void onMoving(float percent, int offset, int height) {
    }

    default void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }
}
