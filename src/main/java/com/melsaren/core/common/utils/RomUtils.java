/*
 * Returns a code for which system can darken status bar icons, read from the build's manufacturer
 * and display strings.
 */
package com.melsaren.core.common.utils;

import android.os.Build;

public class RomUtils {

    /**
     * 能设置深色状态栏文字的系统：1 小米(MIUI)，2 魅族(Flyme)，3 Android 6.0 以上，0 不支持
     */
    public static int getLightStatausBarAvailableRomType() {
        // The version test comes first, so any system below 6.0 gives 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return 0;
        }
        if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return 1;
        }
        if (Build.DISPLAY != null && Build.DISPLAY.contains("Flyme")) {
            return 2;
        }
        return 3;
    }
}
