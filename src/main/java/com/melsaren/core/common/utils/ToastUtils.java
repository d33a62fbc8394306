/*
 * Shows a short toast on the main thread, with BaseCore.app as the context.
 */
package com.melsaren.core.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.melsaren.core.common.base.BaseCore;

public class ToastUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 可以在任意线程调用(非主线程时转到主线程)，空消息不提示
     */
    public static void show(final String message) {
        if (EmptyUtils.isEmpty(message)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseCore.app, message, Toast.LENGTH_SHORT).show();
            return;
        }
        // Off the main thread, the call is reposted to the main looper. show runs again there and
        // takes the branch above.
        handler.post(new Runnable() {
            @Override
            public void run() {
                show(message);
            }
        });
    }
}
