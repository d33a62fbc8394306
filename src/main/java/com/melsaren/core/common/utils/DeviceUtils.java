/*
 * Wraps system services for the device ID, clipboard text, screen and status bar sizes, and hiding
 * the soft keyboard. The ID and clipboard methods return "" or false instead of throwing when a
 * service or value is missing.
 */
package com.melsaren.core.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public class DeviceUtils {

    /**
     * SIM 卡可用时返回设备号(IMEI)，没有卡或没有权限时返回 ""
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String JudgeSIM(Activity activity) {
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // Without a ready SIM, no ID is read at all.
        if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return "";
        }
        try {
            String deviceId = tm.getDeviceId();
            return deviceId == null ? "" : deviceId;
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * 空文字不复制，返回 false
     */
    public static boolean copyClipboard(String text, Activity activity) {
        if (EmptyUtils.isEmpty(text)) {
            return false;
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        // The clip label is null; only the text is stored.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        return true;
    }

    /**
     * 剪贴板第一条的文字，没有时返回 ""
     */
    public static String getClipboard(Activity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return "";
        }
        ClipData clipData = clipboard.getPrimaryClip();
        // An absent or empty clip, or a first item holding only a URI or intent, has no text and
        // gives "".
        if (clipData == null || clipData.getItemCount() == 0 || clipData.getItemAt(0).getText() == null) {
            return "";
        }
        return clipData.getItemAt(0).getText().toString();
    }

    public static int getScreenWidth(Context context) {
        return UIUtils.getWindowWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return UIUtils.getWindowHeight(context);
    }

    public static int getStatuBarHeight(Context context) {
        // Looks up the platform's own status_bar_height dimension by name. getIdentifier returns 0
        // when it is not found, so the height falls back to 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static void hideSoftKeyboard(Activity activity, TextView view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The token comes from view, so view must be attached to a window for the keyboard to
            // hide.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
