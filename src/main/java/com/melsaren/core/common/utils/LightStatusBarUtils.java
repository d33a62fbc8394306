/*
 * Switches status bar icons between dark and light on Android 6.0 and later by toggling one system
 * UI flag.
 */
package com.melsaren.core.common.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class LightStatusBarUtils {

    /**
     * dark 为 true 时状态栏文字和图标变成深色(6.0 以上)
     */
    public static void setLightStatusBar(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // The current flags are read first, so only the light-status-bar bit changes and other
        // flags survive.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
