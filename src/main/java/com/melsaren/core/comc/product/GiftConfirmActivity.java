/*
 * Confirms the purchase of a gift package and pays for it. initUI reads the gift from a parcelable
 * extra, requests the deduction the gift allows, shows the address state and registers this
 * activity for payment results. initData shows the gift and wires the deduction switch. Tapping
 * buy posts an order whose pay mode depends on whether the deduction block is shown and switched
 * on, then hands the returned order data to PayUtils. A successful payment writes the gift's
 * member data into the stored user, posts a refresh event, opens the order detail and closes this
 * screen and the gift pack detail screen.
 */
package com.melsaren.core.comc.product;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.user.adress.AddressManageActivity;
import com.melsaren.core.comc.user.order.MakerDetailActivity;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.AddressBean;
import com.melsaren.core.common.bean.CashCollectionBean;
import com.melsaren.core.common.bean.CurrencyInfoBean;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.GiftDeductionBean;
import com.melsaren.core.common.bean.GiftsDetailBean;
import com.melsaren.core.common.bean.UserBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.JsonPostUtil;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.pay.PayListenerUtils;
import com.melsaren.core.common.pay.PayResultListener;
import com.melsaren.core.common.pay.PayUtils;
import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.utils.ActivityHandler;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.utils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The payment-result callbacks below depend on the registration in initUI, which the removal in
 * onDestroy undoes.
 */
