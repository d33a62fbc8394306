/*
 * A centred, untitled dialog from dialog_common with a transparent window background, a title and
 * two buttons whose labels can be replaced. onCreate binds the views and wires each button to
 * close the dialog and then call the matching CommonListener method. The text setters only take
 * effect after onCreate has run, since the views are null until then.
 */
package com.melsaren.core.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.melsaren.core.common.R;
import com.melsaren.core.common.utils.EmptyUtils;

public class CommonDailog extends Dialog {

    private TextView tvTitle, tvLeft, tvRight;
    private CommonListener listener;

    public CommonDailog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the button does nothing, including not closing the dialog.
                if (listener != null) {
                    hide();
                    listener.left();
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    hide();
                    listener.right();
                }
            }
        });
    }

    public void setListener(CommonListener listener) {
        this.listener = listener;
    }

    /**
     * String arguments resolve to this overload, so they write into tv_title rather than the
     * window title. Empty text keeps the layout's title.
     */
    public void setTitle(String title) {
        if (tvTitle != null && EmptyUtils.isNotEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    public void setLeft(String left) {
        if (tvLeft != null && EmptyUtils.isNotEmpty(left)) {
            tvLeft.setText(left);
        }
    }

    public void setRight(String right) {
        if (tvRight != null && EmptyUtils.isNotEmpty(right)) {
            tvRight.setText(right);
        }
    }

    @Override
    public void hide() {
        if (isShowing()) {
            dismiss();
        }
    }

    public interface CommonListener {
        void left();

        void right();
    }

    public TextView getTvRight() {
        return tvRight;
    }

    /**
     * Only swaps the stored reference. setRight then writes to the given view, while the click
     * listener stays on the view bound in onCreate.
     */
    public void setTvRight(TextView tvRight) {
        this.tvRight = tvRight;
    }
}
