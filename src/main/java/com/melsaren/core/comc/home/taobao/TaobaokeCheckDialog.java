/*
 * A centred two-button dialog using dialog_taobaoke_check, whose left and right buttons are
 * forwarded to a CommonDailog.CommonListener set through setListener.
 */
package com.melsaren.core.comc.home.taobao;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseDialog;
import com.melsaren.core.common.view.CommonDailog;

public class TaobaokeCheckDialog extends BaseDialog {

    private TextView tvLeft, tvRight;
    private CommonDailog.CommonListener listener;

    public TaobaokeCheckDialog(@NonNull Context context) {
        super(context, Gravity.CENTER);
    }

    @Override
    protected void initView() {
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until setListener has been called. With a listener, the dialog
                // is hidden before the callback runs, and hide() keeps the dialog object so it can
                // be shown again.
                if (listener != null) {
                    hide();
                    listener.left();
                }

            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    hide();
                    listener.right();
                }
            }
        });
    }

    /**
     * Can be called before or after the dialog is shown, since the click handlers read the field
     * at tap time.
     */
    public void setListener(CommonDailog.CommonListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_taobaoke_check;
    }

}