public class GiftConfirmActivity extends BaseActivity implements PayResultListener {

    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.order_img)
    ImageView orderImg;
    @BindView(R.id.order_name_tx)
    TextView orderNameTx;
    @BindView(R.id.order_total_price_tx)
    TextView orderTotalPriceTx;
    @BindView(R.id.order_heji_price_tx)
    TextView orderHejiPriceTx;
    @BindView(R.id.img_weixin_gou)
    ImageView imgWeixinGou;
    @BindView(R.id.img_zhifubao_gou)
    ImageView imgZhifubaoGou;
    /**
     * currencyInfo shows it when the deduction count is nonzero, and cashPay sends the mixed pay
     * mode only while it is not GONE.
     */
    @BindView(R.id.ll_eoc)
    LinearLayout llEoc;
    @BindView(R.id.position_tx)
    TextView positionTx;
    @BindView(R.id.position_ll)
    LinearLayout positionLl;
    @BindView(R.id.order_phone_tx)
    TextView orderPhoneTx;
    @BindView(R.id.order_position_tx)
    TextView orderPositionTx;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.tv_eoc_left)
    TextView tvEocLeft;
    @BindView(R.id.tv_deduction_name)
    TextView tvDeductionName;
    @BindView(R.id.tv_deduction_count)
    TextView tvDeductionCount;
    @BindView(R.id.tv_eoc)
    TextView tvEoc;
    @BindView(R.id.rl_deduction)
    RelativeLayout rlDeduction;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * Filled from the launch intent in initUI and read by every later step, from the network
     * requests to onPaySuccess.
     */
    GiftsDetailBean giftsDetailBean;
    String payType = "wxpay";//alipay 支付宝  wxpay 微信支付

    /**
     * Packs the gift as an extra under the same key that initUI looks up.
     */
    public static void toGiftConfirmActivity(Activity activity, GiftsDetailBean giftsDetailBean) {
        Intent intent = new Intent(activity, GiftConfirmActivity.class);
        intent.putExtra("giftsDetailBean", giftsDetailBean);
        activity.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_gift_confirm;
    }

    @Override
    public void initUI() {
        if (getIntent().hasExtra("giftsDetailBean")) {
            giftsDetailBean = getIntent().getParcelableExtra("giftsDetailBean");
        }
        // Runs after the read above because its request carries the gift's id.
        currencyInfo();
        base_title.setDefalutTtitle("确认订单");
        initAddress();
        // Registers with the shared pay listener registry so onPaySuccess, onPayError and
        // onPayCancel receive the payment outcome.
        PayListenerUtils.getInstance(this).addListener(this);
    }

    /**
     * Null until an address comes back through onActivityResult. A type 1 gift cannot be ordered
     * while it is null, and once set its id is sent as consignee_id.
     */
    AddressBean addressBean;

    private void initAddress() {
        // Type 2 hides the address row entirely, while the buy handler demands an address only for
        // type 1.
        if (giftsDetailBean.getType() == 2) {
            llAddress.setVisibility(View.GONE);
        }
        // On the first call from initUI no address is chosen yet, so only the visibility rule
        // above applies.
        if (addressBean == null)
            return;
        positionLl.setVisibility(View.VISIBLE);
        positionTx.setVisibility(View.GONE);
        tvName.setText(addressBean.getName());
        orderPhoneTx.setText(addressBean.getPhone());
        orderPositionTx.setText("地址：" + addressBean.getArea() + addressBean.getDetail());
    }

    @Override
    public void initData() {
        if (EmptyUtils.isEmpty(giftsDetailBean)) {
            return;
        }
        GlideUtils.loadImage(orderImg, giftsDetailBean.getCover(), mActivity, 0);
        orderNameTx.setText(giftsDetailBean.getName());
        tvPrice.setText(ConvertUtils.subToTwo(giftsDetailBean.getPrice()));
        orderTotalPriceTx.setText("¥" + ConvertUtils.subToTwo(giftsDetailBean.getPrice()));
        // Turns the switch on without firing a listener, and the listener is attached only
        // afterwards, so the initial state does not rewrite the totals.
        switchButton.setCheckedImmediatelyNoEvent(true);
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switching on shows the deduction row and the deducted price from
                // giftDeductionBean; switching off shows the full gift price.
                if (isChecked) {
                    rlDeduction.setVisibility(View.VISIBLE);
                    orderHejiPriceTx.setText(ConvertUtils.subToTwo(giftDeductionBean.getPrice()));
                } else {
                    rlDeduction.setVisibility(View.GONE);
                    orderHejiPriceTx.setText(ConvertUtils.subToTwo(giftsDetailBean.getPrice()));
                }
            }
        });
    }

    @OnClick({R.id.order_buy_button, R.id.rl_zhifubao, R.id.rl_weixin, R.id.ll_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_buy_button:
                // A type 1 gift needs a delivery address before an order can be posted; other
                // types go straight to payment.
                if (giftsDetailBean.getType() == 1 && addressBean == null) {
                    showError("请选择收货地址");
                    return;
                }
                cashPay();

                break;
            // The two selection images are swapped by hand, and payType records the choice that
            // cashPay later reads.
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
            case R.id.ll_address:
                AddressManageActivity.toAdressManageActivity(mActivity, true, addressBean);
                break;
        }
    }

    GiftDeductionBean giftDeductionBean;

    /**
     * Asks the server how much of the gift's deduction currency can be applied. A parsed count
     * other than zero shows the deduction widgets, starts the balance request and shows the
     * deducted total. For example, "0.0000" parses to 0, so only the full price is shown as the
     * total.
     */
    private void currencyInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("gift_id", giftsDetailBean.getId());
        RetrofitClient.createApi(ComcApi.class).getGiftsDeduction(map)
                .compose(RxHelper.handleResult()).subscribe(new BaseObserver<GiftDeductionBean>(rxManager) {
            @Override
            protected void onSuccess(GiftDeductionBean data) {
                giftDeductionBean = data;
                if (Double.parseDouble(data.getNum()) != 0) {
                    getCurrencyInfo();
                    llEoc.setVisibility(View.VISIBLE);
                    tvEoc.setVisibility(View.VISIBLE);
                    switchButton.setVisibility(View.VISIBLE);
                    rlDeduction.setVisibility(View.VISIBLE);
                    // Highlights the formatted count inside the sentence in #FF552E.
                    UIUtils.setColorSpanAtColor(tvEocLeft, "可用 " + ConvertUtils.subToFour(data.getNum()) + giftsDetailBean.getEduction_type() +
                            "抵扣" + data.getAmount() + "元", ConvertUtils.subToFour(data.getNum()), Color.parseColor("#FF552E"));
                    tvDeductionName.setText("抵扣" + giftsDetailBean.getEduction_type() + " " + ConvertUtils.subToFour(data.getNum()) + "个");
                    tvDeductionCount.setText("-¥" + data.getAmount());
                    orderTotalPriceTx.setText("¥" + ConvertUtils.subToTwo(giftsDetailBean.getPrice()));
                    orderHejiPriceTx.setText(ConvertUtils.subToTwo(data.getPrice()));
                } else {
                    orderHejiPriceTx.setText(ConvertUtils.subToTwo(giftsDetailBean.getPrice()));
                }
            }
        });
    }

    private void getCurrencyInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("currency", giftsDetailBean.getEduction_type());
        RetrofitClient.createApi(ComcApi.class).getCurrencyInfo(map)
                .compose(RxHelper.handleResult()).subscribe(new BaseObserver<List<CurrencyInfoBean>>(rxManager) {
            @Override
            protected void onSuccess(List<CurrencyInfoBean> data) {
                // Only the first entry of the returned list is shown.
                tvEoc.setText("您账户共有 " + ConvertUtils.subToFour(data.get(0).getAmount()) + data.get(0).getCurrency());
            }
        });
    }

    private void cashPay() {

        Map<String, Object> map = new HashMap<>();
        map.put("gift_id", giftsDetailBean.getId());
        map.put("pay_type", payType);
        // Mixed mode, which adds the deduction count, needs both the deduction block shown and the
        // switch on; otherwise the order is cash only.
        if (llEoc.getVisibility() != View.GONE && switchButton.isChecked()) {
            map.put("pay_mode", "mixed");
            map.put("eduction_num", giftDeductionBean.getNum());
        } else {
            map.put("pay_mode", "cash");
        }
        if (addressBean != null)
            map.put("consignee_id", addressBean.getId());

        RetrofitClient.createApi(ComcApi.class).postMembers(JsonPostUtil.getNormalBody(map))
                .compose(RxHelper.handleResult()).subscribe(new BaseObserver<CashCollectionBean>(rxManager) {
            @Override
            protected void onSuccess(CashCollectionBean data) {
                // Kept for onPaySuccess, which reads the order id from it.
                cashCollectionBean = data;
                // PayUtils.pay receives 2 for "alipay" and 1 for "wxpay", after getInstance is
                // called with this activity.
                if (payType.equals("alipay")) {
                    PayUtils.getInstance(mActivity);
                    PayUtils.pay(2, data);
                } else if (payType.equals("wxpay")) {
                    PayUtils.getInstance(mActivity);
                    PayUtils.pay(1, data);
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1000 carries an address. The chosen address is also posted on the
        // EventBus before the view is refreshed.
        if (resultCode == 1000) {
            addressBean = (AddressBean) data.getSerializableExtra("addressBean");
            EventBus.getDefault().post(new EventBusBean.SelectedAddress(addressBean));
            initAddress();
        }
    }

    CashCollectionBean cashCollectionBean;

    /**
     * Runs after a payment started by cashPay, so cashCollectionBean is set by then.
     * Integer.parseInt throws NumberFormatException if the order id is not a whole number.
     */
    @Override
    public void onPaySuccess() {
        showMessage("支付成功");
        UserBean user = DefalutSp.getUserBean();
        // A new member object copies id, icon, level and name from the gift's member data and
        // replaces the stored user's member; the user is then saved back through DefalutSp.
        UserBean.MemberBean memberBean = new UserBean.MemberBean();
        GiftsDetailBean.MemberBean bean = giftsDetailBean.getMemberBean();
        memberBean.setId(bean.getId());
        memberBean.setIcon(bean.getIcon());
        memberBean.setLevel(bean.getLevel());
        memberBean.setName(bean.getName());
        user.setMember(memberBean);
        DefalutSp.saveUserBean(user);
        EventBus.getDefault().post(new EventBusBean.RefreshVipInfo());
        MakerDetailActivity.toMakerDetailActivity(mActivity, Integer.parseInt(cashCollectionBean.getOrder_id()));
        finish();
        // After this screen finishes, the gift pack detail activity is also removed through
        // ActivityHandler.
        ActivityHandler.getInstance().removeActivity(GiftPackDetailActivity.class);

    }

    @Override
    public void onPayError() {
        showError("支付失败");
    }

    @Override
    public void onPayCancel() {
        showError("交易取消");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addListener in initUI so the registry stops calling back into this destroyed
        // activity.
        PayListenerUtils.getInstance(this).removeListener(this);
    }
}
