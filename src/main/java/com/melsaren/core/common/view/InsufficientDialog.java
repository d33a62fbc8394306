/*
 * Shows the dialog_insufficient layout, centered, and closes when tv_know is tapped.
 */
package com.melsaren.core.common.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.melsaren.core.common.R;
import com.melsaren.core.common.base.BaseDialog;

/**
 * 下单时通证余额不够支付的提示
 */
public class InsufficientDialog extends BaseDialog {

    public InsufficientDialog(Context context) {
        super(context, Gravity.CENTER);
    }

    @Override
    protected void initView() {
        // The view is looked up in the layout from getContentView, so that layout must contain
        // tv_know.
        findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_insufficient;
    }
}
