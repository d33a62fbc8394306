/*
 * Shows the detail screen for one maker order. It reads the order id from its launch Intent,
 * fetches the order once through ComcApi, and fills the status image, consignee block, gift image
 * and name, price lines, timestamps and two action buttons from the returned OrderBean. The loaded
 * bean is kept in a field because the logistics action reads its express data later. The text
 * written into the left action button during loading is also what the click handler matches on to
 * choose between customer service, logistics and a package dialog. Confirming receipt sends a
 * second request and, on success, locks the button and posts an EventBus event carrying the order
 * id.
 */
package com.melsaren.core.comc.user.order;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaren.core.comc.R;
import com.melsaren.core.comc.youzan.YouZanHelper;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.OrderBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.DeviceUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.view.MemberPackageDialog;

import org.greenrobot.eventbus.EventBus;

public class MakerDetailActivity extends BaseActivity {
    /**
     * Every BindView field is filled by MakerDetailActivity_ViewBinding from the id given and set
     * back to null when it unbinds, so these views are only usable between those two points.
     */
    @BindView(R.id.img_order_status)
    ImageView imgOrderStatus;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.img_top)
    FrameLayout imgTop;
    @BindView(R.id.tv_acount_name)
    TextView tvAcountName;
    @BindView(R.id.tv_acount_number)
    TextView tvAcountNumber;
    @BindView(R.id.ll_rush_charge)
    LinearLayout llRushCharge;
    @BindView(R.id.rv_card)
    RecyclerView rvCard;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.img_good)
    ImageView imgGood;
    @BindView(R.id.img_charge)
    ImageView imgCharge;
    @BindView(R.id.fl_image)
    FrameLayout flImage;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_sku)
    TextView tvSku;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_pass_card)
    TextView tvPassCard;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_all_count)
    TextView tvAllCount;
    @BindView(R.id.img_price_heji)
    ImageView imgPriceHeji;
    @BindView(R.id.tv_price_heji)
    TextView tvPriceHeji;
    @BindView(R.id.tv_add_heji)
    TextView tvAddHeji;
    @BindView(R.id.img_pass_card_heji)
    ImageView imgPassCardHeji;
    @BindView(R.id.tv_pass_card_heji)
    TextView tvPassCardHeji;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_order_creat_time)
    TextView tvOrderCreatTime;
    @BindView(R.id.tv_order_pay_time)
    TextView tvOrderPayTime;
    @BindView(R.id.ll_fukuan_time)
    LinearLayout llFukuanTime;
    @BindView(R.id.tv_fahuo_time)
    TextView tvFahuoTime;
    @BindView(R.id.ll_fahuo_time)
    LinearLayout llFahuoTime;
    @BindView(R.id.tv_close_reason)
    TextView tvCloseReason;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_wuliu)
    TextView tvWuliu;
    @BindView(R.id.tv_sure_order)
    TextView tvSureOrder;
    @BindView(R.id.fl_deal)
    LinearLayout flDeal;
    @BindView(R.id.scroll_view)
    HorizontalScrollView scrollView;
    /**
     * Id of the order shown, read from the "orderId" extra in initData and reused by the confirm
     * request and the package dialog; it is 0 when the extra is absent.
     */
    int orderId;
    /**
     * Last order returned by the detail request; it stays null until onSuccess runs, and the
     * logistics branch of onViewClicked reads its id and express fields.
     */
    private OrderBean orderBean;
    /**
     * The extra key "orderId" written here must match the key read in initData, or the screen
     * loads order 0.
     */
    public static void toMakerDetailActivity(Context context, int id) {

        Intent intent = new Intent(context, MakerDetailActivity.class);
        intent.putExtra("orderId", id);
        context.startActivity(intent);

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_maker_detail;
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("订单详情");
    }

    @Override
    public void initData() {

        // A missing extra yields the default 0, which is then sent to getMakerOrders unchanged.
        orderId = getIntent().getIntExtra("orderId", 0);
        // The request goes through RxHelper.handleResult before subscribing, and the observer is
        // handed rxManager from BaseActivity.
        RetrofitClient.createApi(ComcApi.class)
                .getMakerOrders(orderId)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<OrderBean>(rxManager) {
                    @Override
                    protected void onSuccess(OrderBean item) {
                        // The bean is stored before any view work so the click handler can use the
                        // same order later.
                        orderBean=item;
                        // Status only picks the header image here; a status outside 0 to 3 leaves
                        // the layout's default image in place.
                        if(item.getOrder_status()==0){
                            //已关闭
                            imgOrderStatus.setImageResource(R.drawable.order_close);

                        }else if(item.getOrder_status()==1){
                            //待发货
                            imgOrderStatus.setImageResource(R.drawable.order_unshipped);

                        }else if(item.getOrder_status()==2){
                            //待收货
                            imgOrderStatus.setImageResource(R.drawable.order_shipped);

                        }else if(item.getOrder_status()==3){
                            //	已完成
                            imgOrderStatus.setImageResource(R.drawable.order_finish);

                        }
                        // The gift nested in the member log drives both the address block and the
                        // goods line, and its type decides whether delivery details are shown.
                        OrderBean.TbkMemberLog.GiftBean gift = item.getTbk_member_log().getGift();
                        //类型 1实物 2虚拟
                        if(gift.getType()==1){
                            rlAddress.setVisibility(View.VISIBLE);
                            tvName.setText(item.getConsignee().getName());
                            tvPhone.setText(item.getConsignee().getPhone());
                            // Area and detail are joined with no separator, so area "A" and detail
                            // "B 12" give "地址: AB 12".
                            tvAddress.setText("地址: "+item.getConsignee().getArea()+item.getConsignee().getDetail());

                        }else if(gift.getType()==2){
                            rlAddress.setVisibility(View.GONE);

                        }
                        //商品图片
                        GlideUtils.loadImage(imgGood,gift.getCover(),mActivity,0);
                        //商品标题
                        tvGoodName.setText(gift.getName());
                        //商品价格
                        if (Double.parseDouble(item.getToken_pay_price()) == 0) {
                            // This branch runs when token_pay_price parses to zero, so both "0"
                            // and "0.00" count as no token part, and only the cash price is shown.
                            tvPassCard.setVisibility(View.GONE);
                            tvPrice.setText("￥" + ConvertUtils.subToTwo(item.getPay_price()));
                        } else {
                            // For a mixed payment the cash price gets a trailing "+", and the
                            // token label shows the gift's eduction_type followed by the token
                            // amount. For example, pay "10" and token "5" show "￥", the subToTwo
                            // form of 10 and "+", then the type and the subToTwo form of 5.
                            tvPassCard.setVisibility(View.VISIBLE);
                            tvPrice.setText("￥" + ConvertUtils.subToTwo(item.getPay_price()) + "+");
                            tvPassCard.setText(gift.getEduction_type() + " " + ConvertUtils.subToTwo(item.getToken_pay_price()));
                        }

                        // The total line uses the gift's own price rather than pay_price, turned
                        // into a string before formatting.
                        tvPriceHeji.setText(ConvertUtils.subToTwo("" + gift.getPrice()));
                        //订单号
                        tvOrderNumber.setText(item.getOrder_no());
                        //创建时间
                        tvOrderCreatTime.setText(item.getCreated_at());
                        //支付时间
                        String pay_time = item.getPay_time();
                        // An empty pay time hides the whole pay-time row instead of showing a
                        // blank value; the delivery row below follows the same rule.
                        if (EmptyUtils.isEmpty(pay_time)) {
                            llFukuanTime.setVisibility(View.GONE);
                        } else {
                            tvOrderPayTime.setText(pay_time);
                        }
                        //发货时间
                        String delivery_time = item.getDelivery_time();
                        if (EmptyUtils.isEmpty(delivery_time)) {
                            llFahuoTime.setVisibility(View.GONE);
                        } else {
                            tvFahuoTime.setText(delivery_time);

                        }
                        //状态  0：已关闭，1：待发货，2：待收货，3：已完成
                        if (item.getOrder_status() == 1) {
                            //待发货
                            tvKefu.setVisibility(View.VISIBLE);
                            // An order awaiting shipment offers only the left button, labelled for
                            // customer service; that label text is the key onViewClicked matches.
                            tvSureOrder.setVisibility(View.GONE);
                            tvKefu.setText("联系客服");
                            tvOrderStatus.setText("待发货");

                        } else if (item.getOrder_status() == 2) {
                            //待收货
                            tvKefu.setVisibility(View.VISIBLE);
                            // An order awaiting receipt shows both buttons. The left label depends
                            // on gift type: physical goods lead to logistics and virtual goods to
                            // the package view.
                            tvSureOrder.setVisibility(View.VISIBLE);
                            //类型 1实物 2虚拟
                            if(gift.getType()==1){
                                tvKefu.setText("查看物流");
                            }else if(gift.getType()==2){
                                tvKefu.setText("点击查看");
                            }
                            tvSureOrder.setText("确认收货");
                            tvOrderStatus.setText("待收货");

                        } else if (item.getOrder_status() == 3) {
                            //已完成
                            tvKefu.setVisibility(View.VISIBLE);
                            // A completed order keeps the left button with the same type-based
                            // label but hides the confirm button.
                            tvSureOrder.setVisibility(View.GONE);
                            //类型 1实物 2虚拟
                            if(gift.getType()==1){
                                tvKefu.setText("查看物流");
                            }else if(gift.getType()==2){
                                tvKefu.setText("点击查看");
                            }
                            tvOrderStatus.setText("已完成");

                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // Failure handling is left to BaseObserver, and no view is changed here.
                        super.onFailure(message, code);
                    }
                });

    }

    /**
     * One handler serves the three clickable views, each wired through the binding class with a
     * debounced listener.
     */
    @OnClick({R.id.tv_copy, R.id.tv_kefu, R.id.tv_sure_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                // This copies whatever text the order-number view holds at the moment of the
                // click; a toast is shown only when copyClipboard returns true.
                boolean b = DeviceUtils.copyClipboard(tvOrderNumber.getText().toString(), mActivity);
                if (b) {
                    showMessage("订单编号复制成功");
                }
                break;
            case R.id.tv_kefu:
                // The action is chosen by comparing the button's current label with the exact
                // strings set in onSuccess. If a label is changed in one place but not the other,
                // the click matches no branch and does nothing.
                if(tvKefu.getText().equals("联系客服")){
                    YouZanHelper.toKefu(mActivity);
                }else if(tvKefu.getText().equals("查看物流")){
                    // The order id is passed as a string, together with the express number and
                    // company from the stored bean, so this branch relies on onSuccess having set
                    // orderBean.
                    GiftLogisticActivity.startGiftLogisticActivity(mActivity,""+orderBean.getId(),orderBean.getExpress_no(),orderBean.getExpress_name());

                }else if(tvKefu.getText().equals("点击查看")){
                    //弹框
                    MemberPackageDialog memberPackageDialog = new MemberPackageDialog(mActivity, rxManager,""+orderId);
                    // The dialog receives rxManager and the id read from the Intent, not the one
                    // from orderBean.
                    memberPackageDialog.show();
                }

                break;
            case R.id.tv_sure_order:
                sureOrder();
                break;

        }
    }

    /**
     * 确认收货
     */
    private void sureOrder() {
        // Sends the confirm request for orderId. Only success is handled here, since no onFailure
        // override is given.
        RetrofitClient.createApi(ComcApi.class)
                .makerSureOrder(orderId)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object data) {
                        showMessage("收货成功");
                        // After success the button is relabelled and disabled so this screen
                        // cannot send a second confirm. The status text and the left button stay
                        // as they were.
                        tvSureOrder.setText("已完成");
                        tvSureOrder.setEnabled(false);
                        // Posts a SureOrder event carrying the id so any EventBus subscriber for
                        // that type can react to the receipt.
                        EventBus.getDefault().post(new EventBusBean.SureOrder(orderId));

                    }
                });

    }
}
