/*
 * Shows one currency's receiving address as text and as a QR code, with a button that copies it.
 * The launcher passes the currency under "currency". initUI restyles this screen's own title bar
 * and hides the base one. initData asks the server for that currency's wallet info, and initCode
 * writes the address and renders its QR bitmap. Copying reads the address back from tvAddress, so
 * it does nothing until the fetch has filled it.
 */
package com.melsaren.core.comc.user.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.utils.DeviceUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.widgets.BaseTitleBar;
import com.melsaren.core.common.widgets.qrcode.zxing.ZXingUtils;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class ShouKuanActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    BaseTitleBar titlebar;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.bt_copy)
    Button btCopy;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    String currency;

    public static void toShouKuanActivity(String currency, Context mActivity) {
        Intent intent = new Intent(mActivity, ShouKuanActivity.class);
        intent.putExtra("currency", currency);
        mActivity.startActivity(intent);

    }

    @Override
    public boolean setUseSatusbar() {
        return true;
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_shoukuan;
    }

    @Override
    public void initUI() {
        currency = getIntent().getStringExtra("currency");
        // The layout brings its own titlebar, so the base title is hidden to avoid showing two.
        base_title.setVisibility(View.GONE);
        // currency has to be non-null here; for example "eth" is shown as "ETH".
        tvHint.setText("扫二维码，转入" + currency.toUpperCase());
        titlebar.rl_content.setBackgroundColor(getResources().getColor(R.color.transparent));
        titlebar.setDefalutTtitle("收款");
        titlebar.setLineVisible(false);
        titlebar.tvCenter.setTextColor(getResources().getColor(R.color.white));
        titlebar.imgLeft.setImageResource(R.drawable.back_bai);
    }

    @Override
    public void initData() {
        RetrofitClient.createApi(ComcApi.class).getwalletInfo(currency).compose(RxHelper.handleResult()).subscribe(new BaseObserver<Map<String, Object>>(rxManager) {
            @Override
            protected void onSuccess(Map<String, Object> data) {
                // A missing or empty address leaves the QR image and the text blank, so the copy
                // button stays a no-op.
                if (data.containsKey("address")) {
                    Object address = data.get("address");
                    if (EmptyUtils.isEmpty(address)) {
                        return;
                    }
                    initCode(address.toString());

                }

            }
        });

    }

    private void initCode(String address) {
        tvAddress.setText(address);
        // ZXingUtils returns a Flowable, and the image is set only when it emits the bitmap.
        Flowable<Bitmap> bitmapFlowable = ZXingUtils.createCodePic(address, mActivity);
        bitmapFlowable.subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                imgCode.setImageBitmap(bitmap);
            }
        });
    }


    @OnClick(R.id.bt_copy)
    public void onViewClicked() {
        // Whitespace-only text counts as empty, but the copy itself uses the untrimmed text.
        if (EmptyUtils.isEmpty(tvAddress.getText().toString().trim())) {
            return;
        }
        boolean b = DeviceUtils.copyClipboard(tvAddress.getText().toString(), mActivity);
        // The confirmation message appears only when copyClipboard reports success.
        if (b) {
            showMessage("地址已经复制到粘贴板");

        }
    }
}
