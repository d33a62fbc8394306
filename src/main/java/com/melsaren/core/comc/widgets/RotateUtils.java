/*
 * Animates an ImageView through a half turn around its centre to flip an expand/collapse arrow.
 */
package com.melsaren.core.comc.widgets;

import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class RotateUtils {

    private RotateUtils() {

    }

    /**
     * 旋转伸缩箭头<br/>
     *
     * @param view        要旋转的箭头
     * @param isCollapsed true从0°转到180°，false从180°转到360°
     */
    public static void rotateArrow(ImageView view, boolean isCollapsed) {
        // Uses the current laid-out size, so a view not yet laid out has a pivot of 0,0.
        float pivotX = view.getWidth() / 2f;
        float pivotY = view.getHeight() / 2f;
        float fromDegrees = 0f;
        float toDegrees = 0f;

        if (isCollapsed) {
            fromDegrees = 0f;
            toDegrees = 180f;
        } else {
            fromDegrees = 180f;
            toDegrees = 360f;
        }

        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY);
        animation.setDuration(300);
        // Keeps the end angle after the 300 ms run; 360° looks the same as 0°, so alternating
        // calls flip the arrow back and forth.
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }
}
