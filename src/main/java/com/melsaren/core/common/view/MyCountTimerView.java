/*
 * CountTimerView subclass whose only change is supplying the my_count_timer layout from getLayout.
 */
package com.melsaren.core.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.melsaren.core.common.R;

public class MyCountTimerView extends CountTimerView {
    public MyCountTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayout() {
        return R.layout.my_count_timer;
    }
}
