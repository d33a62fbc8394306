package com.melsaren.core.comc.home.taobao.baoping;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Partner service page (fuel, life services) opened on a signed URL. The page talks to the app
 * through CustomNavigationJsObject ("czb"): it starts map navigation and hands over a header that
 * every later page load carries.
 */
public class QuickoilActivity extends BaseActivity {

    private WebView webView;
    private CustomNavigationJsObject jsObject;

    /**
     * type names the partner ("" fuel, "365" life services); the page itself is the same.
     */
    public static void startToQuickoilActivity(Context context, String url, String type) {
        Intent intent = new Intent(context, QuickoilActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_quickoil;
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("");
        webView = (WebView) findViewById(R.id.quickoil_web);
        webView.getSettings().setJavaScriptEnabled(true);
        jsObject = new CustomNavigationJsObject(mActivity);
        webView.addJavascriptInterface(jsObject, "czb");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                base_title.setDefalutTtitle(title);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http")) {
                    if (EmptyUtils.isEmpty(jsObject.getKey())) {
                        return false;
                    }
                    Map<String, String> headers = new HashMap<>();
                    headers.put(jsObject.getKey(), jsObject.getValue());
                    view.loadUrl(url, headers);
                    return true;
                }
                // Pay and map app links leave the page for the app that handles them.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    showError("未安装对应的应用");
                }
                return true;
            }
        });
    }

    @Override
    public void initData() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
