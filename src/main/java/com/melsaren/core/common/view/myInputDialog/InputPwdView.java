/*
 * Payment password panel that wraps one PasswordView with a close control and a forgot-password
 * control and passes their events to a single InputPwdListener. Digit entry goes straight to the
 * inner PasswordView; only its completion event is forwarded, as finishPwd with the full password.
 */
package com.melsaren.core.common.view.myInputDialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.melsaren.core.common.R;
import com.melsaren.core.common.view.PasswordView;

/**
 * 支付密码面板：取消、6 位密码、忘记密码。输满 6 位回调 finishPwd。
 */
public class InputPwdView extends LinearLayout {
    private final PasswordView passwordView;
    private InputPwdListener listener;

    public InputPwdView(Context context) {
        super(context);
        // Inflates the layout into this LinearLayout itself; the ids looked up below must exist in
        // that layout, or the click setters throw.
        LayoutInflater.from(context).inflate(R.layout.view_input_pwd, this, true);
        passwordView = findViewById(R.id.pwd_view);
        findViewById(R.id.tv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks on close and forget do nothing.
                if (listener != null) {
                    listener.hide();
                }
            }
        });
        findViewById(R.id.tv_forget).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.forgetPwd();
                }
            }
        });
        passwordView.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordChange(String changeText) {
            }

            @Override
            public void passwordComplete() {
                if (listener != null) {
                    // The password is read back at completion, so it holds exactly passwordLength
                    // digits.
                    listener.finishPwd(passwordView.getPassword());
                }
            }

            @Override
            public void keyEnterPress(String password, boolean isComplete) {
            }
        });
    }

    public void setListener(InputPwdListener listener) {
        this.listener = listener;
    }

    /**
     * 清空已输入的密码，并把焦点放回密码框
     */
    public void reSetView() {
        // clearPassword notifies passwordChange, which this panel ignores, so no listener call
        // results from a reset.
        passwordView.clearPassword();
        passwordView.requestFocus();
    }

    public interface InputPwdListener {
        void hide();

        void forgetPwd();

        void finishPwd(String pwd);
    }
}
