// Stand-in for zhengsr ViewPagerHelper (com.zhengsr.viewpagerlib; not served by any registry): only what this app calls.
package com.zhengsr.viewpagerlib.callback;

import android.view.View;

public interface PageHelperListener<T> {
    /**
     * Fills the page view inflated for data.
     */
    void getItemView(View view, T data);
}
