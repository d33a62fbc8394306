/*
 * Scrolls the list 2 px to the right every 16 ms, about 125 px a second, from start until the view
 * leaves the window.
 */
package com.melsaren.core.comc.home.taobao.baoping;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that, once started, scrolls itself on slowly (the endless coupon row).
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long TIME_AUTO_POLL = 16;
    private boolean running;

    private final Runnable autoPollTask = new Runnable() {
        @Override
        public void run() {
            if (running) {
                scrollBy(2, 0);
                postDelayed(this, TIME_AUTO_POLL);
            }
        }
    };

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Without this guard, a second start would chain a second task and double the speed.
        if (running) {
            return;
        }
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing running also stops a run that is already queued. After the view is attached
        // again, start must be called again.
        running = false;
        removeCallbacks(autoPollTask);
        super.onDetachedFromWindow();
    }
}
