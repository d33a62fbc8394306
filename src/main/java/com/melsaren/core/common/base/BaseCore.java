/*
 * Sets up app-wide services once at startup from an Application and a CoreInitBean. init stores
 * the Application and config in static fields, then configures them in this order: logging, a
 * crash handler (release only), default SmartRefreshLayout header and footer, the X5 web core,
 * Stetho (non-release only), the Retrofit base URL, Umeng analytics, the Weixin platform keys and
 * Bugly crash reporting. Other code reads app, WX_API and isRelease, so init has to run before
 * that code does.
 */
package com.melsaren.core.common.base;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.facebook.stetho.Stetho;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.melsaren.core.common.bean.CoreInitBean;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.utils.ActivityHandler;
import com.melsaren.core.common.utils.CrashClient;
import com.melsaren.core.common.utils.LogUtils;
import com.melsaren.core.common.widgets.refresh.MaterialHeader;
import com.melsaren.core.common.widgets.refresh.TSRefreshFooter;

public class BaseCore {
    /**
     * Null until init runs. initWebX5 hands it to the X5 SDK, so it must be assigned first, as
     * init does on its opening line.
     */
    public static Application app;
    private static final String TAG = "BaseCore";
    public static String WX_API;
    /**
     * Copied from args.isrelase only after the web core, Stetho and Retrofit are set up, so
     * anything reading it during those steps sees its earlier value.
     */
    public static boolean isRelease;

    public static void init(Application application, CoreInitBean args) {
        app = application;
        WX_API = args.WXKey;
        LogUtils.init();
        //对全局未知异常的捕捉
        if (args.isrelase) {
            // Only in release builds: an uncaught exception logs the message of its cause, when
            // both the throwable and its cause are non-null, and then exits the app through
            // ActivityHandler.
            CrashClient.init(new CrashClient.CrashListener() {
                @Override
                @SuppressLint("MyToastHelper")
                public void uncaughtException(Thread t, Throwable e) {
                    if (null != e && e.getCause() != null) {
                        String s = e.getCause().getMessage();
                        LogUtils.e(s);
                    }
                    ActivityHandler.getInstance().AppExit();
                }
            });
        }
        // Layouts that supply no header or footer of their own get MaterialHeader and
        // TSRefreshFooter.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new MaterialHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new TSRefreshFooter(context);
            }
        });
        initWebX5();
        if (!args.isrelase) {
            Stetho.initializeWithDefaults(app);
        }
        RetrofitClient.init(args.baseUrl);
        isRelease = args.isrelase;
        // Analytics logging is on only outside release; init uses the Umeng key from args with
        // channel umeng and the phone device type.
        UMConfigure.setLogEnabled(!isRelease);
        UMConfigure.init(app, args.UMKey, "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin(args.WXKey, args.WXScreat);
        // Both branches pass true as the debug flag; only the app id string differs between
        // release and non-release.
        if(!isRelease){
            CrashReport.initCrashReport(app, "BUGLY_DEBUG_APP_ID", true);
        }else{
            CrashReport.initCrashReport(app, "BUGLY_RELEASE_APP_ID", true);
        }
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }


    /**
     * Starts X5 web core setup with a callback that only logs the two completion events;
     * downloading the core without Wi-Fi is turned off first.
     */
    private static void initWebX5() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功
                Log.d(TAG, "web x5 : onViewInitFinished " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
                Log.d(TAG, "web x5 : onCoreInitFinished");
            }
        };
        //x5内核初始化接口
        QbSdk.setDownloadWithoutWifi(false);
        QbSdk.initX5Environment(app, cb);
    }
}
