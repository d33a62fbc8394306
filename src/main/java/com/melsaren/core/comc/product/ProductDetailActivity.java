/*
 * Loads one product by numeric id and shows its images, name, price, rewards, stock, an optional
 * sale countdown and an HTML description. The fetched GoodsDetailBean is kept in a field and read
 * by every later step, so it must be stored before setUi runs. The spec dialog writes the chosen
 * Sku and quantity back into selectSku and amountOnly, which then drive the displayed price and
 * stock and the order built on the buy tap. setUi also starts three background loads (product
 * image, user avatar, QR code) into bitmap fields that the share tap later renders into an
 * off-screen card. The delivery address arrives either through onActivityResult or a
 * SelectedAddress event and is carried into the order.
 */
package com.melsaren.core.comc.product;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.product.sku_library.ProductSkuDialog;
import com.melsaren.core.comc.user.adress.AddressManageActivity;
import com.melsaren.core.comc.widgets.BannerUtils;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.AddressBean;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.GoodOrderBean;
import com.melsaren.core.common.bean.GoodsDetailBean;
import com.melsaren.core.common.bean.Sku;
import com.melsaren.core.common.bean.SkuAttribute;
import com.melsaren.core.common.bean.UserBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.third_sdk.ShareResultListener;
import com.melsaren.core.common.third_sdk.ShareUtil;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.utils.ComcUtil;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.DeviceUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.utils.LogUtils;
import com.melsaren.core.common.utils.MarkDownUtils;
import com.melsaren.core.common.view.CountTimerView;
import com.melsaren.core.common.widgets.qrcode.zxing.ZXingUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends BaseActivity {
    @BindView(R.id.baner)
    Banner baner;
    @BindView(R.id.name_tx)
    TextView nameTx;
    @BindView(R.id.product_count_timer)
    CountTimerView productCountTimer;
    @BindView(R.id.shangping)
    TextView shangping;
    @BindView(R.id.product_status_tx)
    TextView productStatusTx;
    @BindView(R.id.product_count_timer_ll)
    LinearLayout productCountTimerLl;
    @BindView(R.id.img_price)
    ImageView img_price;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.img_pass_card)
    ImageView img_pass_card;
    @BindView(R.id.tv_pass_card)
    TextView tv_pass_card;
    @BindView(R.id.specification_rl)
    RelativeLayout specificationRl;
    @BindView(R.id.specification_tx)
    TextView specificationTx;
    @BindView(R.id.popular_more_tx)
    TextView popularMoreTx;
    @BindView(R.id.yixuan)
    TextView yixuan;
    @BindView(R.id.stock_tx)
    TextView stockTx;
    @BindView(R.id.position_tx)
    TextView positionTx;
    @BindView(R.id.buy_button)
    LinearLayout buyButton;
    @BindView(R.id.tv_reward_power)
    TextView tv_reward_power;
    @BindView(R.id.tv_reward_pass_card)
    TextView tv_reward_pass_card;
    @BindView(R.id.product_spe_web)
    WebView webView;
    @BindView(R.id.shopping_rl)
    RelativeLayout shoppingRl;
    @BindView(R.id.web_type_img)
    ImageView web_type_img;
    @BindView(R.id.product_spe_web_ll)
    LinearLayout product_spe_web_ll;
    @BindView(R.id.position_rl)
    RelativeLayout positionRl;
    @BindView(R.id.pro_de_shouqing_img)
    ImageView shouqing_img;
    @BindView(R.id.ll_pass_card)
    LinearLayout ll_pass_card;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.specification_ll)
    LinearLayout specification_ll;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    /**
     * Product id taken from the launch intent in initUI; it stays 0 when the extra is missing, and
     * initData requests whatever value it holds.
     */
    private int id;
    /**
     * Null until the detail request succeeds; setUi, setuiData, setRewardUi and the share code all
     * read this field rather than a parameter.
     */
    GoodsDetailBean goodsDetailBean;
    /**
     * False means the description panel is collapsed, so the first tap on shopping_rl expands it.
     */
    boolean isExpand = false;
    /**
     * Null until the user picks an address; it is passed to the order and to the address screen as
     * is, including when null.
     */
    AddressBean addressBean;
    /**
     * At most one spec dialog is kept; each tap on the spec row dismisses the old one and builds a
     * new one.
     */
    ProductSkuDialog dialog;
    /**
     * Quantity shown in the spec summary and put on the order; starts at 1 and changes only
     * through the dialog callback.
     */
    int amountOnly = 1;
    /**
     * Null means no spec chosen yet: prices and stock then come from product-level values, and the
     * buy tap refuses to continue.
     */
    Sku selectSku = null;
    /**
     * Filled asynchronously by initShareBitmap and may stay null if a load fails; sharing needs
     * shareGood and shareCode, while shareUser falls back to a default head image.
     */
    Bitmap shareGood ,shareUser,shareCode;
    CountDownTimer surpluTimer;
    /**
     * The buy button's label as first inflated, saved so it can be restored after the button was
     * switched to an ended or sold-out label.
     */
    CharSequence buyText;

    @Override
    protected void onDestroy() {
        // Dismissing the dialogs and cancelling both timers stops windows and callbacks from
        // outliving the Activity.
        super.onDestroy();
        // 释放底部弹窗
        if (ComcUtil.getBotDialog() != null && ComcUtil.getBotDialog().isShowing()) {
            ComcUtil.getBotDialog().dismiss();
        }

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (productCountTimer != null) {
            productCountTimer.setCancel();
        }
        if (surpluTimer != null) {
            surpluTimer.cancel();
        }
    }

    /**
     * The id travels as a decimal string extra because initUI reads it back with getStringExtra
     * and Integer.parseInt; both sides must keep that format.
     */
    public static void toProductDetailActivity(Context activity, int id) {
        Intent intent = new Intent(activity, ProductDetailActivity.class);
        intent.putExtra("id", "" + id);
        activity.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    public void initUI() {
        base_title.imgLeft.setImageResource(R.drawable.icon_details_fanhui1);
        base_title.setDefalutTtitle("商品详情");
        // Without the extra, id keeps its default 0; a non-numeric string would make parseInt
        // throw NumberFormatException.
        if (getIntent().hasExtra("id")) {
            id = Integer.parseInt(getIntent().getStringExtra("id"));
        }
    }

    @Override
    public void initData() {

        // On success the bean is stored before setUi runs, because setUi and the methods it calls
        // read goodsDetailBean, not the data argument.
        RetrofitClient.createApi(ComcApi.class)
                .getGoodsDetail(id)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<GoodsDetailBean>(rxManager) {
                    @Override
                    protected void onSuccess(GoodsDetailBean data) {
                        hideLoading();
                        goodsDetailBean = data;
                        setUi(data);
                    }
                });
    }

    @Override
    public boolean needLoading() {
        // Returning true pairs with the hideLoading call made in the request's onSuccess.
        return true;
    }

    private void setUi(GoodsDetailBean data) {
        // Captured only once, so a later call to setUi cannot save an already replaced label such
        // as the ended text.
        if (buyText == null) {
            buyText = tv_buy.getText();
        }
        // Started here so the share bitmaps have time to load before the user taps share; it needs
        // goodsDetailBean already set.
        initShareBitmap();
        List<String> imageUrl = new ArrayList<>();
        // Banner URLs keep the order of the images list in the response.
        for (GoodsDetailBean.ImagesBean images : data.getImages()) {
            imageUrl.add(images.getFile_url());
        }

        BannerUtils.initBanner2(baner, imageUrl);
        nameTx.setText(data.getName());
        //如果是单规格
        if(data.getSpec_type()==1){
            // With a single spec the selector row is hidden and the first Sku is preselected, so
            // buying works without opening the dialog; this expects at least one Sku in the list.
            specification_ll.setVisibility(View.GONE);
            selectSku=goodsDetailBean.getSkus().get(0);
        }
        // Runs after the preselection so a single-spec product shows the Sku's own price and stock
        // instead of the product-level ones.
        setuiData();
        //判断是否是时间限制，
        if (EmptyUtils.isEmpty(data.getSurplu_second())) {
            // Having no remaining-seconds value means the product has no time limit, so the
            // countdown row stays hidden.
            productCountTimerLl.setVisibility(View.GONE);
            productCountTimer.setBack(R.drawable.xingqiu_shape_count_down_timer);

        } else {
            // Zero or negative remaining time means the sale has already ended; because setuiData
            // ran first, this ended label overrides a sold-out label set there.
            if (data.getSurplu_second() <= 0) {
                    productCountTimerLl.setVisibility(View.VISIBLE);
                    productStatusTx.setText("已结束");
                    buyButton.setEnabled(false);
                    buyButton.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
                    tv_buy.setText("已结束");
                    productCountTimer.setVisibility(View.GONE);

            } else if (data.getSurplu_second() > 0) {
                // A positive value starts the visible countdown; its stop listener applies the
                // same ended state as the branch above once it reaches zero.
                productCountTimerLl.setVisibility(View.VISIBLE);
                productCountTimer.setBack(R.drawable.xingqiu_shape_count_down_timer);
                productCountTimer.setTime(data.getSurplu_second());
                productCountTimer.setOnStopListener(new CountTimerView.OnStopListener() {
                    @Override
                    public void isStop() {
                        productStatusTx.setText("已结束");
                        buyButton.setEnabled(false);
                        buyButton.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
                        tv_buy.setText("已结束");
                        productCountTimer.setVisibility(View.GONE);
                    }
                });
                // Keeps data.surplu_second in step with the countdown, so the ended check in the
                // spec dialog callback sees the remaining time rather than the value loaded at
                // start. For example, 3600 seconds gives a 3,600,000 ms timer that ticks every
                // 1000 ms, and a tick at 59,500 ms stores 59.
                surpluTimer = new CountDownTimer(data.getSurplu_second() * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        data.setSurplu_second(millisUntilFinished / 1000);
                    }

                    @Override
                    public void onFinish() {
                        data.setSurplu_second(0L);
                        cancel();
                    }
                }.start();


            }
        }


        // JavaScript is switched on before loading; the detail text is converted by MarkDownUtils
        // and loaded as inline HTML with no base URL.
        webView.getSettings().setJavaScriptEnabled(true);
        String htmlData = MarkDownUtils.getHtmlData(data.getDetail());
        webView.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8", null);
    }

    /**
     * Refreshes the spec summary, price, rewards and stock from selectSku when set, otherwise from
     * product-level fields; called after the first load and after each dialog choice.
     */
    private void setuiData() {
        //更新规格
        if (selectSku != null && goodsDetailBean.getSpec_type()!=1) {
            yixuan.setText("已选");
            List<SkuAttribute> attributeList = selectSku.getAttributes();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < attributeList.size(); i++) {
                if (i != 0) {
                    builder.append(",");
                }
                SkuAttribute attribute = attributeList.get(i);
                builder.append(attribute.getValue());
            }
            builder.append("," + amountOnly + "件");
            specificationTx.setText(builder.toString());

        }
        // The currency picks the layout: comc and ore build their reward text from the shown
        // price, while cny, token and mix hand rewards to setRewardUi. Any other value leaves the
        // price views as inflated.
        String currency = goodsDetailBean.getCurrency();
        if (currency.equals("comc")) {
            tv_add.setVisibility(View.GONE);
            ll_pass_card.setVisibility(View.GONE);
            tv_reward_power.setVisibility(View.GONE);
            img_price.setImageResource(R.drawable.icon_price_comc);
            //更具规格判断是获取规格上的钱还是最低的钱
            tv_price.setText(selectSku==null? ConvertUtils.subToTwo(goodsDetailBean.getPrice()):ConvertUtils.subToTwo(selectSku.getSellingPrice()));
            // The reward repeats whatever text subToTwo put in tv_price, so the two always match.
            tv_reward_pass_card.setText("奖" + tv_price.getText().toString() + "个矿石");
        } else if (currency.equals("ore")) {
            tv_add.setVisibility(View.GONE);
            ll_pass_card.setVisibility(View.GONE);
            tv_reward_pass_card.setVisibility(View.GONE);
            img_price.setImageResource(R.drawable.icon_price_ct);
            tv_price.setText(selectSku==null? ConvertUtils.subToTwo(goodsDetailBean.getPrice()):ConvertUtils.subToTwo(selectSku.getSellingPrice()));
            // Same rule as comc: the ore reward text reuses the displayed price string.
            tv_reward_power.setText("奖" + tv_price.getText().toString() + "个矿力");
        } else if (currency.equals("cny")) {
            tv_add.setVisibility(View.GONE);
            ll_pass_card.setVisibility(View.GONE);
            img_price.setImageResource(R.drawable.icon_price_rmb);
            tv_price.setText(selectSku==null? ConvertUtils.subToTwo(goodsDetailBean.getPrice()):ConvertUtils.subToTwo(selectSku.getSellingPrice()));
            setRewardUi();
        } else if (currency.equals("token")) {
            tv_add.setVisibility(View.GONE);
            // Token products hide the money price row and show only the token price, taken from
            // the Sku when one is chosen.
            ll_price.setVisibility(View.GONE);
            GlideUtils.loadImage(img_pass_card, goodsDetailBean.getToken().getIcon().getFile_url(), mActivity, 0);
            tv_pass_card.setText(selectSku==null? ConvertUtils.subToTwo(goodsDetailBean.getToken_price()): ConvertUtils.subToTwo(selectSku.getToken_price()));
            setRewardUi();
        } else if (currency.equals("mix")) {
            // Mixed payment shows both a money price and a token price, each from the same source
            // (Sku or product).
            img_price.setImageResource(R.drawable.icon_price_rmb);
            GlideUtils.loadImage(img_pass_card, goodsDetailBean.getToken().getIcon().getFile_url(), mActivity, 0);
            if(selectSku==null){
                tv_price.setText(ConvertUtils.subToTwo(goodsDetailBean.getPrice()));
                tv_pass_card.setText(ConvertUtils.subToTwo(goodsDetailBean.getToken_price()));
            }else{
                tv_price.setText(ConvertUtils.subToTwo(selectSku.getSellingPrice()));
                tv_pass_card.setText(ConvertUtils.subToTwo(selectSku.getToken_price()));
            }
            setRewardUi();
        }
        // Stock comes from the chosen Sku, or the product's total stock when none is chosen.
        int num=0;
        //未选规格时取商品总库存
        if(selectSku==null){
            num=goodsDetailBean.getStock_num();
        }else {
            num=selectSku.getStockQuantity();
        }

        // A zero stock disables buying; nothing here enables it again, that happens only in the
        // spec dialog callback.
        if(num==0){
            buyButton.setEnabled(false);
            buyButton.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
            tv_buy.setText("已告罄");
        }
        stockTx.setText("库存："+num);
        // The sold-out image is visible exactly when the stock is zero.
        shouqing_img.setVisibility(num!=0?View.GONE:View.VISIBLE);

    }

    /**
     * Shows reward lines from the chosen Sku, or from the product when none is chosen, with the
     * same rules for both. A token award shows only when present and not the string "0", for
     * example "3" with symbol X gives "奖3个X"; a power of 5 gives "奖5个矿力", and 0 hides that line.
     */
    private void setRewardUi() {
        if(selectSku==null){
            GoodsDetailBean.TokenAwardBean token_award = goodsDetailBean.getToken_award();
            int power = goodsDetailBean.getPower();
            //判断是否有权通卡的奖励
            if (EmptyUtils.isNotEmpty(token_award) && !token_award.getToken_award().equals("0")) {
                tv_reward_pass_card.setVisibility(View.VISIBLE);
                tv_reward_pass_card.setText("奖" + token_award.getToken_award() + "个" + token_award.getToken_symbol());
            } else {
                tv_reward_pass_card.setVisibility(View.GONE);
            }
            //判断是否有矿力的奖励
            if (power != 0) {
                tv_reward_power.setVisibility(View.VISIBLE);
                tv_reward_power.setText("奖" + power + "个矿力");
            } else {
                tv_reward_power.setVisibility(View.GONE);
            }
        }else{
            Sku.TokenAwardBean token_award = selectSku.getToken_award();
            int power = selectSku.getPower();
            //判断是否有权通卡的奖励
            if (EmptyUtils.isNotEmpty(token_award) && !token_award.getToken_award().equals("0")) {
                tv_reward_pass_card.setVisibility(View.VISIBLE);
                tv_reward_pass_card.setText("奖" + token_award.getToken_award() + "个" + token_award.getToken_symbol());
            } else {
                tv_reward_pass_card.setVisibility(View.GONE);
            }
            //判断是否有矿力的奖励
            if (power != 0) {
                tv_reward_power.setVisibility(View.VISIBLE);
                tv_reward_power.setText("奖" + power + "个矿力");
            } else {
                tv_reward_power.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Handles the spec row, buy button, address row, description toggle and the share entry
     * (tv_kefu).
     */
    @OnClick({R.id.specification_rl, R.id.buy_button, R.id.position_rl, R.id.shopping_rl,R.id.tv_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.specification_rl:
                // Taps before the detail has loaded are ignored, since the dialog needs the bean.
                if (EmptyUtils.isEmpty(goodsDetailBean)) {
                    return;
                }
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                dialog = new ProductSkuDialog(this);
                // The dialog opens with the current Sku and quantity as its starting choice and
                // reports a new choice through onAdded.
                dialog.setData(goodsDetailBean,selectSku, amountOnly, new ProductSkuDialog.Callback() {

                    @Override
                    public void onAdded(Sku sku, int amount) {

                        // The new choice is stored first so setuiData shows its price, stock and
                        // summary before the button state is decided.
                        selectSku = sku;
                        amountOnly = amount;
                        setuiData();
                        //限时商品已结束则不再更新购买按钮
                        if (EmptyUtils.isNotEmpty(goodsDetailBean.getLimit_time()) && goodsDetailBean.getSurplu_second() <= 0) {
                            return;
                        }
                        //判断是否告罄
                        if(selectSku.getStockQuantity()==0){
                            buyButton.setEnabled(false);
                            buyButton.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
                            tv_buy.setText("已告罄");
                        }else{
                            // Restores the theme background and label that the disabled state
                            // replaced.
                            buyButton.setEnabled(true);
                            buyButton.setBackgroundResource(R.drawable.shape_xingqiu_theme);
                            tv_buy.setText(buyText);
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.buy_button:
                // Buying needs a chosen spec; single-spec products already have one from setUi. A
                // null address is passed on unchanged.
                if(EmptyUtils.isEmpty(selectSku)){
                    showError("请选择规格");
                    return;
                }
                GoodOrderBean goodOrderBean = new GoodOrderBean();
                goodOrderBean.setAmount(amountOnly);
                goodOrderBean.setGoodsDetailBean(goodsDetailBean);
                goodOrderBean.setSelectSku(selectSku);
                goodOrderBean.setAddressBean(addressBean);
                OrderConfirmActivity.toOrderConfirmActivity(mActivity, goodOrderBean);
                break;
            case R.id.position_rl:
                // The current address is passed in; the chosen one comes back through
                // onActivityResult or a SelectedAddress event.
                AddressManageActivity.toAdressManageActivity(mActivity, true,addressBean);
                break;
            case R.id.shopping_rl:
                // The arrow image and panel visibility switch together, then the flag flips so the
                // next tap does the opposite.
                if (!isExpand) {
                    web_type_img.setImageResource(R.drawable.icon_xiangqing_zhankai);
                    product_spe_web_ll.setVisibility(View.VISIBLE);
                } else {
                    web_type_img.setImageResource(R.drawable.icon_xiangqing_zhankai1);
                    product_spe_web_ll.setVisibility(View.GONE);
                }
                isExpand = !isExpand;
                break;
            case R.id.tv_kefu:
                // The item picked in the bottom dialog is passed as flg to initBitmap, which
                // forwards it to layoutView and ShareUtil.
                ComcUtil.showBottomDialog(mActivity, new ComcUtil.OnItemClickListener() {
                    @Override
                    public void onItemClick(int flg) {
                        initBitmap(flg);
                    }
                },false);

                break;
        }
    }

    /**
     * Builds a share card off-screen from share_layout and hands its bitmap to ShareUtil; it does
     * nothing while the product image or QR code has not arrived yet.
     */
    private void initBitmap(int flg) {
        //分享图依赖的bitmap需先判空
        if (shareGood!=null) {
            if(shareCode!=null){
                int screenWidth = DeviceUtils.getScreenWidth(mActivity);
                View layout = LayoutInflater.from(mActivity).inflate(R.layout.product_share_layout, null);
                ImageView product_img=layout.findViewById(R.id.product_img);
                TextView product_name=layout.findViewById(R.id.product_name);
                ImageView img_price=layout.findViewById(R.id.img_price);
                TextView tv_price=layout.findViewById(R.id.tv_price);
                TextView tv_add=layout.findViewById(R.id.tv_add);
                ImageView img_pass_card=layout.findViewById(R.id.img_pass_card);
                TextView tv_pass_card=layout.findViewById(R.id.tv_pass_card);
                ImageView er_code_img=layout.findViewById(R.id.er_code_img);
                TextView tv_name=layout.findViewById(R.id.tv_name);
                ImageView img_head=layout.findViewById(R.id.img_head);
                // The name on the card comes from the stored user bean, not from the product.
                UserBean userBean = DefalutSp.getUserBean();
                tv_name.setText(userBean.getName());
                product_name.setText(goodsDetailBean.getName());
                String currency = goodsDetailBean.getCurrency();
                //判断是否是权通卡
                if (currency.equals("token")) {
                    img_price.setVisibility(View.GONE);
                    tv_price.setVisibility(View.GONE);
                    tv_add.setVisibility(View.GONE);
                    img_pass_card.setVisibility(View.VISIBLE);
                    tv_pass_card.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(img_pass_card, goodsDetailBean.getToken().getIcon().getFile_url(), mActivity, 0);
                    tv_pass_card.setText(ConvertUtils.subToTwo(goodsDetailBean.getToken_price()));
                    //判断是否是混合支付
                } else if (currency.equals("mix")) {
                    img_price.setVisibility(View.VISIBLE);
                    tv_price.setVisibility(View.VISIBLE);
                    tv_add.setVisibility(View.VISIBLE);
                    img_pass_card.setVisibility(View.VISIBLE);
                    tv_pass_card.setVisibility(View.VISIBLE);
                    img_price.setImageResource(R.drawable.icon_price_rmb);
                    GlideUtils.loadImage(img_pass_card, goodsDetailBean.getToken().getIcon().getFile_url(), mActivity, 0);
                    tv_pass_card.setText(ConvertUtils.subToTwo(goodsDetailBean.getToken_price()));
                    tv_price.setText(ConvertUtils.subToTwo(goodsDetailBean.getPrice()));
                } else {//单独的价格的
                    img_price.setVisibility(View.VISIBLE);
                    tv_price.setVisibility(View.VISIBLE);
                    tv_add.setVisibility(View.GONE);
                    img_pass_card.setVisibility(View.GONE);
                    tv_pass_card.setVisibility(View.GONE);
                    tv_price.setText(ConvertUtils.subToTwo(goodsDetailBean.getPrice()));
                    if (currency.equals("comc")) {
                        img_price.setImageResource(R.drawable.icon_price_comc);
                    }else if(currency.equals("ore")){
                        img_price.setImageResource(R.drawable.icon_price_ct);
                    }else if(currency.equals("cny")){
                        img_price.setImageResource(R.drawable.icon_price_rmb);
                    }
                }
                // Only the product image and QR code are required; a missing avatar is replaced by
                // the default head drawable.
                product_img.setImageBitmap(shareGood);
                er_code_img.setImageBitmap(shareCode);
                if(shareUser==null){
                    img_head.setImageResource(R.drawable.head_img1_defauit);
                }else{
                    img_head.setImageBitmap(shareUser);
                }

                // The card is laid out at screen width with its height decided by its content,
                // then drawn into a bitmap.
                layoutView(layout, screenWidth, 0,flg);
                Bitmap bitmap = loadBitmapFromView(layout);
                if (bitmap != null) {
                    ShareUtil.shareImage(mActivity, bitmap, flg, new ShareResultListener() {
                        @Override
                        public void success() {
                            ShareUtil.shareRestlt();
                        }
                    });
                }
            }

        }
    }

    /**
     * 分享图片的地址动态获取
     */
    public void initShareBitmap() {
        GlideUtils.downLoadImage(goodsDetailBean.getImage(), mActivity, new GlideUtils.IsSuccess() {
            @Override
            public void success(Bitmap bitmap) {
                shareGood=bitmap;
            }
        });
        GlideUtils.downLoadImage(DefalutSp.getUserBean().getAvatar(), mActivity, new GlideUtils.IsSuccess() {
            @Override
            public void success(Bitmap bitmap) {
                shareUser=bitmap;
            }
        });

        ZXingUtils.createCodePic(goodsDetailBean.getShare_url(), mActivity)
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        if (EmptyUtils.isNotEmpty(bitmap)) {
                             shareCode=bitmap;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                    }
                });
    }

    /**
     * Measures the view to exactly the given width, then lays it out at its measured size so
     * loadBitmapFromView can read a real width and height; the first layout call only gives it an
     * initial frame.
     */
    private void layoutView(View v, int width, int height,int flg) {
        // 整个View的大小 参数是左上角 和右下角的坐标
        v.layout(0, 0, width, height);

        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height,
                View.MeasureSpec.EXACTLY);

        /** 当然，measure完后，并不会实际改变View的尺寸，需要调用View.layout方法去进行布局。
         */
        v.measure(measuredWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * Draws the laid-out view at its own size into an RGB_565 bitmap; that format has no alpha, so
     * the white fill is what transparent areas show. A zero width or height would make
     * createBitmap throw IllegalArgumentException.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w=v.getWidth();
        int h = v.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w,
                h, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        v.layout(0, 0, w,
                h);
        v.draw(c);
        return bmp;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1000 means an address came back in the "addressBean" extra; area and detail
        // are joined with no separator, so "Area" and "No.1" show as "AreaNo.1".
        if (resultCode == 1000) {

           addressBean=(AddressBean) data.getSerializableExtra("addressBean");
            positionTx.setText(addressBean.getArea() + addressBean.getDetail());
        }
    }

    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
        // A successful order closes this page; a selected address only replaces addressBean, which
        // is then used by the next buy tap.
        if (eventBusBean instanceof EventBusBean.OrderSuccess) {
            finish();
        }else if(eventBusBean instanceof EventBusBean.SelectedAddress){
            EventBusBean.SelectedAddress temp= (EventBusBean.SelectedAddress) eventBusBean;
            addressBean=temp.addressBean;

        }

    }

}
