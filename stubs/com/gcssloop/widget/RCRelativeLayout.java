// Stand-in for rclayout's RCRelativeLayout (com.gcssloop.widget): a RelativeLayout that clips its
// children to the outline of its background, so a shape background with corners rounds them.
package com.gcssloop.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RCRelativeLayout extends RelativeLayout {

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= 21) {
            setClipToOutline(true);
        }
    }
}
