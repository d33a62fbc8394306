// Stand-in for SmartRefreshLayout 1.x (not served by any registry): only what this app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * The layout handed to listeners and creators; SmartRefreshLayout is the one implementation.
 */
public interface RefreshLayout {
}
