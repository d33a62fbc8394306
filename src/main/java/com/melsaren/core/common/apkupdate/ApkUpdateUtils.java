/*
 * Checks a remote endpoint for a newer APK and runs the download-and-install flow through the
 * update_app library. appUpdate builds an UpdateAppManager whose callback parses the JSON reply
 * and compares versions. When the remote version is newer, it opens a VersionDialog whose buttons
 * start the download and later install the file. Two static fields carry state between callbacks.
 * appVersionBean is written by parseJson and read by hasNewApp. apkFile is written when the
 * download finishes and read when the user taps install, so install only has a file after onFinish
 * has run.
 */
package com.melsaren.core.common.apkupdate;

import android.app.Activity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.service.DownloadService;
import com.vector.update_app.utils.AppUpdateUtils;
import com.melsaren.core.common.base.BaseCore;
import com.melsaren.core.common.utils.AppUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class ApkUpdateUtils {
    /**
     * Last parsed server reply; every check overwrites it, and the dialog built in hasNewApp reads
     * it.
     */
    public static AppVersionBean appVersionBean;
    /**
     * Downloaded APK, null until a download finishes; install passes whatever value is held here.
     */
    public static File apkFile = null;

    /**
     * Runs a GET check (setPost(false)) and downloads into the app's external cache directory.
     * showError only decides whether a no-new-version reason appears as a toast; download errors
     * are shown in the dialog instead.
     */
    public static void appUpdate(final Activity activity, final boolean showError) {
        String target = BaseCore.app.getExternalCacheDir().getAbsolutePath();

        String url = "http";
        new UpdateAppManager
                .Builder()
                .setActivity(activity)
                .setTargetPath(target)
                .setHttpManager(new UpdateHttpUtil())
                .setUpdateUrl(url)
                .setPost(false)
                .build().checkNewApp(new UpdateCallback() {
            @Override
            protected UpdateAppBean parseJson(String json) {
                // Gson maps the whole reply onto AppVersionBean, and the library's bean is then
                // filled from it. update is "Yes" only when the remote version compares higher
                // than the installed one.
                appVersionBean = new Gson().fromJson(json, AppVersionBean.class);
                UpdateAppBean updateAppBean = new UpdateAppBean();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // setConstraint(true) is set for every reply, independent of the bean's forced
                    // flag, which only the dialog reads.
                    updateAppBean
//按自己的需求设置值
                            .setUpdate(isNewerVersion(appVersionBean.getVersion(), AppUtil.getVersionName(activity)) ? "Yes" : "No")
                            .setNewVersion(appVersionBean.getVersion())
                            .setApkFileUrl(appVersionBean.getLink())
                            .setUpdateLog(appVersionBean.getDescription())
                            .setConstraint(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return updateAppBean;
            }

            @Override
            public void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                // Shows this module's own dialog; its button calls back into startDownload and
                // install below.
                final VersionDialog dialog = new VersionDialog(activity, appVersionBean);
                dialog.setListerner(new VersionDialog.VersionListerner() {
                    @Override
                    public void startDownload() {
                        // Progress and error updates change views, so they are posted to the UI
                        // thread; onStart touches the dialog directly.
                        updateAppManager.download(new DownloadService.DownloadCallback() {
                            @Override
                            public void onStart() {
                                dialog.showProgressUi();
                            }

                            @Override
                            public void onProgress(final float progress, long total) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The float is truncated, e.g. 42.7 becomes 42; the dialog
                                        // switches to install only when exactly 100 arrives.
                                        dialog.updateProgress((int) progress);
                                    }
                                });
                            }

                            @Override
                            public void setMax(long total) {

                            }

                            @Override
                            public boolean onFinish(File file) {
                                // Keeps the file for the install button; nothing is installed
                                // automatically here.
                                apkFile = file;
                                return true;
                            }

                            @Override
                            public void onError(String msg) {
                                // Hides the progress bar and brings back the button with the retry
                                // label; its listener is still startDownload, so tapping retries.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog.hideProgressUi();
                                    }
                                });
                            }

                            @Override
                            public boolean onInstallAppAndAppOnForeground(File file) {
                                return false;
                            }
                        });
                    }

                    @Override
                    public void install() {
                        // Relies on onFinish having stored the file; the install listener is
                        // attached only once progress reached 100.
                        AppUpdateUtils.installApp(activity, apkFile);
                    }
                });
                dialog.show();
            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void noNewApp(String error) {
                // Silent unless showError was passed as true.
                if (showError) {
                    Toast.makeText(BaseCore.app, error, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Compares dot-separated versions numerically part by part, padding the shorter one with
     * zeros. Example: remote 1.10.0 against local 1.9 gives 1 = 1, then 10 > 9, so true. 2.0
     * against 2.0.0 ends equal and returns false. A null remote is never newer, and a null local
     * counts as all zeros.
     */
    private static boolean isNewerVersion(String remote, String local) {
        if (remote == null) {
            return false;
        }
        String[] r = remote.split("\\.");
        String[] l = local == null ? new String[0] : local.split("\\.");
        for (int i = 0; i < Math.max(r.length, l.length); i++) {
            long a = i < r.length ? parseVersionPart(r[i]) : 0;
            long b = i < l.length ? parseVersionPart(l[i]) : 0;
            if (a != b) {
                return a > b;
            }
        }
        return false;
    }

    private static long parseVersionPart(String part) {
        // Strips every non-digit, so 3-beta reads as 3 and rc as 0; a digit run too long for a
        // long also yields 0.
        String digits = part.replaceAll("\\D", "");
        try {
            return digits.isEmpty() ? 0 : Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

}
