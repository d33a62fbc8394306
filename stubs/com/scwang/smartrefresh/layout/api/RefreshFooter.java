// Stand-in for SmartRefreshLayout 1.x (not served by any registry): only what this app calls.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /**
     * Shows or hides the no-more-data look; returns whether the footer shows it.
     */
    default boolean setNoMoreData(boolean noMoreData) {
        return false;
    }
}
