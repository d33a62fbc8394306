/*
 * TextWatcher with all three callbacks empty, so a subclass overrides only the ones it needs.
 */
package com.melsaren.core.common.widgets;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 三个回调都是空的 TextWatcher，用的时候只重写需要的
 */
public abstract class DefaultWacher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
