/*
 * Shows a centered dialog built from dialog_elc_rule whose button dismisses it and whose body is
 * set in code to a fixed two-point rule message, not taken from the layout.
 */
package com.melsaren.core.comc.home.taobao;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseDialog;
import com.melsaren.core.common.tool.NoDoubleClickListener;

public class ElcRuleDialog extends BaseDialog {

    TextView tv_get;
    TextView tv_content;

    public ElcRuleDialog(@NonNull Context context) {
        super(context, Gravity.CENTER);
    }

    @Override
    protected void initView() {
        tv_get = (TextView) findViewById(R.id.tv_get);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_get.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        // The text is hard-coded here, so changing the rules means editing this string; the \n
        // puts the two numbered points on separate lines.
        tv_content.setText("1.正常订单购物体验金将在您确认收货后15天内到账，请耐心等待\n2.请在“我的资产”中查看体验金总额和未结算总额");
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_elc_rule;
    }
}
