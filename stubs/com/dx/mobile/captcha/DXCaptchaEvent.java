// Stand-in for the DingXiang captcha's DXCaptchaEvent (com.dx.mobile.captcha).
package com.dx.mobile.captcha;

public enum DXCaptchaEvent {
    DXCAPTCHA_SUCCESS,
    DXCAPTCHA_FAIL
}
