/*
 * Shows a centred dialog whose body text is fetched from the bonus-rule endpoint once the views
 * are bound, and which closes from its close icon.
 */
package com.melsaren.core.comc.home.vip;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseDialog;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.NoDoubleClickListener;

public class BonusRuleDialog extends BaseDialog {
    TextView tv_rule;
    ImageView img_close;

    public BonusRuleDialog(@NonNull Context context) {
        super(context, Gravity.CENTER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside touches no longer cancel the dialog, so the rules stay up until the close icon
        // is tapped; this call does not change how the back key behaves.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initView() {
        tv_rule=findViewById(R.id.tv_rule);
        img_close=findViewById(R.id.img_close);
        img_close.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                    dismiss();
            }
        });

        // The request starts each time initView runs, and its observer gets null where
        // VipInfoFragment passes its rxManager. The null check on tv_rule covers a layout where
        // the R.id.tv_rule lookup found no view.
        RetrofitClient.createApi(ComcApi.class).getBonusRule().compose(RxHelper.handleResult()).subscribe(new BaseObserver<String>(null) {
            @Override
            protected void onSuccess(String data) {
                if (tv_rule!=null) {
                    tv_rule.setText(data);
                }
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_bonus_rule;
    }
}
