package com.melsaren.core.comc;

import android.app.Application;

import com.melsaren.core.comc.captcha.ServerConfig;
import com.melsaren.core.comc.widgets.CaptchaUtil;
import com.melsaren.core.common.base.BaseCore;
import com.melsaren.core.common.bean.CoreInitBuilder;

/**
 * The application: sets up BaseCore (server address, share and pay keys) and the captcha
 * settings before any screen starts.
 */
public class MyApplication extends Application {

    /**
     * Device OAID sent with the home feed request; no OAID service is linked, so it stays empty
     * and the request falls back to the IMEI hash.
     */
    public static String oaid = "";

    @Override
    public void onCreate() {
        super.onCreate();
        BaseCore.init(this, new CoreInitBuilder()
                .setBaseUrl(getString(R.string.base_url))
                .setUMKey(getString(R.string.um_key))
                .setWXKey(getString(R.string.wx_key))
                .setWXScreat(getString(R.string.wx_secret))
                .setZFBKey(getString(R.string.zfb_key))
                .setIsrelase(false)
                .creat());
        // CaptchaUtils.showDialog reads ServerConfig, so it is configured here first.
        ServerConfig.changeConfig(true);
        CaptchaUtil.init(BaseCore.isRelease);
    }
}
