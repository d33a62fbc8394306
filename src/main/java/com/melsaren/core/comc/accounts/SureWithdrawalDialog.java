/*
 * Bottom-anchored confirmation sheet for a transfer: it shows the amount, the destination address,
 * the fee rate and the fee computed from them, then hands control back through a BaseCallback. The
 * owner builds it with these values, calls show(), then setSureListener. The callback is only read
 * when the user taps, so that order works. Confirm dismisses the sheet before calling back, and
 * cancel only dismisses it.
 */
package com.melsaren.core.comc.accounts;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseCallback;
import com.melsaren.core.common.base.BaseDialog;
import com.melsaren.core.common.net.RxManager;
import com.melsaren.core.common.tool.DoubleUtil;

public class SureWithdrawalDialog extends BaseDialog {
    private TextView tv_count;
    private TextView tv_receive;
    private TextView tv_service;
    private TextView tv_cancle;
    private TextView tv_sure;
    private TextView tv_shouxu, tv_sys;
    String count;
    String receiveaddress;
    String service;
    RxManager rxManager;
    String bidSysbol;

    /**
     * countString and serviceString must both parse as numbers, because initView parses them to
     * compute the fee; serviceString is a percentage such as "2".
     */
    public SureWithdrawalDialog(@NonNull Context context, RxManager rxManager, String countString, String receiveaddressString, String serviceString, String sysbol) {
        super(context, Gravity.BOTTOM);
        this.rxManager = rxManager;
        this.count = countString;
        this.receiveaddress = receiveaddressString;
        this.service = serviceString;
        this.bidSysbol = sysbol;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stretches the sheet across the full screen width, while its height follows its content.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;// 设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 设置高度
        getWindow().setAttributes(lp);
    }

    @Override
    protected void initView() {
        tv_count = findViewById(R.id.tv_count);
        tv_receive = findViewById(R.id.tv_receive);
        tv_service = findViewById(R.id.tv_service);
        tv_cancle = findViewById(R.id.tv_cancle);
        tv_sure = findViewById(R.id.tv_sure);
        tv_shouxu = findViewById(R.id.tv_shouxu);
        tv_sys = findViewById(R.id.tv_sys);
        tv_sys.setText(bidSysbol);
        tv_count.setText(count);
        tv_receive.setText(receiveaddress);
        tv_shouxu.setText("手续费" + service + "%");
        // Same fee formula as the activity: count "10.0" with service "2" gives
        // DoubleUtil.mul(10.0, 0.02).
        double mul = DoubleUtil.mul(Double.parseDouble(count), Double.parseDouble(service) / 100);
        tv_service.setText(mul + " " + bidSysbol);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, tapping confirm does nothing and the sheet stays open.
                if (baseCallback != null) {
                    dismiss();
                    baseCallback.response(null);
                }
            }
        });
    }

    BaseCallback baseCallback;

    public void setSureListener(BaseCallback baseCallback) {
        this.baseCallback = baseCallback;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_sure_withdrawal;
    }
}
