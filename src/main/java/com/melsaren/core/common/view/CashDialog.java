/*
 * Shows a centred, untitled dialog from dialog_cash with a transparent window background, three
 * amount fields and two buttons. onCreate binds the views and then wires the buttons; each click
 * closes the dialog and then calls the matching cashListener method. setUi fills the amounts, and
 * setListener supplies the callbacks.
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

public class CashDialog extends Dialog {


    private TextView tvLeft, tvRight,extract_number_tx,procedures_tx,total_tx;
    private cashListener listener;

    public CashDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The no-title request must come before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cash);

        iniview();
        iniData();
        iniEvent();
    }

    private void iniEvent() {
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener a click does nothing, not even close the dialog.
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

    private void iniData() {

    }

    /**
     * The TextViews are bound only in onCreate, which runs when the dialog is first created or
     * shown, so calls before that change nothing. Values EmptyUtils reports as empty keep the
     * current text.
     */
    public void setUi(String extract_number,String procedures_number,String total_number){
            if (extract_number_tx!=null&& EmptyUtils.isNotEmpty(extract_number)){
                extract_number_tx.setText(extract_number);
            }

        if (procedures_tx!=null&& EmptyUtils.isNotEmpty(procedures_number)){
            procedures_tx.setText(procedures_number);
        }

        if (total_tx!=null&& EmptyUtils.isNotEmpty(total_number)){
            total_tx.setText(total_number);
        }
    }

    private void iniview() {
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvRight = (TextView) findViewById(R.id.tv_right);
        extract_number_tx = (TextView) findViewById(R.id.extract_number_tx);
        procedures_tx = (TextView) findViewById(R.id.procedures_tx);
        total_tx = (TextView) findViewById(R.id.total_tx);
    }


    public void setListener(cashListener listener) {
        this.listener = listener;
    }

    @Override
    public void hide() {
        if (isShowing()) {
            dismiss();
        }
    }

    public interface cashListener {
        void left();

        void right();
    }
}
