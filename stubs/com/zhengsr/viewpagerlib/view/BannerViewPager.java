// Stand-in for zhengsr ViewPagerHelper (com.zhengsr.viewpagerlib; not served by any registry): only what this app calls.
package com.zhengsr.viewpagerlib.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;

import java.util.List;

/**
 * An endless pager: one page per data object, inflated from the layout and filled by the listener. Positions reported
 * to page listeners run past the data size (take them modulo the size).
 */
public class BannerViewPager extends ViewPager {
    private static final int DELAY = 3000;
    private boolean mAnimating;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            setCurrentItem(getCurrentItem() + 1);
            postDelayed(this, DELAY);
        }
    };

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageListener(PageBean bean, final int layoutId, final PageHelperListener listener) {
        final List<?> datas = bean.getDatas();
        final int size = datas.size();
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return size > 1 ? size * 1000 : size;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = LayoutInflater.from(getContext()).inflate(layoutId, container, false);
                listener.getItemView(view, datas.get(position % size));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        setCurrentItem(size > 1 ? size * 500 : 0, false);
    }

    public void startAnim() {
        mAnimating = true;
        removeCallbacks(mNextPage);
        postDelayed(mNextPage, DELAY);
    }

    public void stopAnim() {
        mAnimating = false;
        removeCallbacks(mNextPage);
    }

    /**
     * Auto-scrolling waits while a finger is on the pager.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mNextPage);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mAnimating) {
            removeCallbacks(mNextPage);
            postDelayed(mNextPage, DELAY);
        }
        return super.dispatchTouchEvent(ev);
    }
}
