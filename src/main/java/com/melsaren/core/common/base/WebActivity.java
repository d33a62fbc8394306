/*
 * Loads a url into the Tencent SDK WebView inside the base activity's layout. The start methods
 * put the url and title into the intent. initUI sets the title bar, applies the shared web
 * settings and hooks the page title, and initData loads the url. Back steps through the web
 * history before closing, and onDestroy destroys the view. initUI must run before initData and
 * onDestroy, because it assigns the webView field.
 */
package com.melsaren.core.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.melsaren.core.common.R;
import com.melsaren.core.common.base.mvp.WebSettingUtil;
import com.melsaren.core.common.utils.EmptyUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Shows a web page. With an empty title the page's own title is shown.
 */
public class WebActivity extends BaseActivity {
    private WebView webView;

    public static void startToWEBActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void startToWEBActivityAnim(Context context, String url, String title) {
        startToWEBActivity(context, url, title);
        // The fade transition is applied only when the caller is an Activity; from any other
        // context the page opens with the default animation.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.alph_in, R.anim.alph_out);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initUI() {
        final String title = getIntent().getStringExtra("title");
        base_title.setDefalutTtitle(title);
        webView = (WebView) findViewById(R.id.web_view);
        WebSettingUtil.initWebet(webView);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // The title captured at start is checked on every page title, so a title given by
                // the caller is never replaced.
                if (EmptyUtils.isEmpty(title)) {
                    base_title.setDefalutTtitle(pageTitle);
                }
            }
        });
    }

    @Override
    public void initData() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first; the activity closes only when there is no earlier
        // page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base activity's own teardown runs.
        webView.destroy();
        super.onDestroy();
    }
}
