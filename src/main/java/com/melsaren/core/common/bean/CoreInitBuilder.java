/*
 * Collects the same six settings as CoreInitBean one at a time. Each setter returns this so calls
 * can be chained, and creat builds the bean from whatever has been set.
 */
package com.melsaren.core.common.bean;

public class CoreInitBuilder {
    private String baseUrl;
    private String UMKey;
    private String WXKey;
    private String WXScreat;
    private String ZFBKey;
    /**
     * Reads as false when setIsrelase is never called; unset strings stay null.
     */
    private boolean isrelase;

    public CoreInitBuilder setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public CoreInitBuilder setUMKey(String UMKey) {
        this.UMKey = UMKey;
        return this;
    }

    public CoreInitBuilder setWXKey(String WXKey) {
        this.WXKey = WXKey;
        return this;
    }

    public CoreInitBuilder setWXScreat(String WXScreat) {
        this.WXScreat = WXScreat;
        return this;
    }

    public CoreInitBuilder setZFBKey(String ZFBKey) {
        this.ZFBKey = ZFBKey;
        return this;
    }

    public CoreInitBuilder setIsrelase(boolean isrelase) {
        this.isrelase = isrelase;
        return this;
    }

    public CoreInitBean creat() {
        // Each call makes a new bean from the current values, so later setter calls leave beans
        // already built unchanged.
        CoreInitBean coreInitBean = new CoreInitBean(baseUrl, UMKey, WXKey, WXScreat, ZFBKey, isrelase);
        return coreInitBean;
    }
}
