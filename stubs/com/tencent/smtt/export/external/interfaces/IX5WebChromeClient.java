// Stand-in for X5's IX5WebChromeClient (com.tencent.smtt.export.external.interfaces): holds the
// callback type of a custom (full-screen) view.
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {

    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
