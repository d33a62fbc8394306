/*
 * Shows a centered promotional dialog that holds a banner built from the ad list passed to the
 * constructor. The close view only dismisses. The look view opens the first ad's target through
 * BannerUtils and then dismisses. Touches outside the dialog do not close it.
 */
package com.melsaren.core.comc.home.taobao;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.Banner;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.widgets.BannerUtils;
import com.melsaren.core.common.base.BaseDialog;
import com.melsaren.core.common.bean.AdBean;
import com.melsaren.core.common.tool.NoDoubleClickListener;

import java.util.List;

public class HomeADDialog extends BaseDialog {
    Banner banner_ad;
    ImageView img_close;
    TextView tv_look;
    List<AdBean> adBean;
    /**
     * Kept for the look click, which needs a context to open the ad target.
     */
    Context context;

    public HomeADDialog(@NonNull Context context, List<AdBean> bean) {
        super(context, Gravity.CENTER);
        adBean = bean;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside taps leave the dialog open; this call has no effect on the back key.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getAnimatino() {
        return R.style.AdDialog_Animation;
    }

    @Override
    protected void initView() {

        banner_ad = (Banner) findViewById(R.id.banner_ad);
        img_close = (ImageView) findViewById(R.id.img_close);
        tv_look = (TextView) findViewById(R.id.tv_look);

        BannerUtils.initBanner(banner_ad, adBean, 0);

        img_close.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });

        tv_look.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Only the first ad is used, so the list must hold at least one entry or get(0)
                // throws.
                BannerUtils.setClick(adBean.get(0), context);
                dismiss();
            }
        });

    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_home_ad;
    }
}
