/*
 * Renders a view into an ARGB_8888 bitmap, and scales bitmaps wider than 720 pixels down to that
 * width while keeping the aspect ratio.
 */
package com.melsaren.core.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class BitmapUtils {
    /**
     * 分享图的最大宽度
     */
    private static final int SHARE_MAX_WIDTH = 720;

    /**
     * 把 view 画成 bitmap，还没有测量过的 view 按屏幕宽度测量
     */
    public static Bitmap getViewBitmap(View view) {
        // A view not yet laid out has zero size. Measuring it at the exact screen width with
        // unbounded height lets its content decide the height.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            int width = DeviceUtils.getScreenWidth(view.getContext());
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // createBitmap rejects a zero width or height, so each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 宽度超过 720 时等比缩小
     */
    public static Bitmap scaleBitmap(Bitmap bitmap) {
        if (bitmap.getWidth() <= SHARE_MAX_WIDTH) {
            return bitmap;
        }
        // Multiplying before dividing keeps integer precision: 1080 x 1920 gives 1920 * 720 / 1080
        // = 1280.
        int height = bitmap.getHeight() * SHARE_MAX_WIDTH / bitmap.getWidth();
        return Bitmap.createScaledBitmap(bitmap, SHARE_MAX_WIDTH, Math.max(height, 1), true);
    }
}
