/*
 * Shows a confirmation screen for buying one SKU of a goods item, lets the user change the
 * quantity, and places the order. The GoodOrderBean arrives as the "order" extra, and initData
 * relies on initUI having read it. The currency string picks which price rows appear and which pay
 * path the buy button takes. For token, mix and eoc:cny:deduction goods, currencyInfo loads a
 * balance into pass_card_amount, which the quantity logic, the EOC input and setJudge then read.
 * Cash orders go through cashPay to Alipay or WeChat Pay, and onPaySuccess then polls the order
 * status by order_no. Other currencies first show the payment-password pad and order through
 * cashPay (token) or comcOrePay.
 */
package com.melsaren.core.comc.product;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.user.AuthenActivity;
import com.melsaren.core.comc.user.acount.VertifyPhoneActivity;
import com.melsaren.core.comc.user.adress.AddressManageActivity;
import com.melsaren.core.comc.user.order.OrderDetailActivity;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.AddressBean;
import com.melsaren.core.common.bean.CashCollectionBean;
import com.melsaren.core.common.bean.CurrencyInfoBean;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.GoodOrderBean;
import com.melsaren.core.common.bean.GoodsDetailBean;
import com.melsaren.core.common.bean.Sku;
import com.melsaren.core.common.bean.SkuAttribute;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.JsonPostUtil;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.pay.PayListenerUtils;
import com.melsaren.core.common.pay.PayResultListener;
import com.melsaren.core.common.pay.PayUtils;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.tool.DoubleUtil;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.utils.ToastUtils;
import com.melsaren.core.common.view.CommonDailog;
import com.melsaren.core.common.view.InsufficientDialog;
import com.melsaren.core.common.view.myInputDialog.InputPwdView;
import com.melsaren.core.common.view.myInputDialog.MyInputPwdUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * It is added as a PayListenerUtils listener in initUI and removed in onDestroy. Its three
 * PayResultListener callbacks handle the result of the wxpay/alipay flow that cashPay starts.
 */
