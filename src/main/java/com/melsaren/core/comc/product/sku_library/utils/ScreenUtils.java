/*
 * Returns the screen width in pixels by passing the context to UIUtils.getWindowWidth and handing
 * back its answer unchanged.
 */
package com.melsaren.core.comc.product.sku_library.utils;

import android.content.Context;

import com.melsaren.core.common.utils.UIUtils;

public class ScreenUtils {

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return UIUtils.getWindowWidth(context);
    }
}
