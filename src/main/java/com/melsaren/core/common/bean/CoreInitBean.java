/*
 * Holds a base URL, four further strings and a release flag, all set in one constructor and left
 * public, so any holder can still change them.
 */
package com.melsaren.core.common.bean;

public class CoreInitBean {
    public String baseUrl;
    public String UMKey;
    public String WXKey;
    public String WXScreat;
    public String ZFBKey;
    public boolean isrelase;

    public CoreInitBean(String baseUrl, String UMKey, String WXKey, String WXScreat, String ZFBKey, boolean isrelase) {
        this.baseUrl = baseUrl;
        this.UMKey = UMKey;
        this.WXKey = WXKey;
        this.WXScreat = WXScreat;
        this.ZFBKey = ZFBKey;
        this.isrelase = isrelase;
    }
}
