/*
 * Installs the listener as the process-wide default handler for uncaught exceptions, replacing any
 * earlier one.
 */
package com.melsaren.core.common.utils;

/**
 * 全局未捕获异常交给 listener 处理
 */
public class CrashClient {

    public static void init(CrashListener listener) {
        Thread.setDefaultUncaughtExceptionHandler(listener);
    }

    public interface CrashListener extends Thread.UncaughtExceptionHandler {
    }
}