public class OrderConfirmActivity extends BaseActivity implements PayResultListener {
    @BindView(R.id.order_img)
    ImageView orderImg;
    @BindView(R.id.img_zhifubao_gou)
    ImageView imgZhifubaoGou;
    @BindView(R.id.img_weixin_gou)
    ImageView imgWeixinGou;
    @BindView(R.id.order_less_img)
    ImageView orderLessImg;
    /**
     * Quantity field. Its TextWatcher in initData copies valid input into amount and caps it at
     * the purchase limit.
     */
    @BindView(R.id.order_mount_tx)
    EditText orderMountTx;
    @BindView(R.id.order_plus_img)
    ImageView orderPlusImg;
    @BindView(R.id.order_buy_button)
    TextView orderBuyButton;
    @BindView(R.id.order_name_tx)
    TextView orderNameTx;
    @BindView(R.id.order_spe_tx)
    TextView orderSpeTx;
    @BindView(R.id.order_count_tx)
    TextView order_count_tx;
    @BindView(R.id.order_total_price_tx)
    TextView orderTotalPriceTx;
    @BindView(R.id.position_ll)
    LinearLayout position_ll;
    @BindView(R.id.position_tx)
    TextView position_tx;
    //地址
    @BindView(R.id.order_position_tx)
    TextView orderPositionTx;
    @BindView(R.id.tv_name)
    TextView tvName;
    //手机
    @BindView(R.id.order_phone_tx)
    TextView orderPhoneTx;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.order_price_center_tx)
    TextView orderPriceCenterTx;
    @BindView(R.id.order_price_center_img)
    ImageView orderPriceCenterImg;
    @BindView(R.id.img_price)
    ImageView img_price;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.rl_order_price)
    RelativeLayout rlOrderPrice;
    @BindView(R.id.order_heji_price_tx)
    TextView orderHejiPriceTx;
    @BindView(R.id.order_heji_price_img)
    ImageView orderHejiPriceImg;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.ll_rmb)
    LinearLayout llRmb;
    @BindView(R.id.tv_zanwu)
    TextView tvZanwu;
    @BindView(R.id.ll_pass_card)
    LinearLayout ll_pass_card;
    @BindView(R.id.tv_pass_card)
    TextView tv_pass_card;
    @BindView(R.id.ll_pass_card_pay)
    LinearLayout ll_pass_card_pay;
    @BindView(R.id.img_pass_card_pay)
    ImageView img_pass_card_pay;
    @BindView(R.id.tv_pass_card_pay)
    TextView tv_pass_card_pay;
    @BindView(R.id.img_pass_card)
    ImageView img_pass_card;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_moren)
    TextView tvMoren;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.rl_total_price)
    RelativeLayout rl_total_price;
    @BindView(R.id.rl_deduction)
    RelativeLayout rl_deduction;
    @BindView(R.id.tv_deduction_name)
    TextView tv_deduction_name;
    @BindView(R.id.tv_deduction_count)
    TextView tv_deduction_count;
    @BindView(R.id.tv_no_balance)
    TextView tv_no_balance;
    /**
     * Hidden when the goods has a token object, shown when it has none.
     */
    @BindView(R.id.tip_rl)
    RelativeLayout tip_rl;
    @BindView(R.id.tv_yunfei)
    TextView tv_yunfei;
    //eoc抵扣
    @BindView(R.id.ll_eoc)
    LinearLayout llEoc;
    @BindView(R.id.tv_eoc)
    TextView tvEoc;
    @BindView(R.id.tv_eoc_left)
    TextView tvEocLeft;
    /**
     * Number of EOC to deduct. cashPay sends its text as eduction_token_num only while both llEoc
     * and this field are visible.
     */
    @BindView(R.id.et_eoc)
    EditText etEoc;
    /**
     * Turns EOC deduction on or off. Turning it off hides etEoc, so cashPay then sends 0.
     */
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.tv_ge)
    TextView tvGe;

    /**
     * Read from the "order" extra in initUI. Almost every method reads it and its GoodsDetailBean,
     * so the extra must be present.
     */
    GoodOrderBean goodOrderBean;
    AddressBean addressBean;
    /**
     * Id of the selected SKU, sent as "sku_id" by both cashPay and comcOrePay.
     */
    int sku_id;
    /**
     * Purchase quantity. It starts at 1, is replaced by the bean's amount in initData, and is
     * capped at the purchase limit by setLessPlusImgUi and the quantity watcher.
     */
    int amount = 1;
    /**
     * Stock of the selected SKU. It is set only when the goods has skus and otherwise stays 0.
     * Together with limit_num it gives the purchase cap.
     */
    private int stock_num;
    /**
     * Unit price as a decimal string: the SKU token price for token goods, the selling price for
     * every other currency. Each total multiplies its parsed value by amount.
     */
    String price;
    //支付方式：wxpay、alipay 或 token
    private String payType = "";
    /**
     * Subscription of the status poll started in onPaySuccess. Null means polling has stopped, and
     * getPayStatus then ignores replies that come in late.
     */
    private Disposable mDisposable;
    /**
     * Both are filled by a successful cashPay reply. getPayStatus queries by order_no, and
     * order_id is parsed to an int to open the order detail.
     */
    private String order_no, order_id;
    /**
     * Passes the bean as a Parcelable extra under "order", the key initUI reads back with
     * getParcelableExtra.
     */
    public static void toOrderConfirmActivity(Activity activity, GoodOrderBean goodOrderBean) {
        Intent intent = new Intent(activity, OrderConfirmActivity.class);
        intent.putExtra("order", goodOrderBean);
        activity.startActivity(intent);
    }

    /**
     * Built in initDialog. Entering a password calls finishPwd, which routes token goods to
     * cashPay and all others to comcOrePay.
     */
    MyInputPwdUtil myInputPwdUtil;
    /**
     * At most one is kept. initCommonDialog dismisses a dialog that is still showing before it
     * builds a new one.
     */
    CommonDailog commonDailog;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    public void initUI() {
        // Without this extra goodOrderBean stays null, and currencyInfo and the lines below would
        // dereference null.
        if (getIntent().hasExtra("order"))
            goodOrderBean = getIntent().getParcelableExtra("order");
        // Starts the balance request early. Its handler reads price, token_price and amount, which
        // initData fills in.
        currencyInfo();
        base_title.setDefalutTtitle("确认订单");
        // The password pad must exist before any buy click or code-1001 retry calls show on it.
        initDialog();
        addressBean = goodOrderBean.getAddressBean();
        // Goods type 5 shows a no-logistics label instead of a zero freight charge.
        tv_yunfei.setText(goodOrderBean.getGoodsDetailBean().getGoods_type() == 5?"无需物流":"-¥0.00");
        initAddress();
        // Matched by removeListener in onDestroy.
        PayListenerUtils.getInstance(this).addListener(this);
    }

    private void initAddress() {
        // Goods types 3 and 5 hide the address block. The buy click skips its address check for
        // the same two types.
        if (goodOrderBean.getGoodsDetailBean().getGoods_type() == 3||goodOrderBean.getGoodsDetailBean().getGoods_type() == 5) {
            ll_address.setVisibility(View.GONE);
        }
        // With no address the method returns here and leaves position_ll and position_tx as the
        // layout set them.
        if (addressBean == null)
            return;
        // Swaps the placeholder for the filled-in address. onActivityResult calls this again after
        // a new address is picked, so each text is overwritten.
        position_ll.setVisibility(View.VISIBLE);
        position_tx.setVisibility(View.GONE);
        tvName.setText(addressBean.getName());
        orderPhoneTx.setText(addressBean.getPhone());
        orderPositionTx.setText("地址：" + addressBean.getArea() + addressBean.getDetail());
    }

    /**
     * Token part of a mix price, set only for mix goods. setJudge, currencyInfo and
     * setLessPlusImgUi parse it only in their mix branches.
     */
    private String token_price;
    @Override
    public void initData() {
        // Leaves the screen unfilled when there is no bean.
        if (EmptyUtils.isEmpty(goodOrderBean)) {
            return;
        }
        sku_id = goodOrderBean.getSelectSku().getId();

        Sku selectSku = goodOrderBean.getSelectSku();
        final GoodsDetailBean goodsDetailBean = goodOrderBean.getGoodsDetailBean();

        //规格
        if (goodsDetailBean.getSpec_type() == 1) {
            orderSpeTx.setVisibility(View.GONE);
        } else {
            //组装规格
            List<SkuAttribute> attributeList = selectSku.getAttributes();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < attributeList.size(); i++) {
                if (i != 0) {
                    builder.append(",");
                }
                SkuAttribute attribute = attributeList.get(i);
                builder.append(attribute.getValue());
            }
            orderSpeTx.setText(builder.toString());
        }


        //图片
        if (EmptyUtils.isEmpty(goodsDetailBean.getSkus())) {
            GlideUtils.loadImage(orderImg, goodsDetailBean.getImage(), mActivity,0);
            return;
        } else {
            // The SKU's stock feeds the purchase cap in setLessPlusImgUi and in the quantity
            // watcher.
            stock_num = selectSku.getStockQuantity();
            // Spec type 1 uses the goods image. Spec type 2 uses the SKU main image and falls back
            // to the goods image when it is empty. Any other spec type leaves orderImg unset.
            if (goodsDetailBean.getSpec_type() == 1) {
                GlideUtils.loadImage(orderImg, goodsDetailBean.getImage(), mActivity,0);
            } else if (goodsDetailBean.getSpec_type() == 2) {
                if (EmptyUtils.isEmpty(selectSku.getMainImage())) {
                    GlideUtils.loadImage(orderImg, goodsDetailBean.getImage(), mActivity,0);
                } else {
                    GlideUtils.loadImage(orderImg, selectSku.getMainImage(), mActivity,0);
                }
            }
            // Replaces the default of 1. setLessPlusImgUi clamps it a few lines below.
            amount = goodOrderBean.getAmount();
            order_count_tx.setText("x" + amount);
            //标题
            orderNameTx.setText(goodsDetailBean.getName());
            //价格

            String currency = goodsDetailBean.getCurrency();
            // Token goods are priced only in tokens. Mix goods keep the selling price as the cash
            // part and token_price as the token part. Every other currency uses the selling price.
            if (currency.equals("token")) {
                price = selectSku.getToken_price();
            } else if (currency.equals("mix")) {
                price = selectSku.getSellingPrice();
                token_price = selectSku.getToken_price();
            } else {
                price = selectSku.getSellingPrice();
            }
            if (goodOrderBean.getGoodsDetailBean().getToken()!=null) {
                tip_rl.setVisibility(View.GONE);
            } else {
                tip_rl.setVisibility(View.VISIBLE);
            }
            // Each branch picks the visible price rows and icons. comc and ore leave payType
            // empty, because they pay through the password pad and comcOrePay, not cashPay.
            if (currency.equals("comc")) {
                tv_add.setVisibility(View.GONE);
                ll_pass_card.setVisibility(View.GONE);
                img_price.setImageResource(R.drawable.icon_price_comc);
                orderPriceCenterImg.setImageResource(R.drawable.icon_price_comc);
                orderHejiPriceImg.setImageResource(R.drawable.icon_price_comc);
                orderPriceCenterTx.setText("COMC 支付");
                tv_price.setText(ConvertUtils.subToTwo(price));
            } else if (currency.equals("ore")) {
                tv_add.setVisibility(View.GONE);
                ll_pass_card.setVisibility(View.GONE);
                img_price.setImageResource(R.drawable.icon_price_ct);
                orderPriceCenterImg.setImageResource(R.drawable.icon_price_ct);
                orderHejiPriceImg.setImageResource(R.drawable.icon_price_ct);
                orderPriceCenterTx.setText("矿石 支付");
                tv_price.setText(ConvertUtils.subToTwo(price));
            } else if (currency.equals("cny")) {
                // Cash goods default to WeChat Pay, and the alipay row can switch this before
                // paying.
                payType = "wxpay";
                tv_add.setVisibility(View.GONE);
                ll_pass_card.setVisibility(View.GONE);
                rlOrderPrice.setVisibility(View.GONE);
                llRmb.setVisibility(View.VISIBLE);
                img_price.setImageResource(R.drawable.icon_price_rmb);
                orderPriceCenterImg.setImageResource(R.drawable.icon_price_rmb);
                orderHejiPriceImg.setImageResource(R.drawable.icon_price_rmb);
                tv_price.setText(ConvertUtils.subToTwo(price));
            } else if (currency.equals("token")) {
                // With payType "token", cashPay treats a successful order as a finished purchase
                // and skips the external payment step.
                payType = "token";
                ll_price.setVisibility(View.GONE);
                tv_add.setVisibility(View.GONE);
                rlOrderPrice.setVisibility(View.GONE);
                ll_pass_card_pay.setVisibility(View.VISIBLE);
                rl_total_price.setVisibility(View.GONE);
                rl_deduction.setVisibility(View.VISIBLE);
                // Token goods need a token object with an icon here, because its icon URL is read
                // without a check.
                GlideUtils.loadImage(img_pass_card,goodsDetailBean.getToken().getIcon().getFile_url(),mActivity,0);
                GlideUtils.loadImage(img_pass_card_pay,goodsDetailBean.getToken().getIcon().getFile_url(),mActivity,0);
                GlideUtils.loadImage(orderHejiPriceImg,goodsDetailBean.getToken().getIcon().getFile_url(),mActivity,0);
                tv_deduction_name.setText("抵扣"+goodsDetailBean.getToken().getSymbol());
                tv_total.setTextColor(getResources().getColor(R.color.color_FF552E));
                orderHejiPriceTx.setTextColor(getResources().getColor(R.color.color_FF552E));
                tv_pass_card.setText(ConvertUtils.subToTwo(price));
            } else if (currency.equals("mix")){
                // Mix goods pay the cash part through wxpay by default. The token part is shown in
                // tv_pass_card and checked against the balance in setJudge.
                payType = "wxpay";
                img_price.setImageResource(R.drawable.icon_price_rmb);
                orderHejiPriceImg.setImageResource(R.drawable.icon_price_rmb);
                rlOrderPrice.setVisibility(View.GONE);
                llRmb.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(img_pass_card,goodsDetailBean.getToken().getIcon().getFile_url(),mActivity,0);
                rl_deduction.setVisibility(View.VISIBLE);
                tv_price.setText(ConvertUtils.subToTwo(price));
                tv_pass_card.setText(ConvertUtils.subToTwo(token_price));
                tv_deduction_name.setText("抵扣"+goodsDetailBean.getToken().getSymbol());
            } else if (currency.equals("eoc:cny:deduction")){
                payType = "wxpay";
                tv_add.setVisibility(View.GONE);
                ll_pass_card.setVisibility(View.GONE);
                rlOrderPrice.setVisibility(View.GONE);
                llRmb.setVisibility(View.VISIBLE);
                img_price.setImageResource(R.drawable.icon_price_rmb);
                orderHejiPriceImg.setImageResource(R.drawable.icon_price_rmb);
                tv_price.setText(ConvertUtils.subToTwo(price));
                // The SKU token price must be a numeric string. When it equals 0 the whole EOC
                // area is hidden, and cashPay then sends eduction_token_num 0 because llEoc is
                // gone.
                if (Double.parseDouble(selectSku.getToken_price()) == 0){
                    llEoc.setVisibility(View.GONE);
                    tvEoc.setVisibility(View.GONE);
                }else {
                    llEoc.setVisibility(View.VISIBLE);
                    tvEoc.setVisibility(View.VISIBLE);
                }
            }
            // Clamps amount, writes it to the field and fills every total. Both setText calls run
            // before the watcher below is attached, so they trigger no limit toast.
            setLessPlusImgUi(true);
            orderMountTx.setText("" + amount);
            orderMountTx.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An empty field counts as 1 without rewriting the text, so the user can keep
                    // typing. isSetText is false for that reason.
                    if (EmptyUtils.isEmpty(s.toString().trim())) {
                        amount = 1;
                        setLessPlusImgUi(false);
                        //输入框清空
                        return;
                    } else {
                        int num = Integer.parseInt(s.toString().trim());
                        // Clearing the field calls this watcher again with empty text, and that
                        // call sets amount back to 1.
                        if (num == 0) {
                            //购买商品数量不能为0
                            ToastUtils.show("商品数量不能为0");
                            orderMountTx.getText().clear();
                            return;
                        }

                        // A limit_num of 0 means no per-order limit, so the cap is the stock.
                        // Otherwise the cap is the smaller value: stock 10 with limit 3 gives 3,
                        // stock 2 with limit 3 gives 2.
                        int limitNum = stock_num;
                        if (goodOrderBean.getGoodsDetailBean().getLimit_num() == 0) {
                            limitNum = stock_num;
                        } else {
                            if (stock_num > goodOrderBean.getGoodsDetailBean().getLimit_num()) {
                                limitNum = goodOrderBean.getGoodsDetailBean().getLimit_num();
                            } else if (stock_num <= goodOrderBean.getGoodsDetailBean().getLimit_num()) {
                                limitNum = stock_num;
                            }
                        }
                        // A cap of 0 skips clamping. Over the cap, setText calls this watcher
                        // again with the capped value, which then takes the else branch. For
                        // example, with cap 3, typing 7 leaves "3" in the field and amount 3.
                        if (limitNum != 0 && num > limitNum) {
                            orderMountTx.setText("" + limitNum);
                            orderMountTx.setSelection(orderMountTx.getText().toString().length());
                            amount = limitNum;
                            ToastUtils.show("该商品最大购买数量" + limitNum);
                        } else {
                            amount = num;

                        }
                        // Refreshes the buttons and totals without rewriting the text, which would
                        // call this watcher again while the user is typing.
                        setLessPlusImgUi(false);
                    }

                }
            });

            etEoc.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Does nothing until currencyInfo has loaded the balance.
                    if (EmptyUtils.isEmpty(pass_card_amount)){
                        return;
                    }
                    // An empty field means no deduction, so the payable total goes back to price ×
                    // amount.
                    if (EmptyUtils.isEmpty(editable.toString().trim())){
                        rl_deduction.setVisibility(View.GONE);
                        String total_price = "" + DoubleUtil.mul(Double.parseDouble(price), amount);
                        orderHejiPriceTx.setText(ConvertUtils.subToTwo(total_price));
                    }else {

                        // The most EOC that can be used is the whole part of the smaller of the
                        // balance and token_price × amount. Balance 12.7 with token_price 5 and
                        // amount 2 gives 10. Balance 7.9 gives 7.
                        int num = 0;

                        double passCardAmount = Double.parseDouble(pass_card_amount);
                        double tokenPrice = Double.parseDouble(goodOrderBean.getSelectSku().getToken_price());
                        double tokenTotalPrice = DoubleUtil.mul(tokenPrice, amount);
                        if (passCardAmount >= tokenTotalPrice) {
                            num = (int) (tokenTotalPrice);
                        } else {
                            num = (int) passCardAmount;
                        }

                        // setText on a value over the cap calls this watcher again. After that
                        // returns, the code below reads the capped text.
                        if (Double.parseDouble(editable.toString().trim())>num){
                            //提示抵扣eoc数量
                            etEoc.setText("" + num);
                            etEoc.setSelection(etEoc.getText().toString().length());
                            ToastUtils.show("本次最多可用" + num + "EOC");
                        }

                        // Payable = price × amount − EOC count × eoc_price. For example, price 20,
                        // amount 2 and 10 EOC at 0.5 give 40 − 5 = 35, formatted by
                        // ConvertUtils.subToTwo.
                        double v = DoubleUtil.mul(Double.parseDouble(price), amount);
                        double deductionmoney = DoubleUtil.mul(Double.parseDouble(etEoc.getText().toString().trim()), Double.parseDouble(goodOrderBean.getGoodsDetailBean().getEoc_price()));
                        double jine = DoubleUtil.sub(v, deductionmoney);

                        orderHejiPriceTx.setText(ConvertUtils.subToTwo(""+jine));

                        // A count of 0 hides the deduction row, but the field keeps "0".
                        rl_deduction.setVisibility(Double.parseDouble(etEoc.getText().toString().trim())==0?View.GONE:View.VISIBLE);
                        tv_deduction_name.setText("抵扣EOC "+etEoc.getText().toString().trim()+"个");
                        tv_deduction_count.setText("-¥"+ConvertUtils.subToTwo(""+deductionmoney));

                    }

                }
            });
            // The switch starts checked, so deduction is on by default. The listener is attached
            // only afterwards, so this initial state triggers no recomputation.
            switchButton.setCheckedImmediatelyNoEvent(true);

            switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Recomputes the payable total from the current field, treating an empty field
                    // or 0 as no deduction.
                    if (isChecked){
                        etEoc.setVisibility(View.VISIBLE);
                        tvEocLeft.setText("EOC  本次使用");
                        tvGe.setVisibility(View.VISIBLE);
                        double eocNum = 0;
                        if (EmptyUtils.isEmpty(etEoc.getText().toString().trim()) || Double.parseDouble(etEoc.getText().toString().trim())==0){
                            rl_deduction.setVisibility(View.GONE);
                            eocNum = 0;
                        }else {
                            rl_deduction.setVisibility(View.VISIBLE);
                            eocNum = Double.parseDouble(etEoc.getText().toString().trim());

                        }

                        double v = DoubleUtil.mul(Double.parseDouble(price), amount);
                        double deductionmoney = DoubleUtil.mul(eocNum, Double.parseDouble(goodOrderBean.getGoodsDetailBean().getEoc_price()));
                        double jine = DoubleUtil.sub(v, deductionmoney);

                        orderHejiPriceTx.setText(ConvertUtils.subToTwo(""+jine));


                    }else {
                        // The typed count stays in etEoc but stops counting: the row is hidden,
                        // the full price is shown, and cashPay sends 0 because etEoc is GONE.
                        etEoc.setVisibility(View.GONE);
                        tvEocLeft.setText("EOC  本次不使用");
                        tvGe.setVisibility(View.GONE);
                        rl_deduction.setVisibility(View.GONE);

                        String total_price = "" + DoubleUtil.mul(Double.parseDouble(price), amount);
                        orderHejiPriceTx.setText(ConvertUtils.subToTwo(total_price));

                    }
                }
            });
        }
    }

    @OnClick({R.id.rl_weixin, R.id.rl_zhifubao, R.id.order_less_img, R.id.order_plus_img, R.id.order_buy_button, R.id.ll_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                // onActivityResult applies the chosen address when resultCode is 1000.
                AddressManageActivity.toAdressManageActivity(mActivity, true, addressBean);
                break;
            case R.id.rl_weixin:
                imgWeixinGou.setImageResource(R.drawable.pay_icon_select_pre);
                imgZhifubaoGou.setImageResource(R.drawable.pay_icon_select);
                payType = "wxpay";
                break;
            case R.id.rl_zhifubao:
                imgWeixinGou.setImageResource(R.drawable.pay_icon_select);
                imgZhifubaoGou.setImageResource(R.drawable.pay_icon_select_pre);
                payType = "alipay";
                break;
            case R.id.order_less_img:
                //减少
                setPriceUi(0);
                break;
            case R.id.order_plus_img:
                //增加
                setPriceUi(1);
                break;
            case R.id.order_buy_button:
                // An address is required unless the goods type is 3 or 5.
                if (goodOrderBean.getGoodsDetailBean().getGoods_type() != 3&& goodOrderBean.getGoodsDetailBean().getGoods_type() != 5&& addressBean == null) {
                    showError("请选择收货地址");
                    return;
                }
                // True means setJudge has already shown the insufficient-balance dialog or started
                // a new balance request. The user has to tap buy again.
                if (setJudge()){
                    return;
                }
                //现金类订单直接下单支付
                String currency = goodOrderBean.getGoodsDetailBean().getCurrency();
                // Cash currencies order at once through cashPay with the current payType and no
                // password.
                if (currency.equals("cny")||currency.equals("mix")||currency.equals("eoc:cny:deduction")){
                    cashPay("");
                    return;
                }

                //调用支付密码窗口
                if (!DefalutSp.getUserBean().isPay_pass_status()) {
                    initCommonDialog("",1000);
                    return;
                }
                myInputPwdUtil.show();
                break;

        }
    }
    /**
     * Returns true when the token balance cannot cover the order, after showing the
     * insufficient-balance dialog. For token goods it compares price × amount; for mix it compares
     * token_price × amount. For these two currencies it also returns true, and requests the
     * balance again, while pass_card_amount is not loaded. Other currencies always pass.
     */
    private boolean setJudge(){
        String currency = goodOrderBean.getGoodsDetailBean().getCurrency();
        if ((currency.equals("token") || currency.equals("mix")) && EmptyUtils.isEmpty(pass_card_amount)) {
            currencyInfo();
            return true;
        }
        if (currency.equals("token")) {
            // Example: price "5", amount 3 and a balance of "12" give 15 > 12, so the dialog shows
            // and true is returned.
            String total_price = "" + DoubleUtil.mul(Double.parseDouble(price), amount);
            // 判断通证余额
            if (Double.parseDouble(pass_card_amount) < Double.parseDouble(total_price)) {
                InsufficientDialog insufficientDialog = new InsufficientDialog(mActivity);
                insufficientDialog.show();
                return true;
            } else {
                return false;
            }
        }else if (currency.equals("mix")){

            // Only the token part is checked for mix goods. The cash part goes through the
            // external payment.
            String token_total_price = "" + DoubleUtil.mul(Double.parseDouble(token_price), amount);
            // 判断通证余额
            if (Double.parseDouble(pass_card_amount) < Double.parseDouble(token_total_price)) {
                InsufficientDialog insufficientDialog = new InsufficientDialog(mActivity);
                insufficientDialog.show();
                return true;
            } else {
                return false;
            }

        }else {
            return false;
        }

    }
    /**
     * Balance as a string, taken from the first CurrencyInfoBean. It stays null until currencyInfo
     * succeeds, and the watchers and setLessPlusImgUi skip their balance logic while it is empty.
     */
    private String pass_card_amount;
    /**
     * Loads the balance only for token, mix and eoc:cny:deduction goods, querying by the goods
     * token's symbol. Each of those currencies therefore needs a token object.
     */
    private void currencyInfo() {
        final String currency = goodOrderBean.getGoodsDetailBean().getCurrency();
        if (!currency.equals("token")&&!currency.equals("mix")&&!currency.equals("eoc:cny:deduction"))
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("currency", goodOrderBean.getGoodsDetailBean().getToken().getSymbol());
        RetrofitClient.createApi(ComcApi.class).getCurrencyInfo(map).compose(RxHelper.<List<CurrencyInfoBean>>handleResult())
                .subscribe(new BaseObserver<List<CurrencyInfoBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<CurrencyInfoBean> data) {
                        // Only the first entry of the returned list is used.
                        pass_card_amount = data.get(0).getAmount();
                        if (currency.equals("token")) {
                            // Greys the token pay label and shows the no-balance notice when the
                            // balance is below price × amount.
                            String total_price = "" + DoubleUtil.mul(Double.parseDouble(price), amount);
                            tv_pass_card_pay.setText(goodOrderBean.getGoodsDetailBean().getToken().getSymbol() + "支付");
                            // 判断通证余额
                            if (Double.parseDouble(pass_card_amount) < Double.parseDouble(total_price)) {
                                tv_pass_card_pay.setTextColor(getResources().getColor(R.color.color_999999));
                                tv_no_balance.setVisibility(View.VISIBLE);
                            } else {
                                tv_no_balance.setVisibility(View.GONE);
                            }
                        }else if (currency.equals("mix")){
                            // The deduction row shows either an insufficient-balance text with the
                            // current balance or the symbol followed by token_price × amount.
                            String token_total_price = "" + DoubleUtil.mul(Double.parseDouble(token_price), amount);
                            if (Double.parseDouble(pass_card_amount) < Double.parseDouble(token_total_price)) {
                                tv_deduction_count.setText("余额不足("+goodOrderBean.getGoodsDetailBean().getToken().getSymbol()+ConvertUtils.subToTwo(pass_card_amount)+")");
                            } else {
                                tv_deduction_count.setText(goodOrderBean.getGoodsDetailBean().getToken().getSymbol()+token_total_price);
                            }
                        }else if (currency.equals("eoc:cny:deduction")){
                            double eocBalance = Double.parseDouble(pass_card_amount);
                            // Deduction starts at 1 EOC, so a balance below 1 disables the input
                            // and charges the full price.
                            if (eocBalance < 1){
                                //设置显示颜色灰色
                                tvEocLeft.setTextColor(getResources().getColor(R.color.color_999999));
                                if (eocBalance == 0){
                                    // This setText calls the etEoc watcher, which now sees
                                    // pass_card_amount, computes a zero deduction and hides the
                                    // deduction row.
                                    etEoc.setText("0");
                                    tvEoc.setText("您账户共有 "+"0"+"EOC");
                                }else {
                                    tvEoc.setText("您账户共有 "+ConvertUtils.subToFour(pass_card_amount)+"EOC，抵扣至少1EOC起");
                                }

                                etEoc.setEnabled(false);
                                tvGe.setTextColor(getResources().getColor(R.color.color_999999));
                                //切换显示暂无可用字样
                                tvZanwu.setVisibility(View.VISIBLE);
                                tvZanwu.setTextColor(getResources().getColor(R.color.color_999999));

                                //设置实付为原价
                                double v = DoubleUtil.mul(Double.parseDouble(price), amount);
                                orderHejiPriceTx.setText(ConvertUtils.subToTwo(""+v));

                            }else {
                                // Prefills the usable maximum, the whole part of the smaller of
                                // the balance and token_price × amount. Balance 30 with
                                // token_price 5 and amount 2 prefills 10.
                                etEoc.setEnabled(true);
                                switchButton.setVisibility(View.VISIBLE);



                                double passCardAmount = eocBalance;
                                double tokenPrice = Double.parseDouble(goodOrderBean.getSelectSku().getToken_price());
                                double tokenTotalPrice = DoubleUtil.mul(tokenPrice, amount);
                                int eocNum = 0;
                                if (passCardAmount >= tokenTotalPrice) {
                                    eocNum = (int) (tokenTotalPrice);
                                } else {
                                    eocNum = (int) passCardAmount;
                                }

                                // This calls the etEoc watcher, which computes the same totals
                                // that the lines below set again directly.
                                etEoc.setText(""+eocNum);

                                tvEoc.setText("您账户共有 "+ConvertUtils.subToFour(pass_card_amount)+"EOC，本次最多可用"+eocNum+"EOC，抵扣至少1EOC起");

                                rl_deduction.setVisibility(eocNum==0?View.GONE:View.VISIBLE);
                                tv_deduction_name.setText("抵扣EOC "+eocNum+"个");

                                double deductionmoney = DoubleUtil.mul(eocNum, Double.parseDouble(goodOrderBean.getGoodsDetailBean().getEoc_price()));
                                tv_deduction_count.setText("-¥"+ConvertUtils.subToTwo(""+deductionmoney));

                                double v = DoubleUtil.mul(Double.parseDouble(price), amount);
                                double jine = DoubleUtil.sub(v, deductionmoney);

                                orderHejiPriceTx.setText(ConvertUtils.subToTwo(""+jine));

                            }
                        }
                    }
                });
    }

    private void initDialog() {
        // cny, mix and eoc:cny:deduction return from the buy click before the pad is shown, so
        // finishPwd only sees token, comc and ore goods.
        myInputPwdUtil = new MyInputPwdUtil(this);
        myInputPwdUtil.getMyInputDialogBuilder().setAnimStyle(R.style.BottomDialog_Animation);
        myInputPwdUtil.setListener(new InputPwdView.InputPwdListener() {
            @Override
            public void hide() {
                myInputPwdUtil.hide();
            }

            @Override
            public void forgetPwd() {
                startActivity(new Intent(mActivity, VertifyPhoneActivity.class));
            }

            @Override
            public void finishPwd(String pwd) {
                String currency = goodOrderBean.getGoodsDetailBean().getCurrency();
                // Token goods order through cashPay with the password and pay_type "token". The
                // others order through comcOrePay.
                if (currency.equals("token")){
                    cashPay(pwd);
                }else {
                    comcOrePay(pwd);
                }
            }
        });

    }

    /**
     * 矿石，comc支付
     */
    private void comcOrePay(String pwd) {
        // Sends sku_id, pay_pass and num, and consignee_id only when an address is chosen.
        Map<String, Object> mapUser = new HashMap<>();
        mapUser.put("sku_id", sku_id);
        mapUser.put("pay_pass", pwd);
        if (addressBean != null)
            mapUser.put("consignee_id", addressBean.getId());
        mapUser.put("num", amount);
        // On success it posts OrderSuccess, opens the detail of the returned order_id and closes
        // this screen.
        RetrofitClient.createApi(ComcApi.class).postorders(JsonPostUtil.getNormalBody(mapUser)).compose(RxHelper.<Map<String, Integer>>handleResult()).subscribe(new BaseObserver<Map<String, Integer>>(rxManager, false) {
            @Override
            protected void onSuccess(Map<String, Integer> data) {
                showMessage("购买成功");
                EventBus.getDefault().post(new EventBusBean.OrderSuccess());
                OrderDetailActivity.toOrderDetailActivity(mActivity, data.get("order_id"));
                finish();
            }

            @Override
            protected void onFailure(String message, int code) {
                super.onFailure(message, code);
                // Codes 1000, 1001 and 1002 get the guided dialog. Any other failure shows its
                // message and hides the password pad.
                if (code == 1000 || code == 1001 || code == 1002) {
                    initCommonDialog(message, code);
                } else {
                    showMessage(message);
                    myInputPwdUtil.hide();
                }
            }
        });
    }

    private void initCommonDialog(String message, final int code) {

        // Dismisses a dialog that is still showing so a new failure code does not stack a second
        // one.
        if (commonDailog != null && commonDailog.isShowing()) {
            commonDailog.dismiss();
            commonDailog = null;
        }
        commonDailog = new CommonDailog(mActivity);
        commonDailog.setCanceledOnTouchOutside(false);
        commonDailog.show();
        // Code 1000 asks the user to set a payment password, 1001 reports a wrong password, and
        // 1002 asks for real-name verification. The listener below uses the same codes.
        if (code == 1000) {
            commonDailog.setTitle("请设置支付密码");
            commonDailog.setLeft("去设置");
            commonDailog.setRight("退出");
        } else if (code == 1001) {
            commonDailog.setCanceledOnTouchOutside(true);
            myInputPwdUtil.hide();
            commonDailog.setTitle("支付密码错误，请重试");
            commonDailog.setLeft("重新输入");
            commonDailog.setRight("忘记密码");
        } else if (code == 1002) {
            myInputPwdUtil.hide();
            commonDailog.setTitle("兑换需要实名认证");
            commonDailog.setLeft("去认证");
            commonDailog.setRight("取消");
        }
        commonDailog.setListener(new CommonDailog.CommonListener() {
            @Override
            public void left() {
                // Both buttons reset the password pad before acting. For code 1001 the left button
                // opens the pad again for a new attempt.
                myInputPwdUtil.reSetView();
                if (code == 1000) {
                    Intent intent = new Intent(mActivity, VertifyPhoneActivity.class);
                    intent.putExtra("isFirst",true);
                    intent.putExtra("scene", "pay-pass");
                    startActivity(intent);
                } else if (code == 1001) {
                    myInputPwdUtil.show();
                } else if (code == 1002) {
                    startNewActivity(AuthenActivity.class);
                }
            }

            @Override
            public void right() {
                myInputPwdUtil.reSetView();
                if (code == 1001) {
                    startActivity(new Intent(mActivity, VertifyPhoneActivity.class));
                }

            }
        });
        // Returning true consumes every key, including back, so the dialog closes only through its
        // buttons or, for code 1001, an outside touch.
        commonDailog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                return true;
            }
        });
    }
    /*
     * 现金、通证支付
     * */
    private void cashPay(String pwd) {
        final String currency = goodOrderBean.getGoodsDetailBean().getCurrency();
        Map<String, Object> mapUser = new HashMap<>();
        mapUser.put("sku_id", sku_id);
        // payType is empty only for comc and ore goods, which never reach this method through the
        // click and password paths above.
        mapUser.put("pay_type", payType);
        if (addressBean != null)
            mapUser.put("consignee_id", addressBean.getId());
        mapUser.put("num", amount);
        // Only the token path passes a password. Cash orders send none.
        if (EmptyUtils.isNotEmpty(pwd)) {
            mapUser.put("pay_pass", pwd);
        }
        // eduction_token_num is 0 when the EOC area or field is hidden (zero SKU token price, or
        // the switch off) or the field is empty or 0. Otherwise it is the trimmed text as a
        // string.
        if (currency.equals("eoc:cny:deduction")){
            if (llEoc.getVisibility() == View.GONE || etEoc.getVisibility() == View.GONE){
                mapUser.put("eduction_token_num", 0);
            }else {
                if (EmptyUtils.isEmpty(etEoc.getText().toString().trim()) || Double.parseDouble(etEoc.getText().toString().trim())==0){
                    mapUser.put("eduction_token_num", 0);

                }else {
                    //抵扣的eoc数量
                    mapUser.put("eduction_token_num", etEoc.getText().toString().trim());

                }

            }
        }

        // The order is posted under the goods id. The reply holds the order number and id used by
        // the payment and polling steps.
        RetrofitClient.createApi(ComcApi.class).postOrder(goodOrderBean.getGoodsDetailBean().getId(), JsonPostUtil.getNormalBody(mapUser)).compose(RxHelper.<CashCollectionBean>handleResult()).subscribe(new BaseObserver<CashCollectionBean>(rxManager) {
            @Override
            protected void onSuccess(CashCollectionBean data) {
                // Stored for getPayStatus, which onPaySuccess drives after an external payment.
                order_no = data.getOrder_no();
                order_id = data.getOrder_id();
                // alipay calls PayUtils.pay with 2 and wxpay with 1. Their result comes back
                // through onPaySuccess, onPayError or onPayCancel.
                if (payType.equals("alipay")) {
                    PayUtils.getInstance(mActivity);
                    //调支付宝
                    PayUtils.pay(2, data);

                } else if (payType.equals("wxpay")) {
                    PayUtils.getInstance(mActivity);
                    PayUtils.pay(1, data);
                } else if (payType.equals("token")) {

                    // Token orders are already paid by the password, so the screen moves straight
                    // to the order detail.
                    showMessage("购买成功");
                    EventBus.getDefault().post(new EventBusBean.OrderSuccess());
                    OrderDetailActivity.toOrderDetailActivity(mActivity, Integer.parseInt(order_id));
                    finish();
                }
            }
        });
    }

    /**
     * Type 0 decrements and type 1 increments. Rewriting the field with the new amount also calls
     * the quantity watcher.
     */
    private void setPriceUi(int type) {
        if (type == 0) {
            --amount;
        } else if (type == 1) {
            ++amount;
        }
        setLessPlusImgUi(true);

    }

    private void setLessPlusImgUi(boolean isSetText) {
        // Enabled first so the branches below can disable it again.
        orderMountTx.setEnabled(true);
        // Same cap rule as the quantity watcher: stock when limit_num is 0, otherwise the smaller
        // of stock and limit.
        int limitNum = stock_num;
        if (goodOrderBean.getGoodsDetailBean().getLimit_num() == 0) {
            limitNum = stock_num;
        } else {
            if (stock_num > goodOrderBean.getGoodsDetailBean().getLimit_num()) {
                limitNum = goodOrderBean.getGoodsDetailBean().getLimit_num();
            } else if (stock_num <= goodOrderBean.getGoodsDetailBean().getLimit_num()) {
                limitNum = stock_num;
            }
        }
        // A cap of 1 or less, including stock 0, locks the quantity at 1 and disables both buttons
        // and the field.
        if (limitNum <= 1) {
            orderPlusImg.setEnabled(false);
            orderLessImg.setEnabled(false);
            orderMountTx.setEnabled(false);
            amount = 1;

        } else {
            // At or above the cap, amount is pulled down to it. With cap 3, an amount of 5 becomes
            // 3 and only minus stays enabled.
            if (amount >= limitNum) {
                orderPlusImg.setEnabled(false);
                orderLessImg.setEnabled(true);
                amount = limitNum;

            } else if (amount > 1) {
                orderPlusImg.setEnabled(true);
                orderLessImg.setEnabled(true);
            } else if (amount == 1) {
                orderPlusImg.setEnabled(true);
                orderLessImg.setEnabled(false);
            }
        }
        // The watcher passes false, because rewriting the field while the user types would call
        // the watcher again and move the cursor.
        if (isSetText) {
            orderMountTx.setText("" + amount);
            orderMountTx.setSelection(orderMountTx.getText().toString().length());
        }
        //合计价格
        String total_price = "" + DoubleUtil.mul(Double.parseDouble(price), amount);
        orderTotalPriceTx.setText(total_price);
        orderBuyButton.setText("去付款 （" + amount + "）");
        order_count_tx.setText("x" + amount);
        final String currency = goodOrderBean.getGoodsDetailBean().getCurrency();
        // For EOC deduction, the payable total can only be set after the deduction below is known.
        if (!currency.equals("eoc:cny:deduction")){
            orderHejiPriceTx.setText(ConvertUtils.subToTwo(total_price));
        }
        if (currency.equals("token")) {
            tv_deduction_count.setText(goodOrderBean.getGoodsDetailBean().getToken().getSymbol() + total_price);
            // The balance check waits until currencyInfo has filled pass_card_amount.
            if (EmptyUtils.isEmpty(pass_card_amount)){
                return;
            }
            // 判断通证余额
            if (Double.parseDouble(pass_card_amount) < Double.parseDouble(total_price)) {
                tv_pass_card_pay.setTextColor(getResources().getColor(R.color.color_999999));
                tv_no_balance.setVisibility(View.VISIBLE);
            } else {
                tv_no_balance.setVisibility(View.GONE);
            }
        }else if (currency.equals("mix")){
            String token_total_price = "" + DoubleUtil.mul(Double.parseDouble(token_price), amount);
            if (EmptyUtils.isEmpty(pass_card_amount)){
                return;
            }
            if (Double.parseDouble(pass_card_amount) < Double.parseDouble(token_total_price)) {
                tv_deduction_count.setText("余额不足("+goodOrderBean.getGoodsDetailBean().getToken().getSymbol()+ConvertUtils.subToTwo(pass_card_amount)+")");
            } else {
                tv_deduction_count.setText(goodOrderBean.getGoodsDetailBean().getToken().getSymbol()+token_total_price);
            }
        }else if (currency.equals("eoc:cny:deduction")){

            // After a quantity change the usable maximum shifts, so the current EOC entry is
            // clamped again and the totals are rebuilt.
            if (EmptyUtils.isEmpty(pass_card_amount)){
                return;
            }
            double eocBalance = Double.parseDouble(pass_card_amount);

            if (eocBalance < 1){
                //设置实付为原价
                double v = DoubleUtil.mul(Double.parseDouble(price), amount);
                orderHejiPriceTx.setText(ConvertUtils.subToTwo(""+v));

            }else {
                double passCardAmount = eocBalance;
                double tokenPrice = Double.parseDouble(goodOrderBean.getSelectSku().getToken_price());
                double tokenTotalPrice = DoubleUtil.mul(tokenPrice, amount);
                int eocNum = 0;
                if (passCardAmount >= tokenTotalPrice) {
                    eocNum = (int) (tokenTotalPrice);
                } else {
                    eocNum = (int) passCardAmount;
                }
                String trim = etEoc.getText().toString().trim();
                if (EmptyUtils.isEmpty(trim)){
                    // An empty field counts as 0 EOC.
                    trim = "0";
                }

                double editEoc = Double.parseDouble(trim);
                // Example: token_price 5 with amount going from 4 to 2 lowers the maximum from 20
                // to 10, so a field holding "20" becomes "10". This setText also calls the etEoc
                // watcher.
                if (editEoc > eocNum){
                    //限制抵扣eoc数量
                    etEoc.setText("" + eocNum);
                    trim = "" + eocNum;
                    etEoc.setSelection(trim.length());
                }

                tvEoc.setText("您账户共有 "+ConvertUtils.subToFour(pass_card_amount)+"EOC，本次最多可用"+eocNum+"EOC，抵扣至少1EOC起");


                double v = DoubleUtil.mul(Double.parseDouble(price), amount);
                double deductionmoney = DoubleUtil.mul(Double.parseDouble(trim), Double.parseDouble(goodOrderBean.getGoodsDetailBean().getEoc_price()));
                double jine = DoubleUtil.sub(v, deductionmoney);

                orderHejiPriceTx.setText(ConvertUtils.subToTwo(""+jine));

                // The row is hidden only when the text is exactly "0".
                rl_deduction.setVisibility(trim.equals("0")?View.GONE:View.VISIBLE);
                tv_deduction_name.setText("抵扣EOC "+trim+"个");
                tv_deduction_count.setText("-¥"+ConvertUtils.subToTwo(""+deductionmoney));

            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of 1000 carries the picked address as the "addressBean" extra. It is also
        // published as a SelectedAddress event before the address block is redrawn.
        if (resultCode == 1000) {
            addressBean = (AddressBean) data.getSerializableExtra("addressBean");
            EventBus.getDefault().post(new EventBusBean.SelectedAddress(addressBean));
            initAddress();
        }
    }

    @Override
    public void onPaySuccess() {

        // Polls the order status every 250 ms, starting at once. Ticks 0 to 3 each send a request.
        // Tick 4, at about one second, stops polling and closes the screen.
        Observable.interval(0, 250, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

                // Kept so the ticks, getPayStatus and onDestroy can stop polling.
                mDisposable = d;
            }

            @Override
            public void onNext(@NonNull Long number) {
                if (mActivity.isFinishing())
                    return;
                // Disposing and nulling here makes getPayStatus ignore the request sent by this
                // tick and any replies still on the way.
                if (number > 3) {
                    mDisposable.dispose();
                    mDisposable = null;
                    finish();
                }

                getPayStatus();
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    private void getPayStatus() {
        RetrofitClient.createApi(ComcApi.class).getOrderStatus(order_no).compose(RxHelper.<Map<String, Integer>>handleResult()).subscribe(new BaseObserver<Map<String, Integer>>(rxManager) {
            @Override
            protected void onSuccess(Map<String, Integer> data) {
                // A null disposable means polling has already ended, by success, timeout or
                // onDestroy, so late replies are dropped.
                if (mDisposable == null)
                    return;
                // Status 1 counts as paid. Any other status lets the next tick ask again.
                if (data.get("status") == 1) {
                    showMessage("支付成功");
                    EventBus.getDefault().post(new EventBusBean.OrderSuccess());
                    OrderDetailActivity.toOrderDetailActivity(mActivity, Integer.parseInt(order_id));
                    if (mDisposable != null) {
                        mDisposable.dispose();
                        mDisposable = null;
                    }
                    finish();
                }
            }
        });
    }

    @Override
    public void onPayError() {
        // Only a message is shown. The order stays created and the user stays on this screen.
        showError("支付失败");
    }

    @Override
    public void onPayCancel() {
        showError("交易取消");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a status poll that is still running so its ticks do not act on a destroyed screen.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        PayListenerUtils.getInstance(this).removeListener(this);
    }
}
