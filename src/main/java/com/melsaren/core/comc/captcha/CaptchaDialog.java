/*
 * Shows a captcha view in a dialog sized to a share of the screen width. init only stores the app
 * id, both configs and the width. onCreate runs on the first show: it builds the view, sizes the
 * window, hands the stored values to the view and starts loading with the listener. dismiss
 * destroys the view before the dialog closes.
 */
package com.melsaren.core.comc.captcha;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dx.mobile.captcha.DXCaptchaListener;
import com.dx.mobile.captcha.DXCaptchaView;
import com.melsaren.core.common.utils.UIUtils;

import java.util.HashMap;

/**
 * Dialog holding the DingXiang captcha view. init must run before show; the view reports its
 * events to the listener set with setListener.
 */
public class CaptchaDialog extends Dialog {

    private DXCaptchaView captchaView;
    private DXCaptchaListener listener;
    private String appId;
    private HashMap<String, Object> config;
    private HashMap<String, String> tokenConfig;
    private int percentWidth;

    public CaptchaDialog(Context context) {
        super(context);
    }

    /**
     * Must be set before the first show, because onCreate passes it to startToLoad only once.
     */
    public void setListener(DXCaptchaListener listener) {
        this.listener = listener;
    }

    /**
     * percentWidth is the dialog width as a percentage of the screen width.
     */
    public void init(String appId, HashMap<String, Object> config, HashMap<String, String> tokenConfig, int percentWidth) {
        this.appId = appId;
        this.config = config;
        this.tokenConfig = tokenConfig;
        this.percentWidth = percentWidth;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        captchaView = new DXCaptchaView(getContext());
        setContentView(captchaView);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Multiplying before dividing keeps integer precision. A 1080 px screen with percentWidth
        // 85 gives 1080 * 85 / 100 = 918 px, whereas 85 / 100 alone would be 0.
        params.width = UIUtils.getWindowWidth(getContext()) * percentWidth / 100;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        captchaView.init(appId);
        captchaView.initConfig(config);
        captchaView.initTokenConfig(tokenConfig);
        captchaView.startToLoad(listener);
    }

    @Override
    public void dismiss() {
        // captchaView is still null if the dialog is dismissed before it was ever shown.
        if (captchaView != null) {
            captchaView.destroy();
        }
        super.dismiss();
    }
}
