/*
 * Bottom-anchored dialog for entering an amount to take from the balance string given at
 * construction. The watcher strips leading zeros and enables the button once the value reaches 1,
 * and the tappable text fills in the balance's whole part. The button checks the input against the
 * balance and against zero before passing the trimmed text to MallListener. Window placement is
 * set in onCreate before the content view, and setTipHint reaches a view found there, so it needs
 * the dialog to be created first.
 */
package com.melsaren.core.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.melsaren.core.common.R;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.utils.ToastUtils;

public class IFutureDialog2 extends Dialog {

    Activity context;
    private EditText ifuture2_et;
    private TextView ifuture2_tx;
    private Button ifuture2_btn;
    private TextView tv_tip;

    /**
     * The listener is read at click time, so it can be set before or after the dialog is shown.
     */
    public void setMalListener(MallListener malListener) {
        this.malListener = malListener;
    }

    private MallListener malListener;
    /**
     * The balance must parse as a number, since both the fill-all tap and the button click run
     * Double.parseDouble on it.
     */
    private String oreAmount = "0";

    public interface MallListener {
        void mall(String s);
    }

    public IFutureDialog2(@NonNull Activity context, String oreAmount) {
        super(context, R.style.DialogOnAcHalf);
        this.context = context;
        this.oreAmount = oreAmount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBottomLayout();
        setContentView(R.layout.dialog_ifuture2);
        initView();
        initEvent();
    }

    private void initEvent() {
        ifuture2_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String amount = s.toString();
                // Changing s inside afterTextChanged calls this method again, so "005" becomes
                // "05" and then "5". A lone "0" is kept because its length is 1.
                if (s.toString().length() > 1 && amount.startsWith("0")) {
                    s.replace(0, 1, "");
                }
                // Blank input disables the button and a value of at least 1 enables it, while a
                // smaller value leaves the state as it was.
                if (EmptyUtils.isEmpty(s.toString().trim())) {
                    ifuture2_btn.setEnabled(false);
                } else {
                    if (Float.parseFloat(s.toString().trim()) >= 1) {
                        ifuture2_btn.setEnabled(true);
                    }
                }
            }
        });
        ifuture2_tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double amount = Double.parseDouble(oreAmount);
                // The cast truncates, so a balance of "12.7" fills in "12".
                ifuture2_et.setText("" + (int) amount);
                // Puts the cursor after the inserted digits.
                ifuture2_et.setSelection(ifuture2_et.getText().toString().trim().length());
            }
        });
        ifuture2_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (malListener != null) {
                    // The input must not exceed the balance, and a zero input is refused. The
                    // listener fires only when both checks pass.
                    if (Double.parseDouble(oreAmount) < Double.parseDouble(ifuture2_et.getText().toString().trim())) {
                        // For example, a balance of "10.5" with input "11" gives 10.5 < 11, so
                        // this toast shows and nothing is sent, while "10" passes this check.
                        ToastUtils.show("矿石不足");
                        return;
                    }
                    if (Float.parseFloat(ifuture2_et.getText().toString().trim()) == 0) {
                        ToastUtils.show("转入数量需大于1");
                        return;
                    }
                    malListener.mall(ifuture2_et.getText().toString().trim());
                }
            }
        });
    }

    private void initView() {
        ifuture2_et = findViewById(R.id.ifuture2_et);
        ifuture2_tx = findViewById(R.id.ifuture2_tx);
        tv_tip = findViewById(R.id.tv_tip);
        ifuture2_btn = findViewById(R.id.ifuture2_btn);
    }

    public void setTipHint(String s) {
        tv_tip.setText(s);
    }

    private void setBottomLayout() {
        //底部显示dialog
        Window win = getWindow();
        // Without a window none of this runs, including the cancel-on-outside-touch setting.
        if (win != null) {
            WindowManager m = context.getWindowManager();
            m.getDefaultDisplay();
            // Clearing the decor view's padding keeps the content from being inset inside the
            // full-width window.
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            win.setAttributes(lp);
            win.setGravity(Gravity.BOTTOM); //设置窗口显示位置
            win.setWindowAnimations(R.style.BottomDialog_Animation);
            setCanceledOnTouchOutside(true);  //设置触摸对话框外面是否让对话框消失
        }
    }


    /**
     * 隐藏弹窗
     */
    public void hideDialog() {
        // Calling this while the dialog is hidden does nothing.
        if (isShowing()) {
            dismiss();
        }
    }
}
