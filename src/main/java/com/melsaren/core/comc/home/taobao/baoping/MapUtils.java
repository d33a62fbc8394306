/*
 * Reports whether a package is installed. PackageManager returns its info with no extra flags, and
 * NameNotFoundException means it is absent.
 */
package com.melsaren.core.comc.home.taobao.baoping;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Checks for installed map apps.
 */
public class MapUtils {

    public static boolean isInstallApk(Activity activity, String packageName) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
