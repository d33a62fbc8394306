// Stand-in for the DingXiang captcha's DXCaptchaView (com.dx.mobile.captcha), an outside
// verification service: its page cannot be loaded from here, so loading reports DXCAPTCHA_FAIL
// and the captcha is never passed.
package com.dx.mobile.captcha;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class DXCaptchaView extends WebView {

    public DXCaptchaView(Context context) {
        super(context);
    }

    public void init(String appId) {
    }

    public void initConfig(Map<String, Object> config) {
    }

    public void initTokenConfig(Map<String, String> tokenConfig) {
    }

    public void startToLoad(final DXCaptchaListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.handleEvent(DXCaptchaView.this, DXCaptchaEvent.DXCAPTCHA_FAIL, new HashMap<String, String>());
            }
        });
    }
}
