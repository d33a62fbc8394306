/*
 * Shows the details of one order and the actions allowed on it. initData reads the order id from
 * the launching Intent and fetches the order once. It then fills the status, address or recharge
 * account, goods, price, timestamps and the two action buttons from the returned OrderBean,
 * branching on goods_type (3, 4, 5 or any other). The fetched orderBean is shared state:
 * onViewClicked reads it to decide what tvWuliu and tvSureOrder do, so clicks rely on initData
 * having succeeded first. Unpaid orders run a one-second countdown, and cancelling an order
 * re-runs initData.
 */
package com.melsaren.core.comc.user.order;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaren.core.comc.R;
import com.melsaren.core.comc.home.ApplyForRefundActivity;
import com.melsaren.core.comc.product.ProductDetailActivity;
import com.melsaren.core.comc.product.phonecharge.MemberChargePayActivity;
import com.melsaren.core.comc.product.phonecharge.PhoneChargeHomeActivity;
import com.melsaren.core.comc.user.acount.CommonContrl;
import com.melsaren.core.comc.youzan.YouZanHelper;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.OrderBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.utils.ComcUtil;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.DeviceUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.utils.TimeUtils;
import com.melsaren.core.common.utils.ToastUtils;
import com.melsaren.core.common.view.CommonDailog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailActivity extends BaseActivity{
    @BindView(R.id.img_order_status)
    ImageView imgOrderStatus;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_charge)
    ImageView img_charge;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.img_good)
    ImageView imgGood;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_sku)
    TextView tvSku;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.img_price)
     ImageView img_price;
    @BindView(R.id.tv_add)
     TextView tv_add;
    @BindView(R.id.img_pass_card)
    ImageView img_pass_card;
    @BindView(R.id.tv_pass_card)
     TextView tv_pass_card;
    @BindView(R.id.tv_price_heji)
     TextView tv_price_heji;
    @BindView(R.id.img_price_heji)
     ImageView img_price_heji;
    @BindView(R.id.tv_add_heji)
     TextView tv_add_heji;
    @BindView(R.id.img_pass_card_heji)
    ImageView img_pass_card_heji;
    @BindView(R.id.tv_pass_card_heji)
     TextView tv_pass_card_heji;
    @BindView(R.id.tv_all_count)
    TextView tvAllCount;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_order_creat_time)
    TextView tvOrderCreatTime;
    @BindView(R.id.tv_order_pay_time)
    TextView tvOrderPayTime;
    @BindView(R.id.tv_wuliu)
    TextView tvWuliu;
    @BindView(R.id.tv_sure_order)
    TextView tvSureOrder;
    @BindView(R.id.tv_refund)
    TextView tv_refund;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;

    /**
     * Holds the countdown subscription, captured in doOnSubscribe. It is disposed after a
     * successful cancel and in onDestroy, so a stopped timer can no longer post its event or
     * finish the screen.
     */
    public Disposable disposable;
    @BindView(R.id.tv_close_reason)
    TextView tvCloseReason;

    @BindView(R.id.tv_fahuo_time)
    TextView tvFahuoTime;
    @BindView(R.id.ll_fukuan_time)
    LinearLayout llFukuanTime;
    @BindView(R.id.ll_fahuo_time)
    LinearLayout llFahuoTime;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.ll_rush_charge)
    LinearLayout ll_rush_charge;

    /**
     * Null until the detail request succeeds. The success callback replaces it, and every click
     * branch except copy and customer service reads it.
     */
    OrderBean orderBean;
    /**
     * Set in initData from the Intent extra, defaulting to 0 when the extra is absent. It is used
     * for the detail, confirm-receipt, refund-detail and logistics calls and for the countdown's
     * event.
     */
    int orderId;
    @BindView(R.id.rv_card)
    RecyclerView rv_card;
    /**
     * Released in onDestroy together with disposable.
     */
    public Disposable mDisposable;
    @BindView(R.id.tv_acount_number)
    TextView tvAcountNumber;
    @BindView(R.id.tv_acount_name)
    TextView tvAcountName;
    @BindView(R.id.scroll_view)
    HorizontalScrollView scroll_view;
    @BindView(R.id.fl_deal)
    LinearLayout fl_deal;
    /**
     * Becomes true only after sureOrder succeeds on this screen. The refund button checks it so
     * that an order in status 2 can go to the refund form once receipt is confirmed here.
     */
    boolean receiptConfirmed;
    /**
     * The extra key "orderId" must match the key initData reads, or the screen loads order 0.
     */
    public static void toOrderDetailActivity(Context context, int orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("订单详情");

    }

    @Override
    public void initData() {
        // A missing extra yields 0, which is then sent to getOrderDetail as is.
        orderId = getIntent().getIntExtra("orderId", 0);
        // The single request that drives the whole screen. BaseObserver is tied to rxManager, and
        // failures only reach the inherited onFailure, which leaves the views in their layout
        // defaults.
        RetrofitClient.createApi(ComcApi.class).getOrderDetail(orderId).compose(RxHelper.handleResult()).subscribe(new BaseObserver<OrderBean>(rxManager) {
            @Override
            protected void onSuccess(OrderBean item) {
                orderBean = item;
                imgOrderStatus.setImageResource(orderBean.getOrderStateImg());
                // extend is fetched for every goods type, but only the type 3 and type 4 branches
                // read it here.
                OrderBean.ExtendCharge extend = item.getGoods_order().getExtend();

                // Goods type 4 is a recharge order. It hides the address block and shows the
                // account number, its hint and a charge icon chosen by extend type. A game_state
                // of 0 hides the confirm button; any other value relabels it "再次购买".
                if (item.getGoods_order().getGoods_type() == 4) {
                    if (extend.getGame_state() == 0) {
                        tvSureOrder.setVisibility(View.GONE);
                    } else {
                        tvSureOrder.setText("再次购买");
                    }
                    tvSku.setText(extend.getCardname());
                    tvOrderStatus.setText(extend.getGame_stateName());
                    rlAddress.setVisibility(View.GONE);
                    ll_rush_charge.setVisibility(View.VISIBLE);
                    tvAcountNumber.setText(extend.getNumber());
                    tvAcountName.setText(ComcUtil.getAccountHint(extend.getType()));
                    imgGood.setVisibility(View.GONE);
                    img_charge.setVisibility(View.VISIBLE);
                    img_charge.setImageResource(ComcUtil.getIconDrawable(extend.getType()));
                    // initButtonStatus is not called for type 4, so the unpaid layout is built
                    // here. Status 0 shows cancel and pay buttons, restyled because the same views
                    // serve other roles. Otherwise the refund button appears only when
                    // allow_refund is 1.
                    if (item.getOrder_status() == 0) {
                        tvWuliu.setVisibility(View.VISIBLE);
                        tvWuliu.setText("取消订单");
                        tvWuliu.setBackground(getResources().getDrawable(R.drawable.shape_creat_adress));
                        tvWuliu.setTextColor(getResources().getColor(R.color.color_666666));
                        tvSureOrder.setVisibility(View.VISIBLE);
                        tvSureOrder.setText("立即付款");
                        tvSureOrder.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                        tvSureOrder.setBackground(getResources().getDrawable(R.drawable.shape_xingqiu_theme_100));
                    } else if (item.getAllow_refund() == 1) {
                        tv_refund.setVisibility(View.VISIBLE);
                    }
                } else if (item.getGoods_order().getGoods_type() == 3) {
                    rlAddress.setVisibility(View.GONE);
                    rv_card.setVisibility(View.VISIBLE);
                    rv_card.setLayoutManager(new LinearLayoutManager(mActivity));
                    FandengCardAdapter cardAdapter = new FandengCardAdapter(R.layout.item_fandeng_card_jihuo);
                    rv_card.setAdapter(cardAdapter);
                    cardAdapter.setNewData(extend.getItems());
                    GlideUtils.loadImage(imgGood, item.getGoods_order().getGoods_image(), mActivity, 0);
                    tvOrderStatus.setText("已完成");
                    if (item.getAllow_refund() == 1) {
                        tv_refund.setVisibility(View.VISIBLE);
                    }
                    initButtonStatus(item);
                } else if (item.getGoods_order().getGoods_type() == 5) {
                    rlAddress.setVisibility(View.GONE);
                    GlideUtils.loadImage(imgGood, item.getGoods_order().getGoods_image(), mActivity, 0);
                    tvOrderStatus.setText(item.getOrderStatusName());
                    initButtonStatus(item);
                    if (item.getAllow_refund() == 1) {
                        tv_refund.setVisibility(View.VISIBLE);
                    }
                } else {
                    rlAddress.setVisibility(View.VISIBLE);
                    tvName.setText(item.getConsignee().getName());
                    tvPhone.setText(item.getConsignee().getPhone());
                    tvAddress.setText("地址: " + item.getConsignee().getArea() + item.getConsignee().getDetail());
                    GlideUtils.loadImage(imgGood, item.getGoods_order().getGoods_image(), mActivity, 0);
                    tvOrderStatus.setText(item.getOrderStatusName());
                    initButtonStatus(item);
                    if (item.getAllow_refund() == 1) {
                        tv_refund.setVisibility(View.VISIBLE);
                    }
                }
                tvGoodName.setText(item.getGoods_order().getGoods_name());
                // Both branches write tvSku, so the card name set in the type 4 branch is always
                // replaced here. Each spec adds "name: value" followed by three spaces. For
                // example, specs (颜色, 红) and (尺码, M) give "颜色: 红   尺码: M   ".
                List<OrderBean.GoodsOrderBean.SpecsPropertiesBean> specs_properties = item.getGoods_order().getSpecs_properties();
                if (EmptyUtils.isNotEmpty(specs_properties)) {
                    String sku = "";
                    for (OrderBean.GoodsOrderBean.SpecsPropertiesBean specsPropertiesBean : specs_properties) {
                        sku += specsPropertiesBean.getS_name() + ": " + specsPropertiesBean.getP_name() + "   ";
                    }
                    tvSku.setText(sku);
                } else {
                    tvSku.setText("");
                }
                tvNum.setText("x" + item.getGoods_order().getNum());
                setPriceUI(item);
                // The line before the total price; for example, num 3 gives "共3件商品 合计:  ".
                tvAllCount.setText("共" + item.getGoods_order().getNum() + "件商品 合计:  ");

                tvOrderNumber.setText(item.getOrder_no());
                tvOrderCreatTime.setText(item.getCreated_at());

                String pay_time = item.getPay_time();
                // An empty pay time hides the whole payment-time row rather than showing a blank
                // value; the shipping-time row below follows the same rule.
                if (EmptyUtils.isEmpty(pay_time)) {
                    llFukuanTime.setVisibility(View.GONE);
                } else {
                    tvOrderPayTime.setText(pay_time);
                }
                String delivery_time = item.getDelivery_time();
                if (EmptyUtils.isEmpty(delivery_time)) {
                    llFahuoTime.setVisibility(View.GONE);
                } else {
                    tvFahuoTime.setText(delivery_time);
                }
                //虚拟物品隐藏物流信息
                if ( item.getGoods_order().getGoods_type() == 5||item.getGoods_order().getGoods_type() == 4||item.getGoods_order().getGoods_type() == 3) {
                    tvWuliu.setVisibility(View.GONE);
                    if (item.getOrder_status() == 0) {
                        tvWuliu.setVisibility(View.VISIBLE);
                        tvWuliu.setText("取消订单");
                        tvWuliu.setBackground(getResources().getDrawable(R.drawable.shape_creat_adress));
                        tvWuliu.setTextColor(getResources().getColor(R.color.color_666666));
                    }
                }


                tvCloseReason.setText(item.getReason());

                // The countdown starts only for unpaid orders with a positive close_seconds. This
                // keeps take(codeTimes - 1) in countDown at zero or more.
                if (orderBean.getOrder_status() == 0) {
                    if (orderBean.getClose_seconds() > 0) {
                        tv_order_time.setVisibility(View.VISIBLE);
                        countDown();
                    }

                } else {
                    tv_order_time.setVisibility(View.GONE);
                }
                // Runs last, so an order with a refund applied overrides every earlier button
                // setup. It hides refund and confirm, and turns tvWuliu into the entry to the
                // refund details, which onViewClicked checks first.
                if (orderBean.getApply_refund_status() > 0) {
                    tv_refund.setVisibility(View.GONE);
                    tvSureOrder.setVisibility(View.GONE);
                    tvWuliu.setVisibility(View.VISIBLE);
                    tvWuliu.setText("退款详情");
                }
            }

            @Override
            protected void onFailure(String message, int code) {
                super.onFailure(message, code);

            }
        });
    }

    /**
     * interval(0, 1, SECONDS) emits 0, 1, 2, … starting at once. take(codeTimes - 1) limits the
     * count, and map turns each tick n into codeTimes - n seconds left. For example, close_seconds
     * 5 emits 5, 4, 3, 2 over about three seconds and then completes. close_seconds 1 completes
     * without emitting.
     */
    private void countDown() {
        final long codeTimes = orderBean.getClose_seconds();
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(codeTimes - 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        return codeTimes - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        // Stored so the cancel path and onDestroy can stop the timer before
                        // onComplete runs.
                        OrderDetailActivity.this.disposable = disposable;


                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Shows the full remaining time as soon as the subscription starts, before
                        // the first tick arrives. The pattern shows only minutes and seconds.
                        String millis2String = TimeUtils.millis2String(codeTimes * 1000, "mm分ss秒");
                        tv_order_time.setText("剩" + millis2String + "订单自动取消");
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // Each tick rewrites the label with the seconds left, converted to
                        // milliseconds for the formatter.
                        String millis2String = TimeUtils.millis2String(aLong * 1000, "mm分ss秒");
                        tv_order_time.setText("剩" + millis2String + "订单自动取消");
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                        // Reaching the end means the order is treated as closed. It posts a
                        // SureOrder event carrying orderId so that screens listening on the
                        // default bus can refresh, then closes this screen. The stream has no
                        // error source, and onError is empty.
                        EventBus.getDefault().post(new EventBusBean.SureOrder(orderId));
                        finish();
                    }


                });
    }


    @Override
    protected void onDestroy() {
        // Disposing here stops the countdown from calling finish or posting an event after the
        // activity is gone.
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * Sets the button states from order_status. Status 2 or higher shows both buttons; 2 labels
     * the confirm button "确认收货" and 3 labels it "再次购买". Status 4 hides both and shows the
     * close-reason row, which every other status hides. Status 0 turns the buttons into cancel and
     * pay. Status 1 keeps the layout's visibility.
     */
    private void initButtonStatus(OrderBean item) {
        if (item.getOrder_status() >= 2) {
            tvWuliu.setVisibility(View.VISIBLE);
            tvSureOrder.setVisibility(View.VISIBLE);
        }
        if (item.getOrder_status() == 2) {
            tvSureOrder.setText("确认收货");
        } else if (item.getOrder_status() == 3) {
            tvSureOrder.setText("再次购买");
        }

        if (item.getOrder_status() == 4) {
            tvWuliu.setVisibility(View.GONE);
            tvSureOrder.setVisibility(View.GONE);
            llClose.setVisibility(View.VISIBLE);
        } else {
            llClose.setVisibility(View.GONE);
        }
        if (item.getOrder_status() == 0) {
            tvWuliu.setVisibility(View.VISIBLE);
            tvWuliu.setText("取消订单");
            tvWuliu.setBackground(getResources().getDrawable(R.drawable.shape_creat_adress));
            tvWuliu.setTextColor(getResources().getColor(R.color.color_666666));
            tvSureOrder.setVisibility(View.VISIBLE);
            tvSureOrder.setText("立即付款");
            tvSureOrder.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            tvSureOrder.setBackground(getResources().getDrawable(R.drawable.shape_xingqiu_theme_100));
        }
    }

    /**
     * Every branch except copy and customer service dereferences orderBean, which initData's
     * success callback sets.
     */
    @OnClick({R.id.tv_copy, R.id.tv_wuliu, R.id.tv_sure_order, R.id.tv_kefu, R.id.tv_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                // The success toast appears only when the copy helper reports true, and nothing is
                // shown on failure.
                boolean isCopy = DeviceUtils.copyClipboard(tvOrderNumber.getText().toString(), mActivity);
                if (isCopy) {
                    showMessage("订单编号复制成功");
                }
                break;
            case R.id.tv_sure_order:
                int goods_type = orderBean.getGoods_order().getGoods_type();
                String type = orderBean.getGoods_order().getExtend().getType();
                // The checks run in order: unpaid goes to payment first, then the goods type
                // decides, then status 3 (buy again) and status 2 (confirm receipt). So a type 3
                // or type 4 order never reaches the status checks. Status 1 and 4 orders of other
                // types fall through without action.
                if (orderBean.getOrder_status() == 0) {//去支付
                    CommonContrl.pay(mActivity, orderBean.getId(), orderBean.getPay_type(), rxManager);
                } else if (goods_type == 4) {
                    // A recharge type containing "traffic" or "rate" opens the phone-charge home;
                    // any other type opens the member-charge payment with that type. Either way
                    // this screen closes.
                    if (type.contains("traffic") || type.contains("rate")) {
                        startNewActivity(PhoneChargeHomeActivity.class);
                    } else {
                        MemberChargePayActivity.toMemberChargePayActivity(mActivity, type);
                    }
                    finish();
                } else if (goods_type == 3) {
                    // isBuy_status gates buying again. When it is false, the server's buy_reason
                    // is shown as a toast instead, and the screen still closes.
                    if (orderBean.isBuy_status()) {
                        ProductDetailActivity.toProductDetailActivity(mActivity, orderBean.getGoods_order().getItem_id());
                    } else {
                        ToastUtils.show(orderBean.getBuy_reason());
                    }
                    finish();
                } else if (orderBean.getOrder_status() == 3) {
                    if (orderBean.isBuy_status()) {
                        ProductDetailActivity.toProductDetailActivity(mActivity, orderBean.getGoods_order().getItem_id());
                    } else {
                        ToastUtils.show(orderBean.getBuy_reason());
                    }
                    finish();

                } else if (orderBean.getOrder_status() == 2) {
                    sureOrder();
                }
                break;
            case R.id.tv_wuliu:
                // A refund in progress takes priority: tvWuliu then reads "退款详情" (set at the end
                // of initData's success callback) and opens the refund details.
                if ( orderBean.getApply_refund_status() > 0) {
                    ReFundDetailActivity.toRefundActivity(mActivity, orderId);
                    return;
                }else   if (orderBean.getOrder_status() == 0) {
                    // Unpaid orders show a confirmation dialog. Only its right button sends the
                    // cancel request, and the left button just dismisses it.
                    CommonDailog commonDailog = new CommonDailog(mActivity);
                    commonDailog.show();
                    commonDailog.setTitle("订单一旦取消，无法恢复 是否确认取消订单？");
                    commonDailog.setLeft("暂不取消");
                    commonDailog.setRight("确认取消");
                    commonDailog.setListener(new CommonDailog.CommonListener() {
                        @Override
                        public void left() {
                        }

                        @Override
                        public void right() {
                            RetrofitClient.createApi(ComcApi.class).postCancelOrder(orderBean.getId())
                                    .compose(RxHelper.<Object>handleResult()).subscribe(new BaseObserver<Object>(rxManager) {
                                @Override
                                protected void onSuccess(Object data) {
                                    ToastUtils.show("取消成功");
                                    // After a cancel, the event is posted and the countdown is
                                    // disposed so its onComplete cannot close the screen. initData
                                    // then reloads the order to show its new state.
                                    EventBus.getDefault().post(new EventBusBean.SureOrder(orderBean.getId()));
                                    if (disposable != null) {
                                        disposable.dispose();
                                        disposable = null;
                                    }
                                    initData();
                                }
                            });
                        }
                    });
                } else {
                    // Otherwise tvWuliu is the logistics button and passes the order id as a
                    // string with the express number and company.
                    LogisticActivity.toLogisticActivity(mActivity, orderId + "", false, orderBean.getExpress_no(), orderBean.getExpress_name());
                }

                break;
            case R.id.tv_kefu:
                YouZanHelper.toKefu(mActivity);
                break;

            case R.id.tv_refund:
                // An order awaiting receipt (status 2) must be confirmed on this screen before a
                // refund can be requested. Every other status goes straight to the refund form
                // with the whole orderBean.
                if (orderBean.getOrder_status() == 2 && !receiptConfirmed) {
                    ToastUtils.show("请先确认收货，再申请退款");
                } else {
                    ApplyForRefundActivity.toApplyForRefundActivity(mActivity, orderBean, false);
                }

                break;

        }
    }

    /**
     * On success, the confirm button changes to "已完成" and is disabled so it cannot be pressed
     * again. receiptConfirmed unlocks the refund button, and the event tells listeners about the
     * change. order_status in orderBean stays 2.
     */
    private void sureOrder() {
        RetrofitClient.createApi(ComcApi.class).sureOrder(orderId).compose(RxHelper.<Object>handleResult()).subscribe(new BaseObserver<Object>(rxManager) {
            @Override
            protected void onSuccess(Object data) {
                showMessage("收货成功");
                tvSureOrder.setText("已完成");
                tvSureOrder.setEnabled(false);
                receiptConfirmed = true;
                EventBus.getDefault().post(new EventBusBean.SureOrder(orderId));
            }
        });
    }


    /**
     * Chooses one of three price layouts from currency. "token" shows only the token price and
     * icon. "mix" shows the RMB price, tv_add and the token price together. Any other value shows
     * a single price whose icon depends on the currency. Every layout sets the unit price and the
     * total row in the same way.
     */
    private void setPriceUI(OrderBean item) {
        String currency = item.getCurrency();
        if (currency.equals("token")) {
            img_price.setVisibility(View.GONE);
            tv_price.setVisibility(View.GONE);
            tv_add.setVisibility(View.GONE);
            img_pass_card.setVisibility(View.VISIBLE);
            tv_pass_card.setVisibility(View.VISIBLE);
            img_price_heji.setVisibility(View.GONE);
            tv_price_heji.setVisibility(View.GONE);
            tv_add_heji.setVisibility(View.GONE);
            img_pass_card_heji.setVisibility(View.VISIBLE);
            tv_pass_card_heji.setVisibility(View.VISIBLE);
            // The token icon is loaded from its file URL into both the unit-price and total-price
            // rows, and both amounts go through ConvertUtils.subToTwo.
            GlideUtils.loadImage(img_pass_card, item.getGoods_order().getToken().getIcon().getFile_url(), mActivity, 0);
            GlideUtils.loadImage(img_pass_card_heji, item.getGoods_order().getToken().getIcon().getFile_url(), mActivity, 0);
            tv_pass_card.setText(ConvertUtils.subToTwo(item.getGoods_order().getToken_price()));
            tv_pass_card_heji.setText(ConvertUtils.subToTwo(item.getGoods_order().getToken_total_price()));

        } else if (currency.equals("mix")) {
            img_price.setVisibility(View.VISIBLE);
            tv_price.setVisibility(View.VISIBLE);
            tv_add.setVisibility(View.VISIBLE);
            img_pass_card.setVisibility(View.VISIBLE);
            tv_pass_card.setVisibility(View.VISIBLE);
            img_price_heji.setVisibility(View.VISIBLE);
            tv_price_heji.setVisibility(View.VISIBLE);
            tv_add_heji.setVisibility(View.VISIBLE);
            img_pass_card_heji.setVisibility(View.VISIBLE);
            tv_pass_card_heji.setVisibility(View.VISIBLE);
            img_price.setImageResource(R.drawable.icon_price_rmb);
            img_price_heji.setImageResource(R.drawable.icon_price_rmb);
            GlideUtils.loadImage(img_pass_card, item.getGoods_order().getToken().getIcon().getFile_url(), mActivity, 0);
            GlideUtils.loadImage(img_pass_card_heji, item.getGoods_order().getToken().getIcon().getFile_url(), mActivity, 0);
            tv_price.setText(ConvertUtils.subToTwo(item.getGoods_order().getGoods_price()));
            tv_price_heji.setText(ConvertUtils.subToTwo(item.getGoods_order().getTotal_price()));
            tv_pass_card.setText(ConvertUtils.subToTwo(item.getGoods_order().getToken_price()));
            tv_pass_card_heji.setText(ConvertUtils.subToTwo(item.getGoods_order().getToken_total_price()));
        } else {
            img_price.setVisibility(View.VISIBLE);
            tv_price.setVisibility(View.VISIBLE);
            tv_add.setVisibility(View.GONE);
            img_pass_card.setVisibility(View.GONE);
            tv_pass_card.setVisibility(View.GONE);
            img_price_heji.setVisibility(View.VISIBLE);
            tv_price_heji.setVisibility(View.VISIBLE);
            tv_add_heji.setVisibility(View.GONE);
            img_pass_card_heji.setVisibility(View.GONE);
            tv_pass_card_heji.setVisibility(View.GONE);
            tv_price.setText(ConvertUtils.subToTwo(item.getGoods_order().getGoods_price()));
            tv_price_heji.setText(ConvertUtils.subToTwo(item.getGoods_order().getTotal_price()));
            // "comc", "ore", "cny" and "eoc:cny:deduction" choose an icon. Any other currency
            // keeps whatever icon the layout already had.
            if (currency.equals("comc")) {
                img_price.setImageResource(R.drawable.icon_price_comc);
                img_price_heji.setImageResource(R.drawable.icon_price_comc);
            } else if (currency.equals("ore")) {
                img_price.setImageResource(R.drawable.icon_price_ct);
                img_price_heji.setImageResource(R.drawable.icon_price_ct);
            } else if (currency.equals("cny") || currency.equals("eoc:cny:deduction")) {
                img_price.setImageResource(R.drawable.icon_price_rmb);
                img_price_heji.setImageResource(R.drawable.icon_price_rmb);
            }

        }

    }

}
