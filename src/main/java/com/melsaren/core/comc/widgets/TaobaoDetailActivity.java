/*
 * Shows one shopping item's detail page, reached either with a plain item or with a limited-time
 * flash-sale entry. initUI reads the Intent extras, and exchange, getTime and getDetail then fire
 * parallel network requests. The exchange reply replaces itemGood and drives everything
 * item-specific after it: prices, subsidies, the recommendation grid and the bitmaps used for
 * sharing. In flash-sale mode getTime compares server time with the sale window, and the resulting
 * label on tvCan gates the buy click. Share, buy and dialog handlers all read itemGood, so they
 * depend on the exchange reply having arrived.
 */
package com.melsaren.core.comc.widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.youth.banner.Banner;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.home.TBaoGuestAdapter;
import com.melsaren.core.comc.home.taobao.TaobaokeCheckDialog;
import com.melsaren.core.comc.home.taobao.baoping.StaggeredSplit;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.InviteSystemBean;
import com.melsaren.core.common.bean.SnapuptimeBean;
import com.melsaren.core.common.bean.SystemConfigBean;
import com.melsaren.core.common.bean.TaobaoGoodDetail;
import com.melsaren.core.common.bean.TaobaoItemGood;
import com.melsaren.core.common.bean.TqgBean;
import com.melsaren.core.common.bean.UserBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.third_sdk.ShareResultListener;
import com.melsaren.core.common.third_sdk.ShareUtil;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.tool.DoubleUtil;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.ComcUtil;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.DeviceUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.utils.LogUtils;
import com.melsaren.core.common.utils.MarkDownUtils;
import com.melsaren.core.common.utils.TimeUtils;
import com.melsaren.core.common.utils.UIUtils;
import com.melsaren.core.common.view.CommonDailog;
import com.melsaren.core.common.view.CountTimerView;
import com.melsaren.core.common.view.MyCountTimerView;
import com.melsaren.core.common.widgets.qrcode.zxing.ZXingUtils;

