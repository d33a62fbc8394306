// Stand-in for Umeng's WeChat callback page (com.umeng.socialize.weixin.view): no share or login is
// ever handed to WeChat, so there is no answer to take in; the page closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
