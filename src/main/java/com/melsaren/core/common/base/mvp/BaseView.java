/*
 * Views implement these two callbacks to display error text and plain messages.
 */
package com.melsaren.core.common.base.mvp;

public interface BaseView {
    void showError(String errorMsg);

    void showMessage(String strTip);

}