import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaobaoDetailActivity extends BaseActivity {

    @BindView(R.id.baner)
    Banner baner;
    @BindView(R.id.top_Img)
    ImageView top_Img;
    @BindView(R.id.fl_buy)
    LinearLayout fl_buy;
    @BindView(R.id.name_tx)
    TextView nameTx;
    @BindView(R.id.ll_limit)
    LinearLayout llLimit;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.tv_daoshou2)
    TextView tv_daoshou2;
    @BindView(R.id.tv_coupon_subsidy)
    TextView tv_coupon_subsidy;
    @BindView(R.id.tv_daoshou1)
    TextView tv_daoshou1;
    @BindView(R.id.tv_conpun)
    TextView tvConpun;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;
    @BindView(R.id.ll_volume_subsidy)
    LinearLayout llVolumeSubsidy;
    @BindView(R.id.tv_butie_info)
    TextView tvButieInfo;
    @BindView(R.id.tv_elc_info)
    TextView tvElcInfo;
    @BindView(R.id.tv_butie)
    TextView tvButie;
    @BindView(R.id.tv_tip_info)
    TextView tvTipInfo;
    @BindView(R.id.custom_scrollview)
    NestedScrollView verticalScrollView;
    @BindView(R.id.product_img)
    WebView product_img;
    @BindView(R.id.tv_final_price)
    TextView tvFinalPrice;
    @BindView(R.id.ll_nocan)
    LinearLayout ll_nocan;
    @BindView(R.id.tv_nocan)
    TextView tvNocan;
    @BindView(R.id.tv_can)
    TextView tvCan;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.buy_button)
    TextView buyButton;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_earn)
    TextView tv_earn;
    @BindView(R.id.tv_fan)
    TextView tv_fan;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rv_good)
    RecyclerView rv_good;
    @BindView(R.id.ll_limit_bottom)
    RelativeLayout llLimitBottom;
    @BindView(R.id.tv_limit_old_price)
    TextView tvLimitOldPrice;
    @BindView(R.id.tv_limit_new_price)
    TextView tvLimitNewPrice;
    @BindView(R.id.tv_limit_buy_count)
    TextView tvLimitBuyCount;
    @BindView(R.id.tv_limit_status)
    TextView tvLimitStatus;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.tv_limit_time)
    MyCountTimerView tvLimitTime;
    /**
     * Only ever cancelled in onDestroy; the flash-sale countdown itself runs inside tvLimitTime.
     */
    private CountDownTimer countDownTimer;
    /**
     * In flash-sale mode this stays null until the exchange reply assigns it, because only tqgBean
     * is passed in that case.
     */
    TaobaoItemGood itemGood;
    /**
     * canShow and canHide make the back-to-top animations run once per crossing of the half-screen
     * line, not on every scroll event.
     */
    boolean canShow = true;
    boolean canHide = false;
    /**
     * True only when the Activity was started with an isFlag extra of true; it selects the
     * flash-sale layout and which bean supplies the item id.
     */
    Boolean isFlag = false;
    /**
     * Set only when an isFlag extra is present; read in flash-sale mode for ids, the sale window,
     * stock counts and fallback click URL.
     */
    private TqgBean tqgBean;

    //跳转到详情页
    public static void toTaobaoDetailActivity(Context mContext, TaobaoItemGood taobaoBean) {
        // Plain-item entry: only itemGood is passed, so isFlag stays false in initUI.
        Intent intent = new Intent(mContext, TaobaoDetailActivity.class);
        intent.putExtra("itemGood", taobaoBean);
        mContext.startActivity(intent);
    }

    //跳转到详情页
    public static void toTaobaoDetailActivity(Context mContext, TqgBean taobaoBean, Boolean isFlag) {
        // Flash-sale entry: passes the sale bean instead of itemGood, so the page must fetch the
        // item itself through exchange.
        Intent intent = new Intent(mContext, TaobaoDetailActivity.class);
        intent.putExtra("tqgBean", taobaoBean);
        intent.putExtra("isFlag", isFlag);
        mContext.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_taobao_detail;
    }

    @Override
    public void initUI() {
        itemGood = (TaobaoItemGood) getIntent().getSerializableExtra("itemGood");
        // getBooleanExtra's default never applies here, because the extra is known to exist; the
        // sale bean is read only on this path.
        if (getIntent().hasExtra("isFlag")) {
            isFlag = getIntent().getBooleanExtra("isFlag", true);
            tqgBean = (TqgBean) getIntent().getSerializableExtra("tqgBean");
        }
        if (isFlag) {
            // Flash-sale mode swaps the normal bottom bar for the sale bar and hides the subsidy
            // and store rows. The store title is set only in plain mode, where itemGood already
            // exists.
            llLimit.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
            llLimitBottom.setVisibility(View.VISIBLE);
            llVolumeSubsidy.setVisibility(View.GONE);
            tv_store_name.setVisibility(View.GONE);
        } else {
            tv_store_name.setText(itemGood.getShop_title());
        }
        // exchange, getTime and getDetail each start an asynchronous request, so their replies may
        // arrive in any order. Only exchange's reply fills itemGood.
        exchange();
        if (isFlag) {
            getTime();
        }
        getDetail();
        base_title.setDefalutTtitle("商品详情");
        WebSettings wSet = product_img.getSettings();
        wSet.setJavaScriptEnabled(true);
        verticalScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滑过半屏后显示回到顶部按钮，回到半屏内则隐藏
                if (Math.abs(scrollY) > ScreenUtils.getScreenHeight(mActivity) / 2) {
                    canHide = true;
                    if (canShow) {
                        ComcAnimationUtils.showTopViewAnimation(top_Img);
                        canShow = false;
                    }
                } else {
                    canShow = true;
                    if (canHide) {
                        ComcAnimationUtils.hideTopViewAnimation(top_Img);
                        canHide = false;
                    }
                }
            }
        });
        top_Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fling(0) stops any fling still running, so smoothScrollTo is not overridden.
                // Resetting both flags makes the next scroll past half screen show the button
                // again.
                verticalScrollView.fling(0);
                verticalScrollView.smoothScrollTo(0, 0);//滚动到指定位置
                canShow = true;
                canHide = false;
                ComcAnimationUtils.hideTopViewAnimation(top_Img);
            }
        });

    }

    private void getTime() {
        RetrofitClient.createApi(ComcApi.class)
                .getTbkSnapuptime()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<SnapuptimeBean>(rxManager) {
                    @Override
                    protected void onSuccess(SnapuptimeBean data) {
                        // Server time is in seconds and is scaled to milliseconds, so it can be
                        // compared with the parsed start and end times. The server clock, not the
                        // device clock, decides the sale state.
                        long curr_timestamp = data.getCurr_timestamp() * 1000l;//服务器时间
                        // The checks run in order: not started, ended, sold out, then active. A
                        // sale past its end time therefore shows as ended even if it is also sold
                        // out.
                        if (curr_timestamp < TimeUtils.string2MillisDefaultLocal(tqgBean.getStart_time())) {
                            tvLimitStatus.setText("暂未开始");
                            tvCan.setVisibility(View.GONE);
                            // Before the start the buy button is hidden, and a row with the start
                            // time is shown in its place.
                            ll_nocan.setVisibility(View.VISIBLE);
                            String s = TimeUtils.descriptiveData(TimeUtils.string2MillisDefaultLocal(tqgBean.getStart_time()));
                            tvNocan.setText(s + " 开抢");
                        } else if (curr_timestamp > TimeUtils.string2MillisDefaultLocal(tqgBean.getEnd_time())) {
                            tvLimitStatus.setText("已结束");
                            tvCan.setBackground(getResources().getDrawable(R.drawable.shape_cccccc_aaaaaa));
                            tvCan.setText("已结束");
                            tvCan.setEnabled(false);
                        } else if (tqgBean.getSold_num() >= tqgBean.getTotal_amount()) {
                            tvLimitStatus.setText("已抢光");
                            tvCan.setBackground(getResources().getDrawable(R.drawable.shape_cccccc_aaaaaa));
                            tvCan.setText("已抢光");
                            tvCan.setEnabled(false);
                        } else {
                            tvLimitStatus.setText("距结束");
                            tvLimitTime.setVisibility(View.VISIBLE);
                            tvCan.setBackground(getResources().getDrawable(R.drawable.shape_xingqiu_theme));
                            tvCan.setText("立即抢购");
                            tvCan.setEnabled(true);
                            // Remaining time in ms, passed to the timer in seconds. Example: end
                            // time 3,600,000 ms after server time gives setTime(3600).
                            long time = TimeUtils.string2MillisDefaultLocal(tqgBean.getEnd_time()) - curr_timestamp;
                            tvLimitTime.setInteval(true);
                            // When the countdown stops, the page switches to the same ended state
                            // that the second branch sets. The button text changes, and that text
                            // is what the tvCan click handler checks.
                            tvLimitTime.setOnStopListener(new CountTimerView.OnStopListener() {
                                @Override
                                public void isStop() {
                                    tvLimitStatus.setText("已结束");
                                    tvLimitTime.setVisibility(View.GONE);
                                    tvCan.setBackground(getResources().getDrawable(R.drawable.shape_cccccc_aaaaaa));
                                    tvCan.setText("已结束");
                                    tvCan.setEnabled(false);
                                }
                            });
                            tvLimitTime.setTime(time / 1000);
                        }
                    }
                });
    }

    private void initGoodInifo() {
        // Called only from the exchange success, so itemGood here is the server's copy. With no
        // picture list, the banner falls back to a one-item list of the main picture.
        List<String> pict_list = itemGood.getPict_list();
        if (EmptyUtils.isNotEmpty(pict_list))
            BannerUtils.initBanner2(baner, pict_list);
        else {
            List<String> urls = new ArrayList<>();
            urls.add(itemGood.getPict_url());
            BannerUtils.initBanner2(baner, urls);
        }
        nameTx.setText(itemGood.getTitle());
        String coupon_info = itemGood.getCoupon_info();
        // With no coupon, both coupon views are hidden and the label drops the coupon wording. The
        // coupon text setters below still run, with the empty value.
        if (EmptyUtils.isEmpty(coupon_info)) {
            ll_coupon.setVisibility(View.GONE);
            tvConpun.setVisibility(View.GONE);
            tv_coupon_subsidy.setText("补贴后￥");
            tv_daoshou1.setVisibility(View.VISIBLE);
        } else {
            tv_coupon_subsidy.setText("券+补贴后￥");
        }
        tvConpun.setText(coupon_info);
        tvCouponPrice.setText(coupon_info);
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOldPrice.setText("￥" + itemGood.getReserve_price());
        tvSaleNum.setText("已抢" + itemGood.getVolume() + "件");
        SystemConfigBean.RebateBean rebate = DefalutSp.getSystemConfig().getRebate();
        // Subsidy = commission_rate × rebate share × discounted price, once with the self share
        // (butie) and once with the experience share (elc). Example: rate 0.2, self 0.5, price 100
        // gives 10; experience 0.1 gives 2.
        double butie_t = DoubleUtil.mul(DoubleUtil.mul(itemGood.getCommission_rate(), rebate.getSelf()), Double.valueOf(itemGood.getZk_final_price()));
        double elc_t = DoubleUtil.mul(DoubleUtil.mul(itemGood.getCommission_rate(), rebate.getExperience()), Double.valueOf(itemGood.getZk_final_price()));
        // The double goes through BigDecimal's text form before subToTwo. The displayed strings,
        // not the raw doubles, are reused below.
        String butie = ConvertUtils.subToTwo("" + new BigDecimal("" + butie_t));
        String elc = ConvertUtils.subToTwo("" + new BigDecimal("" + elc_t));
        tvButieInfo.setText("￥" + butie);
        tvElcInfo.setText("￥" + elc);
        tvButie.setText("链优品额外补贴￥" + butie);
        // append adds to whatever text the view already holds rather than replacing it; the price
        // and subsidy amounts are given their own colour spans.
        tvTipInfo.append("*你当前需要支付");
        tvTipInfo.append(UIUtils.getColorSpan(Color.parseColor("#FFEA6638"), "￥" + itemGood.getZk_final_price()));
        tvTipInfo.append("，额外补贴");
        tvTipInfo.append(UIUtils.getColorSpan(Color.parseColor("#FF7052F3"), "￥" + butie));
        tvTipInfo.append("将在确认收货后15天左右到账。");
        // Final price = discounted price − (butie + elc), using the already formatted strings.
        // Continuing the example: 100 − (10 + 2) = 88, shown in both price views.
        double sum = DoubleUtil.sum(Double.valueOf(butie), Double.valueOf(elc));
        double sub = DoubleUtil.sub(Double.valueOf(itemGood.getZk_final_price()), sum);
        tvFinalPrice.setText(ConvertUtils.subToTwo("" + new BigDecimal("" + sub)));
        tvPrice.setText(ConvertUtils.subToTwo("" + new BigDecimal("" + sub)));
        tv_earn.setText("(赚" + itemGood.getEarnStr() + ")");
        tv_fan.setText("(返" + itemGood.getEarnStr() + ")");
        // The recommendation grid can only load here, because its request needs the item id from
        // itemGood.
        initLike();
        if (isFlag) {
            // In flash-sale mode the sale bar shows the sale bean's own prices and sold count, not
            // the exchanged item's.
            tvLimitNewPrice.setText(ConvertUtils.subToTwo(tqgBean.getZk_final_price()));
            tvLimitOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvLimitOldPrice.setText("￥" + ConvertUtils.subToTwo(tqgBean.getReserve_price()));
            tvLimitBuyCount.setText("已抢" + tqgBean.getSold_num_str() + "件");
        }
    }

    private void initLike() {
        // Two-column vertical staggered grid. The first page of six related items is requested
        // with the current item id and a fixed material id.
        rv_good.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rv_good.addItemDecoration(new StaggeredSplit(false));
        TBaoGuestAdapter adapter = new TBaoGuestAdapter();
        rv_good.setAdapter(adapter);
        Map<String, Object> params = new HashMap<>();
        params.put("page_size", 6);
        params.put("page", 1);
        params.put("client", "android");
        params.put("item_id", itemGood.getNum_iid());
        params.put("material_id", "13256");
        RetrofitClient.createApi(ComcApi.class)
                .getMaterialGood(params)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<TaobaoItemGood>>(rxManager) {
                    @Override
                    protected void onSuccess(List<TaobaoItemGood> data) {
                        // Replaces the adapter contents with the returned list.
                        adapter.setNewData(data);
                    }
                });
    }

    private void exchange() {
        String content;
        // The id comes from the sale bean in flash-sale mode, since itemGood is still null there;
        // it is URL-encoded before sending.
        if (isFlag) content = tqgBean.getNum_iid();
        else content = itemGood.getNum_iid();
        String encode = "";
        try {
            encode = URLEncoder.encode(content, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        RetrofitClient.createApi(ComcApi.class)
                .getTaobaoExchange(encode, "1", "android")
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<TaobaoItemGood>(rxManager, false) {
                    @Override
                    protected void onSuccess(TaobaoItemGood data) {
                        // This observer is built with a second argument of false. Loading is
                        // hidden here by hand before the item is stored and the detail and share
                        // images are prepared.
                        hideLoading();
                        itemGood = data;
                        initGoodInifo();
                        initShareBitmap();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        // When the exchange fails, the page opens the item's click URL externally
                        // and closes itself 1000 ms later. The delay leaves time for the external
                        // launch before finish.
                        if (isFlag) TaoBaoUtils.openByUrl(mActivity, tqgBean.getClick_url());
                        else TaoBaoUtils.openByUrl(mActivity, itemGood.getClick_url());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }
                });
    }

    @Override
    public boolean needLoading() {
        return true;
    }

    /**
     * Wraps each image URL in an img tag and joins them with no separator. An empty list gives an
     * empty string, and the list must not be null, because the for-each would throw.
     */
    public String getDetailHtml(List<String> image) {
        String detail = "";
        for (String s : image) {
            String strImage = "<img src=\"" + s + "\"/>";
            detail = detail + strImage;
        }
        return detail;
    }

    private void getDetail() {
        Map<String, Object> params = new HashMap<>();

        // Plain mode sends a shop type: "C" when user_type is "0", and "B" for any other value,
        // including null. Flash-sale mode sends only the id.
        if (!isFlag) {
            params.put("para", itemGood.getNum_iid());
            String user_type = itemGood.getUser_type();
            if ("0".equals(user_type)) {
                params.put("shoptype", "C");
            } else {
                params.put("shoptype", "B");
            }
        } else {
            params.put("para", tqgBean.getNum_iid());
        }

        RetrofitClient.createApi(ComcApi.class)
                .getTaobaoDetail(params)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<TaobaoGoodDetail>(rxManager, false) {
                    @Override
                    protected void onSuccess(TaobaoGoodDetail data) {
                        // The image tags are passed through MarkDownUtils.getHtmlData and loaded
                        // with no base URL. JavaScript was enabled on this WebView in initUI.
                        String htmlData = MarkDownUtils.getHtmlData(getDetailHtml(data.getItem_detail()));
                        product_img.loadDataWithBaseURL(null, htmlData + "", "text/html", "utf-8", null);
                    }
                });
    }

    @Override
    public void initData() {
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComcUtil.showBottomDialog(mActivity, new ComcUtil.OnItemClickListener() {
                    @Override
                    public void onItemClick(int flg) {
                        // Option 3 copies a text share to the clipboard, built from the item's
                        // tbk_pwd, coupon short URL, title and prices. Every other option renders
                        // and shares an image through initBitmap.
                        if (flg == 3) {
                            String top = String.format("8\u7dee\u7f6e\u5185\u5bb9%s\u8fbe\u5f00\u03c4ao\u5bf6\u6216\u6382\u51fb\u70bc\u63a5 %s\u81f3\u6d4f.\u89c8.\u5668", itemGood.getTbk_pwd(), itemGood.getCoupon_short_url());
                            top = top + "\n-----------------\n";
                            String copy = top + "【爆款推荐】" + itemGood.getTitle() + "\n" + "原价" + itemGood.getReserve_price() + "元，到手价仅" + itemGood.getFinalPrice() + "元" + "\n";
                            boolean b = DeviceUtils.copyClipboard(copy, mActivity);
                            // The success message appears only when copyClipboard reports true.
                            if (b) showMessage("链接复制成功，可以发给朋友们了。");
                        } else {
                            initBitmap(flg);
                        }

                    }
                }, true);
            }
        });
        fl_buy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Buying prefers the coupon click URL and falls back to the plain click URL when
                // it is empty.
                if (EmptyUtils.isNotEmpty(itemGood.getCoupon_click_url()))
                    TaoBaoUtils.openByUrl(mActivity, itemGood.getCoupon_click_url());
                else TaoBaoUtils.openByUrl(mActivity, itemGood.getClick_url());
            }
        });
        tvCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click acts only while the label reads the active text set by getTime. The
                // ended and sold-out states change that text, so those clicks do nothing; changing
                // the wording means changing both places.
                if (tvCan.getText().toString().equals("立即抢购")) {
                    if (EmptyUtils.isNotEmpty(itemGood.getCoupon_click_url()))
                        TaoBaoUtils.openByUrl(mActivity, itemGood.getCoupon_click_url());
                    else TaoBaoUtils.openByUrl(mActivity, itemGood.getClick_url());
                }
            }
        });
    }

    /**
     * Holds the invite link built by getShareImage: the invite URL followed by the user's code.
     */
    private String link;

    public void getShareImage() {
        RetrofitClient.createApi(ComcApi.class)
                .getInviteSystemBean()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<InviteSystemBean>(rxManager) {
                    @Override
                    protected void onSuccess(InviteSystemBean data) {
                        link = data.getInvite().getUrl() + DefalutSp.getUserBean().getCode();
                    }
                });
    }

    private void initBitmap(int flg) {
        int width = DeviceUtils.getScreenWidth(mActivity);
        // The card is square to the screen width, minus 50 dp, plus 310 dp for text. Example: 1080
        // px wide at 3 px per dp gives 1080 − 150 + 930 = 1860 px.
        int height = width - DensityUtil.dp2px(50) + DensityUtil.dp2px(310);
        // Inflated with no parent and never attached, so layoutView must measure and lay it out
        // before it can be drawn.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.product_share_layout2, null);
        ImageView product_img = view.findViewById(R.id.product_img);
        TextView product_name = view.findViewById(R.id.product_name);
        TextView tv_price = view.findViewById(R.id.tv_price);
        view.findViewById(R.id.tv_vip);
        ImageView img_head = view.findViewById(R.id.img_head);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_oldprice = view.findViewById(R.id.tv_oldprice);
        TextView tv_tiptext = view.findViewById(R.id.tv_tiptext);
        TextView tv_earn = view.findViewById(R.id.tv_earn);
        UserBean userBean = DefalutSp.getUserBean();
        tv_name.setText(userBean.getName());
        tv_oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_oldprice.setText("￥" + itemGood.getReserve_price());
        tv_earn.setText("￥" + itemGood.getEarn());
        tv_tiptext.setText(itemGood.getTipText());
        RoundedImageView er_code_img = view.findViewById(R.id.er_code_img);
        product_name.setText(itemGood.getTitle());
        tv_price.setText(ConvertUtils.subToTwo(itemGood.getFinalPrice()));
        // These bitmaps come from the downloads started in initShareBitmap. Only the avatar has a
        // fallback image when its download has not finished.
        product_img.setImageBitmap(shareGood);
        er_code_img.setImageBitmap(shareCode);
        if (shareUser == null) {
            img_head.setImageResource(R.drawable.head_img1_defauit);
        } else {
            img_head.setImageBitmap(shareUser);
        }
        layoutView(view, width, height, flg);
        Bitmap shareBitmap = loadBitmapFromView(view);
        // The image goes to the share call with the chosen option code; its success callback calls
        // ShareUtil.shareRestlt.
        if (shareBitmap != null) {
            ShareUtil.shareImage(mActivity, shareBitmap, flg, new ShareResultListener() {
                @Override
                public void success() {
                    ShareUtil.shareRestlt();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer if one was set and drops the reference.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    /**
     * Filled asynchronously by initShareBitmap: the item picture, the QR code and the user's
     * avatar; initBitmap reads them later.
     */
    Bitmap shareGood, shareCode, shareUser;

    /**
     * Called after each exchange success. It starts two image downloads and a QR code build, with
     * each result written to its field when it arrives.
     */
    public void initShareBitmap() {
        GlideUtils.downLoadImage(itemGood.getPict_url(), mActivity, new GlideUtils.IsSuccess() {
            @Override
            public void success(Bitmap bitmap) {
                shareGood = bitmap;
            }
        });
        GlideUtils.downLoadImage(DefalutSp.getUserBean().getAvatar(), mActivity, new GlideUtils.IsSuccess() {
            @Override
            public void success(Bitmap bitmap) {
                shareUser = bitmap;
            }
        });
        // The QR code encodes the base URL with a goods path, the current user's id and the item
        // id.
        String shareUrl = RetrofitClient.baseUrl + "goods?user=" + DefalutSp.getUserBean().getId() + "&num_iid=" + itemGood.getNum_iid();
        if (EmptyUtils.isEmpty(shareUrl)) {
            return;
        }

        ZXingUtils.createCodePic(shareUrl, mActivity)
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        // The QR bitmap is kept only when not empty, and a failure is logged
                        // without setting shareCode.
                        if (EmptyUtils.isNotEmpty(bitmap))
                            shareCode = bitmap;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                    }
                });
    }

    private void layoutView(View v, int width, int height, int flg) {
        // The first layout gives the root a size; then measuring with EXACTLY specs forces width ×
        // height. The final layout places children using the measured size.
        v.layout(0, 0, width, height);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        v.measure(measuredWidth, measuredHeight);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    // 获取bitmap
    private Bitmap loadBitmapFromView(View v) {
        // Relies on layoutView having run first; a zero width or height would make createBitmap
        // throw.
        int w = v.getWidth();
        int h = v.getHeight();
        // RGB_565 has no alpha channel, so the canvas is filled white first and transparent areas
        // come out white.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
        // Only TaobaokeCheck events open the check dialog; the super call handles the event first.
        if (eventBusBean instanceof EventBusBean.TaobaokeCheck) {
            TaobaokeCheckDialog dialog = new TaobaokeCheckDialog(mActivity);
            dialog.setListener(new CommonDailog.CommonListener() {
                @Override
                public void left() {
                    // The left button opens SecondActivity. The right button opens the item's
                    // coupon or click URL through the variant without a token, in the same order
                    // as the buy button.
                    startActivity(new Intent(mActivity, SecondActivity.class));
                }

                @Override
                public void right() {
                    if (EmptyUtils.isNotEmpty(itemGood.getCoupon_click_url()))
                        TaoBaoUtils.openByUrlWithOutToken(mActivity, itemGood.getCoupon_click_url());
                    else TaoBaoUtils.openByUrlWithOutToken(mActivity, itemGood.getClick_url());

                }
            });
            dialog.show();
        }
    }
}
