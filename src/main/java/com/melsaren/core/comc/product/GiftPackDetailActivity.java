/*
 * Shows one gift pack. It reads the pack id from the starting Intent, requests its details over
 * the network, then fills a one-image banner, the name, the price, an optional deduction line and
 * an HTML description in a WebView. The loaded bean is kept so the buy button can pass it to
 * GiftConfirmActivity. initData uses the id that initUI parsed, so it depends on initUI having run
 * first. Any OrderSuccess event closes the screen.
 */
package com.melsaren.core.comc.product;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.youth.banner.Banner;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.widgets.BannerUtils;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.GiftsDetailBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.MarkDownUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼包详情
 */
public class GiftPackDetailActivity extends BaseActivity {
    @BindView(R.id.baner)
    Banner baner;
    @BindView(R.id.pro_de_shouqing_img)
    ImageView proDeShouqingImg;
    @BindView(R.id.name_tx)
    TextView nameTx;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.product_spe_web)
    WebView productSpeWeb;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.ll_price_info)
    LinearLayout ll_price_info;
    @BindView(R.id.tv_deduction)
    TextView tv_deduction;
    /**
     * Null until the detail request succeeds. The buy handler passes it on unchanged, so a tap
     * before then passes null.
     */
    GiftsDetailBean giftsDetailBean;
    /**
     * Stays 0 when the "id" extra is absent, and 0 is then the id requested.
     */
    private int id;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The id travels as a String extra and is parsed back to an int in initUI, so it must hold a
     * decimal integer such as "42".
     */
    public static void toGiftPackActivity(Context activity, String id) {
        Intent intent = new Intent(activity, GiftPackDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_gift_pack_detail;
    }

    @Override
    public void initUI() {
        base_title.imgLeft.setImageResource(R.drawable.icon_details_fanhui1);
        base_title.setDefalutTtitle("礼包详情");
        if (getIntent().hasExtra("id")) {
            // Integer.parseInt throws NumberFormatException when the extra is null or not a
            // number.
            id = Integer.parseInt(getIntent().getStringExtra("id"));
        }
    }

    @Override
    public void initData() {
        // handleResult transforms the response before BaseObserver sees it, and the observer is
        // created with rxManager. Only the success path is handled here.
        RetrofitClient.createApi(ComcApi.class)
                .getGiftsDetail(id)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<GiftsDetailBean>(rxManager) {
                    @Override
                    protected void onSuccess(GiftsDetailBean data) {
                        // Hides the loading view that needLoading returning true asked for.
                        hideLoading();
                        giftsDetailBean = data;
                        setUi(data);
                    }
                });

    }

    @Override
    public boolean needLoading() {
        return true;
    }


    private void setUi(GiftsDetailBean data) {
        // The banner helper takes a list, so the single image URL is wrapped in a one-item list.
        List<String> imageUrl = new ArrayList<>();
        imageUrl.add(data.getImage());
        BannerUtils.initBanner2(baner, imageUrl);
        nameTx.setText(data.getName());
        tvPrice.setText(ConvertUtils.subToTwo(data.getPrice()));
        // The deduction amount arrives as text, and parseDouble throws on null or non-numeric
        // text. "0" and "0.00" both parse to 0 and leave the price info row as the layout sets it.
        // Any other value shows the row with subToTwo of the amount followed by the deduction
        // type.
        if (Double.parseDouble(data.getEduction_num())!=0){
            ll_price_info.setVisibility(View.VISIBLE);
            tv_deduction.setText(ConvertUtils.subToTwo(data.getEduction_num()) + data.getEduction_type());
        }
        productSpeWeb.getSettings().setJavaScriptEnabled(true);
        String htmlData = MarkDownUtils.getHtmlData(data.getDetail());
        // Concatenating with "" turns a null HTML result into the text "null". The null base URL
        // means the page has no origin for relative links.
        productSpeWeb.loadDataWithBaseURL(null, htmlData + "", "text/html", "utf-8", null);
    }


    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
        // Only OrderSuccess closes this screen. Every other event reaches only the superclass
        // handler.
        if (eventBusBean instanceof EventBusBean.OrderSuccess) {
            finish();
        }
    }

    @OnClick(R.id.tv_buy)
    public void onViewClicked(View view) {
        // The OnClick annotation binds only tv_buy to this method, so the default branch is not
        // reached through that binding.
        switch (view.getId()) {
            case R.id.tv_buy:
                GiftConfirmActivity.toGiftConfirmActivity(mActivity, giftsDetailBean);
                break;
            default:
                break;
        }
    }
}
