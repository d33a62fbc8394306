/*
 * Installed on the EditText it edits: onTextChanged rewrites the text in place when needed, and
 * afterTextChanged forwards every change to the optional listener.
 */
package com.melsaren.core.common.tool;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field to digits decimals (2 unless given) and a leading "." as "0.", then tells
 * the listener.
 */
public class MoneyTextWatcher implements TextWatcher {
    private EditText editText;
    private int digits = 2;
    private AfterTextChanged afterTextChanged;

    public MoneyTextWatcher(EditText editText, AfterTextChanged afterTextChanged) {
        this.editText = editText;
        this.afterTextChanged = afterTextChanged;
    }

    public MoneyTextWatcher(EditText editText, int digits, AfterTextChanged afterTextChanged) {
        this(editText, afterTextChanged);
        this.digits = digits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        // Only the first "." is checked; text with no point is left as typed.
        int point = text.indexOf(".");
        if (point == 0) {
            text = "0" + text;
        } else if (point > 0 && text.length() - point - 1 > digits) {
            text = text.substring(0, point + digits + 1);
        } else {
            return;
        }
        // setText fires this watcher again, but the new text passes both checks and returns, so
        // there is no loop. The cursor then moves to the end.
        editText.setText(text);
        editText.setSelection(text.length());
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (afterTextChanged != null) {
            afterTextChanged.OnAfterTextChanged(s);
        }
    }

    public interface AfterTextChanged {
        void OnAfterTextChanged(Editable s);
    }
}
