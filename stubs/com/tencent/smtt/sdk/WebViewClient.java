// Stand-in for X5's WebViewClient (com.tencent.smtt.sdk): the page callbacks the X5 WebView
// stand-in hands on from the system web view.
package com.tencent.smtt.sdk;

public class WebViewClient {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }
}
