// Stand-in for Alibaba Baichuan's AlibcTrade (com.alibaba.baichuan.android.trade), the Taobao
// trade and sign-in service, which cannot be reached from here. A link to open on its own is
// handed to whatever app views it (ACTION_VIEW); a page to show in the caller's web view is the
// Taobao authorisation, which reports "not authorised" to the callback and loads nothing.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {

    private static final int OPENED = 0;
    private static final int NOT_AUTHORISED = -1;
    private static final int NO_VIEWER = -2;

    public static int openByUrl(Activity activity, String identity, String url, WebView webView,
                                WebViewClient webViewClient, WebChromeClient webChromeClient,
                                AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                Map<String, String> trackParams, AlibcTradeCallback callback) {
        if (webView != null) {
            callback.onFailure(NOT_AUTHORISED, "未授权");
            return NOT_AUTHORISED;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return OPENED;
        } catch (ActivityNotFoundException e) {
            callback.onFailure(NO_VIEWER, "没有可以打开链接的应用");
            return NO_VIEWER;
        }
    }
}
