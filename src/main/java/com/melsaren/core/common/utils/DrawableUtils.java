/*
 * Builds a rounded-rectangle background with a 5dp corner radius, a fill color, and a stroke of
 * the given width and color.
 */
package com.melsaren.core.common.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.melsaren.core.common.R;

public class DrawableUtils {

    public static GradientDrawable createShape(int bg, int stroke, int strokeSize) {
        // A zero color (fully transparent) is replaced with white, so callers cannot ask for a
        // transparent fill.
        if (bg == 0) {
            bg = Color.WHITE;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(bg);
        drawable.setCornerRadius(DensityUtil.dp2px(5));
        drawable.setStroke(strokeSize, stroke);
        return drawable;
    }
}
