/*
 * Writes debug and error logs under one tag. They stay muted until init is called, and nothing
 * here mutes them again.
 */
package com.melsaren.core.common.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "comc";
    private static boolean logEnable;

    /**
     * init 之前的日志不输出
     */
    public static void init() {
        logEnable = true;
    }

    public static void d(String msg) {
        if (logEnable) {
            // valueOf turns a null message into "null".
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (logEnable) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
