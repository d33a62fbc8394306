// Stand-in for AppUpdate's AppUpdateUtils (com.vector.update_app.utils): installing a package is
// the system installer's work, so the stand-in only reports where the downloaded package lies.
package com.vector.update_app.utils;

import android.app.Activity;
import android.widget.Toast;

import java.io.File;

public class AppUpdateUtils {

    public static void installApp(Activity activity, File appFile) {
        String message = appFile == null ? "安装包未下载" : "安装包已下载到 " + appFile.getPath();
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
