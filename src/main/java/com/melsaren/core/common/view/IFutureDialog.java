/*
 * Dialog with a title, a swappable body area and one shared bottom button, where setView fills the
 * body with one of two layouts picked by type. Type 0 shows the bean's account and second account
 * value as labels, and the button hands both bean values to SureListener. Type 1 shows an amount
 * field with a fill-all shortcut, and the button hands the trimmed text to MallListener. Views are
 * looked up in onCreate, so setView must run after the dialog is created, for example after
 * show(), or the view fields are still null.
 */
package com.melsaren.core.common.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsaren.core.common.R;
import com.melsaren.core.common.bean.IFutureDiaBean;
import com.melsaren.core.common.utils.EmptyUtils;

public class IFutureDialog extends Dialog {
    /**
     * 提示的标题
     */
    private TextView title_tx;
    /**
     * 内容
     */
    private LinearLayout ifu_dialog_ll;
    /**
     * 底部按钮
     */
    private TextView ifu_dialog_btn;
    /**
     * Used only to inflate the body layouts in setView.
     */
    Context context;

    /**
     * Receives the bean's account and second value as stored in the bean, not text read back from
     * the labels.
     */
    public interface SureListener {
        void sure(String name, String passward);
    }

    public IFutureDialog(@NonNull Context context) {
        super(context, R.style.DialogOnAcHalf);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because initView looks up views inside it.
        setContentView(R.layout.ifuture_dialog_layout);
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
    }

    private void initData() {
    }

    private void initView() {
        title_tx = findViewById(R.id.ifu_dialog_title_tx);
        ifu_dialog_ll = findViewById(R.id.ifu_dialog_ll);
        ifu_dialog_btn = findViewById(R.id.ifu_dialog_btn);
    }

    /**
     * 设置视图
     */
    public void setView(int type, IFutureDiaBean iFutureDiaBean, SureListener sureListener, MallListener mallListener) {
        // With an empty bean title, the title text from the layout stays unchanged.
        if (EmptyUtils.isNotEmpty(iFutureDiaBean.getTitle())) {
            title_tx.setText(iFutureDiaBean.getTitle());
        }
        // Clearing first makes a repeated setView call replace the body instead of stacking a
        // second one under it.
        ifu_dialog_ll.removeAllViews();
        View view = null;
        if (type == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.sure_accout_layout, null);
            TextView name_tx = view.findViewById(R.id.sc_name_tx);
            TextView passward_tx = view.findViewById(R.id.sc_passward_tx);
            if (EmptyUtils.isNotEmpty(iFutureDiaBean.getAccount()) && EmptyUtils.isNotEmpty(name_tx)) {
                name_tx.setText("用户名：" + iFutureDiaBean.getAccount());
            }
            if (EmptyUtils.isNotEmpty(iFutureDiaBean.getPassward()) && EmptyUtils.isNotEmpty(passward_tx)) {
                passward_tx.setText("iFutrue账号：" + iFutureDiaBean.getPassward());
            }
            // The labels get their text before the watchers are attached, so those first setText
            // calls do not run setBtnUi. The button keeps whatever state it already had until a
            // label changes later.
            name_tx.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    setBtnUi(name_tx, passward_tx);
                }
            });
            passward_tx.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    setBtnUi(name_tx, passward_tx);
                }
            });
            // Each setView call sets the button's click listener anew, replacing the one from an
            // earlier call, so only the latest type and bean are acted on.
            ifu_dialog_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sureListener != null) {
                        sureListener.sure(iFutureDiaBean.getAccount(), iFutureDiaBean.getPassward());
                    }
                }
            });
        } else if (type == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.mall_layout, null);
            EditText editText = view.findViewById(R.id.mall_et);
            TextView mall_all_tx = view.findViewById(R.id.mall_all_tx);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Disabling first means the final state depends only on the current text: "
                    // 12 " enables the button, while "   " leaves it disabled.
                    ifu_dialog_btn.setEnabled(false);
                    if (EmptyUtils.isNotEmpty(s.toString().trim())) {
                        ifu_dialog_btn.setEnabled(true);
                    }
                }
            });
            mall_all_tx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setText fires the watcher above, so filling in a non-empty amount also
                    // enables the button.
                    editText.setText(iFutureDiaBean.getOreAmount());
                }
            });
            ifu_dialog_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mallListener != null) {
                        // The text is sent trimmed but otherwise unchecked; any numeric validation
                        // is left to the listener.
                        mallListener.mall(editText.getText().toString().trim());
                    }
                }
            });
        }
        ifu_dialog_ll.addView(view);
    }

    public interface MallListener {
        void mall(String s);
    }

    /**
     * Enables the button only when both labels hold non-blank text after trimming; for example
     * "bob" and "" leaves it disabled.
     */
    private void setBtnUi(TextView name_tx, TextView passward_tx) {
        ifu_dialog_btn.setEnabled(false);
        if (EmptyUtils.isNotEmpty(name_tx.getText().toString().trim()) && EmptyUtils.isNotEmpty(passward_tx.getText().toString().trim())) {
            ifu_dialog_btn.setEnabled(true);
        }
    }

    /**
     * 隐藏弹窗
     */
    public void hideDialog() {
        // Calling this on a dialog that is not showing does nothing.
        if (isShowing()) {
            dismiss();
        }
    }
}
