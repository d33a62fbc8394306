/*
 * Collects share fields through chained setters that each return this same builder; create() then
 * hands every field to a new ShareDatabean in one call.
 */
package com.melsaren.core.common.third_sdk;

import android.app.Activity;

public class ShareDataBuilder {

    private String webUrl;
    private String imgUrl;
    private String title;
    private String des;
    private Activity activity;

    public ShareDataBuilder setWebUrl(String webUrl) {
        this.webUrl = webUrl;
        return this;
    }

    public ShareDataBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareDataBuilder setDes(String des) {
        this.des = des;
        return this;
    }

    public ShareDataBuilder setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public ShareDataBuilder setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    /**
     * Any setter that was never called leaves its field null in the bean. The constructor takes
     * imgUrl last, after activity, unlike the field order here.
     */
    public ShareDatabean create() {
        return new ShareDatabean(webUrl, title, des, activity, imgUrl);
    }
}
