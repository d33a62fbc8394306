/*
 * Shows a captcha dialog and passes the token from a successful check to a caller's callback.
 * showDialog builds the dialog and registers a listener that acts only on the success event. It
 * then initialises the dialog with the app id from ServerConfig, the map from getConfig, the token
 * options from getTokenConfig and an 80 percent width, and shows it. getConfig reads
 * ServerConfig's static fields at call time, so values set by ServerConfig.changeConfig count only
 * if it runs before showDialog.
 */
package com.melsaren.core.comc.captcha;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.dx.mobile.captcha.DXCaptchaEvent;
import com.dx.mobile.captcha.DXCaptchaListener;
import com.melsaren.core.common.base.BaseCallback;

import java.util.HashMap;
import java.util.Map;

public class CaptchaUtils {

    private static final String TAG = "CaptchaUtils";

    /**
     * 显示验证码弹窗，验证成功后将 token 回调给 callback 并关闭弹窗。
     */
    public static void showDialog( final BaseCallback callback, Context context){
        // Declared final so the anonymous listener below can dismiss this same dialog after a
        // success.
        final CaptchaDialog mCaptDialog = new CaptchaDialog(context);
        mCaptDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        mCaptDialog.setListener(new DXCaptchaListener() {
            @Override
            public void handleEvent(WebView webView, DXCaptchaEvent dxCaptchaEvent, Map map) {
                Log.e(TAG, "dxCaptchaEvent:"+dxCaptchaEvent);
                // Only DXCAPTCHA_SUCCESS is handled; every other event is just logged, and the
                // dialog stays open.
                switch (dxCaptchaEvent) {
                    case DXCAPTCHA_SUCCESS:
                        // A null callback is allowed: the token is then discarded, but the dialog
                        // still closes.
                        if (null!= callback){
                            callback.response(map.get("token"));
                            Log.e(TAG, "token:" + map.get("token"));
                        }
                        mCaptDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });

        // This local value is what init receives; ServerConfig.PERCENT_WIDTH is not read here, so
        // changing that field does not change the dialog width.
        int PERCENT_WIDTH = 80; //弹窗宽度按屏幕宽度百分比计算(80表示弹出窗口宽度为80%屏幕宽度)
        String appid = ServerConfig.APPID;

        mCaptDialog.init(appid, getConfig(), getTokenConfig(), PERCENT_WIDTH);
        if (!mCaptDialog.isShowing()) {
            mCaptDialog.show();
        }
    }

    /**
     * Builds a new map on each call, holding empty customLanguage and customStyle maps and
     * language "cn". Only when IS_PRIVATE is true are the deployment entries added, and
     * TextUtils.isEmpty leaves out any key whose value is null or "". For example, after
     * changeConfig(false) all five URL keys are set, so the map holds ten entries; with IS_PRIVATE
     * false it holds three.
     */
    public static HashMap<String, Object> getConfig() {
        Map<String, Object> customStyle = new HashMap<String, Object>();
        Map<String, Object> customLanguage = new HashMap<String, Object>();
        HashMap<String, Object> config = new HashMap<String, Object>();
        config.put("customLanguage", customLanguage);
        config.put("customStyle", customStyle);
        config.put("language", "cn");
        if (ServerConfig.IS_PRIVATE) {
            String apiServer = ServerConfig.API_SERVER;
            String uaJs = ServerConfig.UA_JS;
            String capJs = ServerConfig.CAP_JS;
            String constIDServer = ServerConfig.CONST_ID_SERVER;
            String constIDJS = ServerConfig.CONST_ID_JS;

            if (!TextUtils.isEmpty(apiServer)) {
                config.put("apiServer", apiServer);
            }

            if (!TextUtils.isEmpty(uaJs)) {
                config.put("ua_js", uaJs);
            }

            if (!TextUtils.isEmpty(capJs)) {
                config.put("captchaJS", capJs);
            }

            if (!TextUtils.isEmpty(constIDServer)) {
                config.put("constIDServer", constIDServer);
            }

            if (!TextUtils.isEmpty(constIDJS)) {
                config.put("constID_js", constIDJS);
            }

            // In private mode tpc and isSaaS are always added, even if every URL field above was
            // empty.
            config.put("tpc", ServerConfig.TPC);

            config.put("isSaaS", false); // 私有化部署时设为 false
        }

        return config;
    }

    /**
     * Returns a new single-entry map on each call; the value is the string "true", not a Boolean.
     */
    public static HashMap<String, String> getTokenConfig() {
        HashMap<String, String> config = new HashMap<String, String>();
        config.put("PRIVATE_CLEAR_TOKEN", "true");
        return config;
    }
}
