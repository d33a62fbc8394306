/*
 * Callbacks for the three payment outcomes that PayListenerUtils announces.
 */
package com.melsaren.core.common.pay;

public interface PayResultListener {
    void onPaySuccess();

    void onPayError();

    void onPayCancel();
}
