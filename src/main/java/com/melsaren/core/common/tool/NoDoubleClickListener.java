/*
 * Click listener that ignores clicks arriving within DELAY ms of the last accepted click and
 * passes the rest to onNoDoubleClick.
 */
package com.melsaren.core.common.tool;

import android.view.View;

public abstract class NoDoubleClickListener implements View.OnClickListener {
    public int DELAY = 1000;
    private long lastClickTime = 0;            //上次点击的时间

    public NoDoubleClickListener() {
    }

    public NoDoubleClickListener(int DELAY) {
        this.DELAY = DELAY;
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();//当前系统时间
        // The check is strictly greater, so a click exactly DELAY ms later is dropped, and ignored
        // clicks do not restart the timer.
        if (currentTime - lastClickTime > DELAY) {//执行方法
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
