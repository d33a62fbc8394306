// Stand-in for the Youzan SDK's HtmlStorage (com.youzan.androidsdk): the shop pages keep their
// session in the web view's cookies, which clearCookie removes.
package com.youzan.androidsdk;

import android.content.Context;

public class HtmlStorage {

    public static class Manager {

        @SuppressWarnings("deprecation")
        public static void clearCookie(Context context) {
            android.webkit.CookieManager.getInstance().removeAllCookie();
        }
    }
}
