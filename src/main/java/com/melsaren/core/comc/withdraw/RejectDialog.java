/*
 * Centered dialog that shows a caller-supplied count string and closes itself when its confirm
 * text is tapped.
 */
package com.melsaren.core.comc.withdraw;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseDialog;

public class RejectDialog extends BaseDialog {
    private TextView tv_count;
    private TextView tv_sure;

    /**
     * The count is stored at construction so initView can show it later; the text is displayed
     * exactly as given, with no formatting.
     */
    String count;
    public RejectDialog(@NonNull Context context,String count) {
        super(context, Gravity.CENTER);
        this.count=count;

    }

    @Override
    protected void initView() {
        tv_count = findViewById(R.id.tv_count);
        tv_sure= findViewById(R.id.tv_sure);
        tv_count.setText(count);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing is the only action; no result or callback is passed back to the
                // caller.
                RejectDialog.this.dismiss();
            }
        });

    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_reject;
    }
}
