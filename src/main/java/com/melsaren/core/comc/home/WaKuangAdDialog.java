/*
 * Centered, untitled dialog that shows the ad carried by a WukuangBean, with its title and image.
 * The buy button passes the ad to BannerUtils.setClick and then dismisses the dialog; the close
 * icon only dismisses it. Tapping outside does not cancel the dialog.
 */
package com.melsaren.core.comc.home;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.widgets.BannerUtils;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.bean.WukuangBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.tool.NoDoubleClickListener;

public class WaKuangAdDialog extends Dialog {

    private WukuangBean wukuangBean;
    private RoundedImageView img_ad;
    private ImageView img_close;
    private TextView tv_title;
    private TextView tv_buy;

    /**
     * The bean is read only in onCreate. getAd() must return an ad by the time the dialog is
     * shown, because the title and image are read from it with no null check.
     */
    public WaKuangAdDialog(@NonNull Context context, WukuangBean wukuangBean) {
        super(context);
        this.wukuangBean = wukuangBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // A color value of 0 is fully transparent, so only the layout's own background is drawn.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Android requires window features to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_wakuang_ad);
        img_ad = (RoundedImageView) findViewById(R.id.img_ad);
        img_close = (ImageView) findViewById(R.id.img_close);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_buy = (TextView) findViewById(R.id.tv_buy);

        tv_title.setText(wukuangBean.getAd().getTitle());
        GlideUtils.loadImage(img_ad, wukuangBean.getAd().getImage(), getContext());

        //利用window设置宽高
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Only the two buttons close the dialog; touches outside it are ignored.
        setCanceledOnTouchOutside(false);
        // The buy action runs in onNoDoubleClick of NoDoubleClickListener, not in a plain onClick.
        tv_buy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                BannerUtils.setClick(wukuangBean.getAd(),getContext());
                dismiss();
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    /**
     * Sends the given id to the advertising endpoint and ignores the response body.
     */
    private void advertising(int id) {
        RetrofitClient.createApi(ComcApi.class)
                .advertising(id)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(null,false) {
                    @Override
                    protected void onSuccess(Object data) {

                    }
                });
    }
}
