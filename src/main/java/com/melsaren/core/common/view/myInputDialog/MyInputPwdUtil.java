/*
 * Shows an InputPwdView in a dialog anchored to the bottom of the screen, full width, with the
 * keyboard forced visible. The panel is built once in the constructor, and the dialog is built
 * from it on the first show, then reused. Each show clears the panel first, so input from an
 * earlier session is never visible.
 */
package com.melsaren.core.common.view.myInputDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 底部弹出的支付密码框，弹出时键盘一起弹出
 */
public class MyInputPwdUtil {
    private final Context context;
    private final InputPwdView inputPwdView;
    /**
     * Settings made on this builder take effect only if made before the first show, since the
     * dialog is created once.
     */
    private final MyInputDialogBuilder myInputDialogBuilder = new MyInputDialogBuilder();
    private Dialog dialog;

    public MyInputPwdUtil(Context context) {
        this.context = context;
        inputPwdView = new InputPwdView(context);
    }

    public MyInputDialogBuilder getMyInputDialogBuilder() {
        return myInputDialogBuilder;
    }

    public void setListener(InputPwdView.InputPwdListener listener) {
        inputPwdView.setListener(listener);
    }

    /**
     * 每次弹出都是空的密码框
     */
    public void show() {
        if (dialog == null) {
            // Lazy creation: the same InputPwdView and dialog are reused on every later show.
            dialog = myInputDialogBuilder.create(context, inputPwdView);
        }
        inputPwdView.reSetView();
        dialog.show();
    }

    public void hide() {
        // Dismissing only when showing makes hide harmless before the first show or when called
        // twice.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void reSetView() {
        inputPwdView.reSetView();
    }

    public static class MyInputDialogBuilder {
        private int animStyle;

        /**
         * 弹出和消失的窗口动画
         */
        public void setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
        }

        private Dialog create(Context context, View contentView) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView);
            Window window = dialog.getWindow();
            // The transparent drawable replaces the dialog's default window frame, so only the
            // panel's own background is visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Asks for the keyboard whenever the dialog window gains focus, so it appears with the
            // panel without a tap.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            // Zero means no style was set, and the default window animations are kept.
            if (animStyle != 0) {
                window.setWindowAnimations(animStyle);
            }
            return dialog;
        }
    }
}
