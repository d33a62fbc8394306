// Stand-in for the Youzan SDK's browser (com.youzan.androidsdk): the X5 WebView stand-in plus the
// shop calls. The shop events come from the Youzan pages' script bridge, which is not here, so
// subscribed events are never raised and sharePage has no page data to share.
package com.youzan.androidsdk;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;
import com.youzan.androidsdk.event.Event;

public class YouzanBrowser extends WebView {

    public YouzanBrowser(Context context) {
        super(context);
    }

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void subscribe(Event event) {
    }

    /**
     * Puts the shop session cookie of the token on the current page and reloads it.
     */
    public void sync(YouzanToken token) {
        String url = getUrl();
        if (url != null) {
            android.webkit.CookieManager.getInstance().setCookie(url, token.getCookieKey() + "=" + token.getCookieValue());
            reload();
        }
    }

    public boolean pageCanGoBack() {
        return canGoBack();
    }

    public void pageGoBack() {
        goBack();
    }

    public void sharePage() {
    }
}
