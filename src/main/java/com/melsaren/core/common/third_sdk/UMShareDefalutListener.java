/*
 * Default Umeng share callback. It shows a toast for each share outcome, and subclasses in
 * ShareUtil extend onResult to add the caller's listener.
 */
package com.melsaren.core.common.third_sdk;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.melsaren.core.common.utils.ToastUtils;

public class UMShareDefalutListener implements UMShareListener {
    /**
     * Nothing is shown when a share starts. Only result, error and cancel give feedback.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ToastUtils.show("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtils.show("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtils.show("分享取消");
    }
}
