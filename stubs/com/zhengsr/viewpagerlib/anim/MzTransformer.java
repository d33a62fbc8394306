// Stand-in for zhengsr ViewPagerHelper (com.zhengsr.viewpagerlib; not served by any registry): only what this app calls.
package com.zhengsr.viewpagerlib.anim;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The page in the middle shows at full size, the pages beside it a little smaller.
 */
public class MzTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View page, float position) {
        float scale = 1 - (1 - MIN_SCALE) * Math.min(Math.abs(position), 1);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
