// Stand-in for the Youzan SDK's YouzanSDK (com.youzan.androidsdk), an outside shop service: the
// login lives only in the browser's cookies (see YouzanBrowser.sync), so logging out clears them.
package com.youzan.androidsdk;

import android.content.Context;

public class YouzanSDK {

    public static void sync(Context context, YouzanToken token) {
    }

    public static void userLogout(Context context) {
        HtmlStorage.Manager.clearCookie(context);
    }
}
