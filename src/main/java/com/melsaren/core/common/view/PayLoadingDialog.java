/*
 * Payment waiting dialog that runs a frame animation for 2 seconds, then swaps in a success view
 * with a checked tick. About 1.5 seconds later it dismisses itself and calls SuccessCallBack, or
 * finishes the host activity if none is set. It ignores outside touches and consumes every key, so
 * it closes only through this timer chain, which starts in onCreate.
 */
package com.melsaren.core.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melsaren.core.common.R;
import com.melsaren.core.common.view.tickview.TickView;

public class PayLoadingDialog extends Dialog {

    private AnimationDrawable animationDrawable;
    private ImageView animationIV;
    Activity context;
    private LinearLayout pay_ll;

    public interface SuccessCallBack {
        void onSuccess();
    }

    /**
     * The callback is read when the final timer fires, about 3.5 seconds (2000 + 1500 ms) after
     * creation, so setting it any time before that takes effect.
     */
    public void setSuccessCallBack(SuccessCallBack successCallBack) {
        this.successCallBack = successCallBack;
    }

    SuccessCallBack successCallBack;

    public PayLoadingDialog(@NonNull Activity context) {
        super(context, R.style.DialogOnAcHalf);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_loading_dialog_layout);
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true swallows all keys, back included.
                return true;
            }
        });
    }

    private void initData() {
    }

    private void initView() {
        animationIV = findViewById(R.id.animationIV);
        pay_ll = findViewById(R.id.pay_ll);
        // The image's drawable must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        animationDrawable = (AnimationDrawable) animationIV.getDrawable();
        animationDrawable.start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
                setSuccessUi();
            }
        }, 2000);

    }

    private void setSuccessUi() {
        View view = LayoutInflater.from(context).inflate(R.layout.pay_success_layout, null);
        // Replaces the animation layout with the success layout inside the same container.
        pay_ll.removeAllViews();
        pay_ll.addView(view);
        TickView tickView = view.findViewById(R.id.tick_view);
        tickView.setChecked(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
                if (successCallBack != null) {
                    successCallBack.onSuccess();
                } else {
                    context.finish();
                }
            }
        }, 1500);
    }
}
