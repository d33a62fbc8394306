package com.melsaren.core.common.base.mvp;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * Settings the app's H5 pages need: JavaScript and DOM storage.
 */
public class WebSettingUtil {

    public static void initWebet(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
