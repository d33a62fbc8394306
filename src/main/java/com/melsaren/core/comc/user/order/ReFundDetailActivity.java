/*
 * Shows the refund progress for one order. The order id from the launch intent is sent to
 * getOrderDetail, and the returned OrderBean drives the status header, a three-step progress bar,
 * the goods summary, the refund amount rows and the action buttons. initData runs on first load
 * and again from onNewIntent, and each successful result goes through setUi, which cancels any
 * running countdown before rebuilding the views. While the refund is in status 1, a CountDownTimer
 * rewrites the remaining-time label every second until a reload or onDestroy cancels it. Button
 * clicks open ApplyForRefundActivity, show a dialog, or open customer service through
 * YouZanHelper.
 */
package com.melsaren.core.comc.user.order;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaren.core.comc.R;
import com.melsaren.core.comc.home.ApplyForRefundActivity;
import com.melsaren.core.comc.youzan.YouZanHelper;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseActivity;
import com.melsaren.core.common.bean.OrderBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.utils.ComcUtil;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.view.CommonDailog;

import java.util.List;

public class ReFundDetailActivity extends BaseActivity {
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.line_2)
    View line2;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.tv_line_1)
    TextView tvLine1;
    @BindView(R.id.tv_line_2)
    TextView tvLine2;
    @BindView(R.id.tv_line_3)
    TextView tvLine3;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_deal_status)
    TextView tvDealStatus;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.img_good)
    ImageView imgGood;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_good_detail)
    TextView tvGoodDetail;
    @BindView(R.id.tv_reason_back)
    TextView tvReasonBack;
    @BindView(R.id.tv_num_back)
    TextView tvNumBack;
    @BindView(R.id.tv_time_back)
    TextView tvTimeBack;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.tv_wuliu)
    TextView tvWuliu;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.ll_bohui)
    LinearLayout llBohui;
    @BindView(R.id.fl_back_reason)
    FrameLayout fl_back_reason;
    @BindView(R.id.tv_back_reason)
    TextView tv_back_reason;
    @BindView(R.id.tv_agin)
    TextView tv_agin;
    @BindView(R.id.tv_amount_back)
    TextView tvAmountBack;
    @BindView(R.id.tv_total_back)
    TextView tvTotalBack;
    @BindView(R.id.tv_total_back_add)
    TextView tvTotalBackAdd;
    @BindView(R.id.tv_add_back)
    TextView tvAddBack;
    @BindView(R.id.img_amount_token)
    ImageView img_amount_token;
    @BindView(R.id.img_token)
    ImageView img_token;
    @BindView(R.id.ll_refund_price)
    LinearLayout ll_refund_price;
    @BindView(R.id.tv_amount_back_2)
    TextView tvAmountBack2;
    @BindView(R.id.tv_total_back_2)
    TextView tvTotalBack2;
    @BindView(R.id.ll_button)
    LinearLayout ll_button;
    /**
     * The one timer started for status 1. setUi cancels it before building a new one, and
     * onDestroy cancels it, so a reload does not leave two timers writing to tvTime.
     */
    CountDownTimer countDownTimer;
    /**
     * The last order returned by initData. It stays null until the first request succeeds, which
     * is why the logistics click checks it before passing it on.
     */
    OrderBean orderBean;

    /**
     * Puts the id under the "orderId" extra, the same key initData reads back with a default of 0.
     */
    public static void toRefundActivity(Context context, int orderId) {
        Intent intent = new Intent(context, ReFundDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_refund_detail;
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("退款详情");
    }

    /**
     * setIntent must come before initData because initData reads orderId from getIntent(); without
     * it, a reused instance would reload the previous order.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initData();
    }

    @Override
    public void initData() {
        // A missing extra yields 0, and that value is still sent to getOrderDetail.
        orderId = getIntent().getIntExtra("orderId", 0);
        // Only the success path is handled in this class, so setUi runs only when handleResult
        // lets a result through; the observer is registered with rxManager.
        RetrofitClient.createApi(ComcApi.class)
                .getOrderDetail(orderId)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<OrderBean>(rxManager) {
                    @Override
                    protected void onSuccess(OrderBean data) {
                        orderBean = data;
                        setUi(data);

                    }
                });
    }

    /**
     * Holds the id from the most recent intent; it is declared here but first written in initData.
     */
    int orderId;

    /**
     * Branches on apply_refund_status 1 to 4; any other value skips every branch but still fills
     * the tips, buttons, prices and goods rows. Only ll_refund_price and tvTime are reset before
     * the branch, so other visibility changes from an earlier call stay in place on a reload.
     */
    private void setUi(OrderBean data) {
        /**刷新还啥时间*/
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // 1:商家未处理 2:商家驳回 3:申请取消 4:退款成功
        int refund_status = data.getApply_refund_status();

        // The refund total block is hidden by default and shown again only by status 4.
        ll_refund_price.setVisibility(View.GONE);
        tvTime.setVisibility(View.VISIBLE);

        if (refund_status == 1) {
            tvStatus.setText("请等待商家处理");
            tvTime.setText("感谢您的耐心等待");
            tvDealStatus.setText("您已成功发起退款申请，请耐心等待商家处理");
            fl_back_reason.setVisibility(View.GONE);
            llStatus.setVisibility(View.VISIBLE);
            tvTips.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
            /**倒计时*/

            long time = data.getAuto_refund_date();
            // auto_refund_date is read as seconds, since the timer multiplies it by 1000. For
            // example, 90061 seconds is shown as 1天1时1分.
            setTime(time);
            // Counts down in one-second steps, and each tick turns the remaining milliseconds back
            // into whole seconds, truncating. If time is 0 or less, CountDownTimer.start calls
            // onFinish at once and the label keeps the text set just above.
            countDownTimer = new CountDownTimer(time * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    setTime(millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    // No reload happens when the count ends; the label keeps whatever the last
                    // tick wrote.
                    cancel();
                }
            };
            countDownTimer.start();
            //进度图标选中
            img1.setImageResource(R.drawable.icon_refund_select_pre);
            img2.setImageResource(R.drawable.icon_process_no);
            img3.setImageResource(R.drawable.icon_process_no);
            //TEXT色彩
            line2.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
            tvLine1.setTextColor(getResources().getColor(R.color.color_333333));
            tvLine2.setTextColor(getResources().getColor(R.color.color_999999));
            tvLine3.setTextColor(getResources().getColor(R.color.color_999999));
        } else if (refund_status == 2) {
            tvStatus.setText("商家驳回申请！");
            tvDealStatus.setText("商家已驳回退款申请，请调整或协商处理，到时将自动关闭申请");
            tvTime.setVisibility(View.GONE);
            llStatus.setVisibility(View.GONE);

            // The merchant's rejection reason goes into tv_back_reason; this branch does not
            // change the visibility of fl_back_reason.
            tv_back_reason.setText(data.getReject_refund_reason());
        } else if (refund_status == 3) {
            tvStatus.setText("退款申请已取消");
            tvTime.setVisibility(View.GONE);
            tvDealStatus.setText("您已撤销申请，如有需要可在【我的订单】中重新提交申请！");

            // A cancelled request relabels the middle step and hides the third step, so the bar
            // reads as two steps, both selected.
            tvLine2.setText("申请撤销");

            tvLine2.setTextColor(getResources().getColor(R.color.color_333333));
            tvLine1.setTextColor(getResources().getColor(R.color.color_333333));
            tvLine3.setVisibility(View.INVISIBLE);
            img3.setVisibility(View.INVISIBLE);

            // 进度图标选中
            img1.setImageResource(R.drawable.icon_refund_select_pre);
            img2.setImageResource(R.drawable.icon_refund_select_pre);
        } else if (refund_status == 4) {
            tvStatus.setText("退款成功！");
            tvDealStatus.setText("退款总金额");
            tvTime.setVisibility(View.GONE);
            tvTips.setVisibility(View.GONE);
            fl_back_reason.setVisibility(View.GONE);
            ll_button.setVisibility(View.GONE);
            // A finished refund swaps the countdown, tips and buttons for the refund total block.
            ll_refund_price.setVisibility(View.VISIBLE);


        }
        // Set for every status, including status 4, where tvTips has just been hidden.
        tvTips.setText(data.getRefund_desc());


        setButtonShow(refund_status);
        /**退款金额*/
        setPriceUI(data);
        // These chains read apply_refund_reason and goods_order without null checks. A missing
        // object throws NullPointerException and stops the rest of setUi.
        tvReasonBack.setText(data.getApply_refund_reason().getReason());
        tvTimeBack.setText(data.getApply_refund_time());
        // The quantity is shown with an "x" prefix, for example "x3".
        tvNumBack.setText("x" + data.getGoods_order().getNum());
        List<OrderBean.GoodsOrderBean.SpecsPropertiesBean> specs = data.getGoods_order().getSpecs_properties();
        int goods_type = data.getGoods_order().getGoods_type();
        // Type 4 takes its icon from extend.getType() through ComcUtil and its detail text from
        // the card name. Every other type loads goods_image with Glide.
        if (goods_type == 4) {
            OrderBean.ExtendCharge extend = data.getGoods_order().getExtend();
            imgGood.setImageResource(ComcUtil.getIconDrawable(extend.getType()));
            tvGoodDetail.setText(extend.getCardname());
        } else {
            GlideUtils.loadImage(imgGood, data.getGoods_order().getGoods_image(), mActivity, 0);
        }


        // Spec text is built only for types other than 3, 4 and 5. Type 4 keeps the card name set
        // above, and types 3 and 5 keep whatever tvGoodDetail already held. For example, specs
        // (Color, Red) and (Size, L) give "Color: Red   Size: L   ", with three trailing spaces.
        if (goods_type != 3
                && goods_type != 4
                && goods_type != 5) {
            if (EmptyUtils.isNotEmpty(specs)) {
                StringBuilder string = new StringBuilder();
                for (OrderBean.GoodsOrderBean.SpecsPropertiesBean b : specs) {
                    string.append(b.getS_name()).append(": ").append(b.getP_name()).append("   ");
                }
                tvGoodDetail.setText(string);
            } else {
                tvGoodDetail.setText("");
            }
        }


        tvGoodName.setText(data.getGoods_order().getGoods_name());
    }

    /**
     * Splits the seconds left into days, hours and minutes, and drops the leftover seconds. For
     * example, 3599 becomes 0天0时59分, and 86399 becomes 0天23时59分.
     */
    private void setTime(long time) {
        long d = time / (3600 * 24);
        long h = time % (3600 * 24) / 3600;
        long m = time % 3600 / 60;
        tvTime.setText("还剩" + d + "天" + h + "时" + m
                + "分");
    }

    /**
     * Status 2 offers reapply and customer service but hides revoke and logistics. Every other
     * status shows customer service, revoke and logistics and hides reapply. For status 4, setUi
     * also hides ll_button, so nothing from here is visible then.
     */
    private void setButtonShow(int refund_status) {
        if (refund_status == 2) {
            tv_agin.setVisibility(View.VISIBLE);
            tvKefu.setVisibility(View.VISIBLE);
            tvBack.setVisibility(View.GONE);
            tvWuliu.setVisibility(View.GONE);
        } else {
            tv_agin.setVisibility(View.GONE);
            tvKefu.setVisibility(View.VISIBLE);
            tvBack.setVisibility(View.VISIBLE);
            tvWuliu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reapply and logistics both open ApplyForRefundActivity with the loaded order, passing false
     * and true respectively as the last argument.
     */
    @OnClick({R.id.tv_agin, R.id.tv_back, R.id.tv_wuliu, R.id.tv_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agin:
                ApplyForRefundActivity.toApplyForRefundActivity(mActivity, orderBean, false);
                break;
            case R.id.tv_back:
                // The dialog is shown first and then given its title and button texts. The left
                // handler does nothing of its own, and the right handler opens customer service.
                CommonDailog dialog = new CommonDailog(mActivity);
                dialog.show();
                dialog.setTitle("商品已寄出，无法撤销啦~");
                dialog.setLeft("我知道了");
                dialog.setRight("联系客服");
                dialog.setListener(new CommonDailog.CommonListener() {
                    @Override
                    public void left() {

                    }

                    @Override
                    public void right() {
                        YouZanHelper.toKefu((mActivity));
                    }
                });


                break;
            case R.id.tv_wuliu:
                if (orderBean == null) return;
                ApplyForRefundActivity.toApplyForRefundActivity(mActivity, orderBean, true);
                break;
            case R.id.tv_kefu:
                YouZanHelper.toKefu((mActivity));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops pending ticks from writing to tvTime after the activity is
        // destroyed.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Chooses the amount layout from the currency string. "token" shows only token amounts; "mix"
     * shows total_price in yuan beside token_price; "eoc:cny:deduction" shows the yuan total
     * beside token_total_price formatted with removeAllZero instead of subToTwo; any other value
     * shows total_price alone with a currency icon.
     */
    private void setPriceUI(OrderBean item) {
        String currency = item.getCurrency();
        // The yuan rows and their plus signs are hidden, so only the token icon and the
        // token_price amounts remain.
        if (currency.equals("token")) {
            tvAmountBack.setVisibility(View.GONE);
            tvTotalBack.setVisibility(View.GONE);
            tvTotalBackAdd.setVisibility(View.GONE);
            tvAddBack.setVisibility(View.GONE);
            // The same icon URL feeds both images. The chain expects goods_order.token and its
            // icon to be present for token-based currencies.
            GlideUtils.loadImage(img_token, item.getGoods_order().getToken().getIcon().getFile_url(), mActivity, 0);
            GlideUtils.loadImage(img_amount_token, item.getGoods_order().getToken().getIcon().getFile_url(), mActivity, 0);
            tvTotalBack2.setText(ConvertUtils.subToTwo(item.getGoods_order().getToken_price()));
            tvAmountBack2.setText(ConvertUtils.subToTwo(item.getGoods_order().getToken_price()));

        } else if (currency.equals("mix")) {
            GlideUtils.loadImage(img_token, item.getGoods_order().getToken().getIcon().getFile_url(), mActivity, 0);
            GlideUtils.loadImage(img_amount_token, item.getGoods_order().getToken().getIcon().getFile_url(), mActivity, 0);
            tvAmountBack.setText("￥" + ConvertUtils.subToTwo(item.getGoods_order().getTotal_price()));
            tvTotalBack.setText("￥" + ConvertUtils.subToTwo(item.getGoods_order().getTotal_price()));
            tvAmountBack2.setText(ConvertUtils.subToTwo(item.getGoods_order().getToken_price()));
            tvTotalBack2.setText(ConvertUtils.subToTwo(item.getGoods_order().getToken_price()));
        } else if (currency.equals("eoc:cny:deduction")) {
            GlideUtils.loadImage(img_token, item.getGoods_order().getToken().getIcon().getFile_url(), mActivity, 0);
            GlideUtils.loadImage(img_amount_token, item.getGoods_order().getToken().getIcon().getFile_url(), mActivity, 0);
            tvAmountBack.setText("￥" + ConvertUtils.subToTwo(item.getGoods_order().getTotal_price()));
            tvTotalBack.setText("￥" + ConvertUtils.subToTwo(item.getGoods_order().getTotal_price()));
            tvAmountBack2.setText(ConvertUtils.removeAllZero(item.getGoods_order().getToken_total_price()));
            tvTotalBack2.setText(ConvertUtils.removeAllZero(item.getGoods_order().getToken_total_price()));

        } else {
            tvAmountBack.setVisibility(View.GONE);
            tvTotalBack.setVisibility(View.GONE);
            tvTotalBackAdd.setVisibility(View.GONE);
            tvAddBack.setVisibility(View.GONE);
            tvAmountBack2.setText(ConvertUtils.subToTwo(item.getGoods_order().getTotal_price()));
            tvTotalBack2.setText(ConvertUtils.subToTwo(item.getGoods_order().getTotal_price()));
            // Plain currencies use fixed drawables instead of a loaded icon. A currency string
            // matching none of these keeps the icons the images already had.
            if (currency.equals("comc")) {
                img_token.setImageResource(R.drawable.icon_price_comc);
                img_amount_token.setImageResource(R.drawable.icon_price_comc);
            } else if (currency.equals("ore")) {
                img_token.setImageResource(R.drawable.icon_price_ct);
                img_amount_token.setImageResource(R.drawable.icon_price_ct);
            } else if (currency.equals("cny")) {
                img_token.setImageResource(R.drawable.icon_price_rmb);
                img_amount_token.setImageResource(R.drawable.icon_price_rmb);
            } else if (currency.equals("eoc:cny:deduction")) {
                img_token.setImageResource(R.drawable.icon_price_rmb);
                img_amount_token.setImageResource(R.drawable.icon_price_rmb);
                tvAmountBack2.setText(ConvertUtils.subToTwo(item.getGoods_order().getTotal_price()));
                tvTotalBack2.setText(ConvertUtils.subToTwo(item.getGoods_order().getTotal_price()));
                tvAmountBack2.append("," + ConvertUtils.removeAllZero(orderBean.getGoods_order().getToken_total_price()) + "个EOC");
                tvTotalBack2.append("," + ConvertUtils.removeAllZero(orderBean.getGoods_order().getToken_total_price()) + "个EOC");
            }
        }
    }
}
