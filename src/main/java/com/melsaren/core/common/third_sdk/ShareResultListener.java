/*
 * Callback that ShareUtil runs only when a share reports a result.
 */
package com.melsaren.core.common.third_sdk;

/* *
 * 分享回调
 * */
public interface ShareResultListener {
    void success();
}
