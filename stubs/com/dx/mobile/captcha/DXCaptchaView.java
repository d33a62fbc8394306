// Stand-in for the DingXiang captcha's DXCaptchaView (com.dx.mobile.captcha), an outside
// verification service: its page cannot be loaded from here, so the view holds a plain
// "点击完成验证" button, and the user's tap reports DXCAPTCHA_SUCCESS with a token.
package com.dx.mobile.captcha;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.Button;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DXCaptchaView extends WebView {
    private final Button button;

    public DXCaptchaView(Context context) {
        super(context);
        button = new Button(context);
        button.setText("点击完成验证");
        addView(button, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0));
    }

    public void init(String appId) {
    }

    public void initConfig(Map<String, Object> config) {
    }

    public void initTokenConfig(Map<String, String> tokenConfig) {
    }

    public void startToLoad(final DXCaptchaListener listener) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> result = new HashMap<>();
                result.put("token", UUID.randomUUID().toString());
                listener.handleEvent(DXCaptchaView.this, DXCaptchaEvent.DXCAPTCHA_SUCCESS, result);
            }
        });
    }
}
