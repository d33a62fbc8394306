/*
 * A single process-wide instance keeps the registered PayResultListeners and calls each of them
 * when a payment result is announced. Listeners stay referenced until removeListener is called for
 * them.
 */
package com.melsaren.core.common.pay;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the result of a WeChat or Alipay payment to every screen that waits for one.
 */
public class PayListenerUtils {
    private static PayListenerUtils instance;
    private final List<PayResultListener> listeners = new ArrayList<>();

    /**
     * The instance is created on the first call, and the lock makes concurrent first calls share
     * it.
     */
    public static synchronized PayListenerUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PayListenerUtils();
        }
        return instance;
    }

    public void addListener(PayResultListener listener) {
        // A listener added twice is still called only once per result.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PayResultListener listener) {
        listeners.remove(listener);
    }

    public void notifySuccess() {
        // Iterates over a copy, so a listener may remove itself inside its callback without
        // breaking the loop.
        for (PayResultListener listener : new ArrayList<>(listeners)) {
            listener.onPaySuccess();
        }
    }

    public void notifyError() {
        for (PayResultListener listener : new ArrayList<>(listeners)) {
            listener.onPayError();
        }
    }

    public void notifyCancel() {
        for (PayResultListener listener : new ArrayList<>(listeners)) {
            listener.onPayCancel();
        }
    }
}
