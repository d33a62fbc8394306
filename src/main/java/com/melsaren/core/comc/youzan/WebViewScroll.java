package com.melsaren.core.comc.youzan;

import android.content.Context;
import android.util.AttributeSet;

import com.youzan.androidsdk.YouzanBrowser;

/**
 * The Youzan browser view that also reports its scroll position, for the pull-to-refresh switch
 * and the back-to-top button of the store pages.
 */
public class WebViewScroll extends YouzanBrowser {

    public interface onScrollListener {
        void onScroll(int l, int t, int oldl, int oldt);
    }

    private onScrollListener listener;

    public WebViewScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(onScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScroll(l, t, oldl, oldt);
        }
    }
}
