/*
 * Plain holder for one share request: the link, a thumbnail image URL, a title, a description and
 * the Activity that starts the share.
 */
package com.melsaren.core.common.third_sdk;

import android.app.Activity;

public class ShareDatabean {
    /* *
     * 分享的url地址
     * */
    public String webUrl;

    public String imgUrl;

    /* *
     * 分享 内容的title
     * */
    public String title;
    /* *
     * 分享内容的描述
     * */
    public String des;

    /**
     * ShareUtil uses this both as the Context for thumbnail images and as the host Activity for
     * ShareAction.
     */
    public Activity activity;


    public ShareDatabean(String webUrl, String title, String des, Activity activity, String imgUrl) {
        this.webUrl = webUrl;
        this.title = title;
        this.des = des;
        this.activity = activity;
        this.imgUrl = imgUrl;
    }


}
