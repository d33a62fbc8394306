/*
 * Dialog whose texts and buttons come from one server request made in initView with orderId. On
 * success, setData writes the name and the labelled link and code, then wires the close icon, the
 * copy button and the link text. Until the response arrives, none of these react to taps. Touches
 * outside do not close it, so the close icon is the dismiss path it provides.
 */
package com.melsaren.core.common.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.R;
import com.melsaren.core.common.base.BaseDialog;
import com.melsaren.core.common.base.WebActivity;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.net.RxManager;
import com.melsaren.core.common.utils.DeviceUtils;
import com.melsaren.core.common.utils.ToastUtils;
import com.melsaren.core.common.utils.UIUtils;

import java.util.Map;

/**
 * Centered dialog that loads the gift link of maker order orderId and shows its name, URL and extraction code.
 */
public class MemberPackageDialog extends BaseDialog {
    Activity context;
    RxManager rxManager;
    /**
     * Sent as the only argument of getgiftlink.
     */
    String orderId;
    //弹出框名称
    private TextView tv_name;
    private ImageView img_close;
    private TextView tv_url;
    private TextView tv_copy;
    private TextView btn_copy;

    public MemberPackageDialog(@NonNull Activity context, RxManager rxManager,String id) {
        super(context, Gravity.CENTER);
        this.context = context;
        this.rxManager = rxManager;
        this.orderId = id;
    }

    @Override
    protected void initView() {
        tv_name = findViewById(R.id.tv_name);
        img_close = findViewById(R.id.img_close);
        tv_url = findViewById(R.id.tv_url);
        tv_copy = findViewById(R.id.tv_copy);
        btn_copy = findViewById(R.id.btn_copy);
        // The request starts only after the views are found, so setData can rely on them being
        // assigned.
        RetrofitClient.createApi(ComcApi.class)
                .getgiftlink(orderId)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Map<String, Object>>(rxManager) {
                    @Override
                    protected void onSuccess(final Map<String, Object> data) {
                        setData(data);
                    }
                });
    }

    /**
     * The map must hold non-null "name", "link_url" and "link_code" values, or toString throws a
     * NullPointerException.
     */
    private void setData(final Map<String, Object> data) {
        tv_name.setText(data.get("name").toString());
        // Each text is a label followed by the value, and the label alone is passed as the part to
        // color #333333.
        UIUtils.setColorSpanAtColor(tv_url, "链接："+data.get("link_url").toString(), "链接：", Color.parseColor("#333333"));
        UIUtils.setColorSpanAtColor(tv_copy, "提取码："+data.get("link_code").toString(), "提取码：", Color.parseColor("#333333"));
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MemberPackageDialog.this.dismiss();
            }
        });
        btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the extraction code is copied, not the link; the toast shows only when
                // copyClipboard returns true.
                if (DeviceUtils.copyClipboard(data.get("link_code").toString(), context)) {
                    ToastUtils.show("复制成功");
                }
            }
        });
        tv_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the link opens it in WebActivity, with an empty string as the last
                // argument.
                WebActivity.startToWEBActivity(context, data.get("link_url").toString(), "");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside touches are ignored, so the dialog stays until it is closed explicitly.
        setCanceledOnTouchOutside(false);
    }


    @Override
    protected int getContentView() {
        return R.layout.dialog_member_package;
    }
}
