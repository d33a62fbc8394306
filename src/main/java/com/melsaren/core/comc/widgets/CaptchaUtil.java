/*
 * Holds the captcha app ids for login, code login, registration and password reset, and the
 * listener through which a captcha result is reported. init picks the id set for online or offline
 * mode; showCaptchaDialog passes a result straight to the listener.
 */
package com.melsaren.core.comc.widgets;

import android.content.Context;

import org.json.JSONObject;

public class CaptchaUtil {

    public static String login_id = "CAPTCHA_APP_ID_A";//登陆
    public static String login_yanzheng_id = "CAPTCHA_APP_ID_B";//验证码登陆
    public static String regiser_id = "CAPTCHA_APP_ID_C";//注册
    public static String forget_pass_id = "CAPTCHA_APP_ID_D";//忘记密码

    public interface Vertifylistener {
        void cancle();

        void vertify(String randStr, String ticket);
    }

    /**
     * Calls vertify with empty randStr and ticket at once, without showing any dialog; with a null
     * listener nothing happens.
     */
    public static void showCaptchaDialog(Context context, final String appId, final Vertifylistener listener) {
        if (listener != null) {
            listener.vertify("", "");
        }
    }

    private static void handleCallback(JSONObject jsonObject,final Vertifylistener listener) {
        try {
            int ret = jsonObject.getInt("ret");
            if (ret == 0) {//验证成功
                String.format("验证成功:%s", jsonObject.toString());
            } else if (ret == -1001) {
                String.format("验证码加载错误:%s", jsonObject.toString());
            } else {
                String.format("用戶(可能)关闭验证码未验证成功:%s", jsonObject.toString());
            }
            listener.vertify(jsonObject.getString("randstr"),jsonObject.getString("ticket"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only login_id differs between the two branches; the other three ids get the same values
     * either way. The fields are plain mutable statics, so values read before this call are the
     * initial ones.
     */
    public static void init(boolean isOnline) {
        if (isOnline) {
            login_id = "CAPTCHA_APP_ID_E";
            login_yanzheng_id = "CAPTCHA_APP_ID_B";
            regiser_id = "CAPTCHA_APP_ID_C";
            forget_pass_id = "CAPTCHA_APP_ID_D";
        } else {
            login_id = "CAPTCHA_APP_ID_B";
            login_yanzheng_id = "CAPTCHA_APP_ID_B";
            regiser_id = "CAPTCHA_APP_ID_C";
            forget_pass_id = "CAPTCHA_APP_ID_D";
        }
    }
}
