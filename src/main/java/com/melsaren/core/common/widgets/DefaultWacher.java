package com.melsaren.core.common.widgets;

import android.text.TextWatcher;

/**
 * 只需要 afterTextChanged 的 TextWatcher
 */
public abstract class DefaultWacher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
