/*
 * Binds one order row per OrderBean in a list: the order number, status text and colour, goods
 * name, spec text, prices, and which action buttons show. The buttons are chosen from the refund
 * status, the goods type and the order status. Clicks on the row and its buttons open detail,
 * refund, logistics, product or recharge screens, or send delete, confirm-receipt and cancel
 * requests whose subscriptions are handed to the shared RxManager. A successful delete removes the
 * row and a confirmed receipt rebinds it, and each posts an EventBus event; a successful cancel
 * only posts an event. Rows are recycled, so convert first resets several views to defaults before
 * branching.
 */
package com.melsaren.core.comc.user.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.home.ApplyForRefundActivity;
import com.melsaren.core.comc.product.ProductDetailActivity;
import com.melsaren.core.comc.product.phonecharge.MemberChargePayActivity;
import com.melsaren.core.comc.product.phonecharge.PhoneChargeHomeActivity;
import com.melsaren.core.comc.user.acount.CommonContrl;
import com.melsaren.core.comc.youzan.YouZanHelper;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.OrderBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.net.RxManager;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.ComcUtil;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.utils.ToastUtils;
import com.melsaren.core.common.view.CommonDailog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Row layout and behaviour for the order list; each bind installs fresh click listeners that
 * capture that bind's OrderBean.
 */
public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    /**
     * Given to every BaseObserver created here, so the delete, confirm and cancel requests are
     * registered with this manager.
     */
    RxManager rxManager;
    /**
     * Used only for CommonContrl.pay; every other screen is started from mContext.
     */
    Activity activity;

    /**
     * The layout passed in must contain every view id that convert and setPriceUI look up.
     */
    public OrderAdapter(int layoutResId, RxManager rxManager, Activity activity) {
        super(layoutResId);
        this.rxManager = rxManager;
        this.activity = activity;
    }

    /**
     * Called for each bind. It sets the common texts, resets the views a recycled row may have
     * changed, and picks one of two button layouts: refund rows, or normal rows split by goods
     * type (3 and 4 versus all others) and then by order status. It then wires the click
     * listeners.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final OrderBean item) {
        helper.setText(R.id.tv_order_number, "订单编号:" + item.getOrder_no());
        helper.setText(R.id.tv_order_status, item.getOrderStatusName());

        TextView tv_order_status = helper.getView(R.id.tv_order_status);
        TextView tv_refund = helper.getView(R.id.tv_refund);

        // Default status colour: below 3 uses color_7052F3, exactly 4 uses color_f0250f, and any
        // other value of 3 or more uses color_333333; for example status 5 is grey. Refund rows
        // override both text and colour later in setBackTextUI.
        if (item.getOrder_status() >= 3) {
            if (item.getOrder_status() == 4) {
                tv_order_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_f0250f));

            } else {
                tv_order_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }
        } else {
            tv_order_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_7052F3));
        }
        helper.setText(R.id.tv_good_name, item.getGoods_order().getGoods_name());


        List<OrderBean.GoodsOrderBean.SpecsPropertiesBean> specs = item.getGoods_order().getSpecs_properties();
        if (EmptyUtils.isNotEmpty(specs)) {
            // Each spec adds "name: value" plus three spaces, so two specs give "Color: Red
            // Size: L   " with trailing spaces kept.
            String sku = "";
            for (OrderBean.GoodsOrderBean.SpecsPropertiesBean spec : specs) {
                sku = sku + spec.getS_name() + ": " + spec.getP_name() + "   ";
            }
            helper.setText(R.id.tv_sku, sku);
        } else {
            // Clearing the text matters because a recycled row could otherwise still show the
            // previous order's specs.
            helper.setText(R.id.tv_sku, "");
        }
        //初始化应付款
        setPriceUI(helper, item);


        // The same quantity feeds both the "x" badge and the total line below.
        helper.setText(R.id.tv_num, "x" + item.getGoods_order().getNum());

        helper.setText(R.id.tv_all_count, "共" + item.getGoods_order().getNum() + "件商品 合计:  ");

        ImageView img_good = helper.getView(R.id.img_good);
        ImageView img_charge = helper.getView(R.id.img_charge);
        ImageView img_delete = helper.getView(R.id.img_delete);
        TextView tv_kefu = helper.getView(R.id.tv_kefu);
        // Defaults for the recycled row: customer service is shown, delete follows the status (3
        // or more shows it), the close panel is hidden, and the goods photo is shown instead of
        // the charge icon. The branches below only change what differs from these.
        tv_kefu.setVisibility(View.VISIBLE);
        img_delete.setVisibility(item.getOrder_status() >= 3 ? View.VISIBLE : View.GONE);
        TextView tv_deal = helper.getView(R.id.tv_deal);
        TextView tv_deal2 = helper.getView(R.id.tv_deal2);
        // The label from getDealName is the fallback; several branches replace it with fixed text.
        tv_deal.setText(item.getDealName());

        LinearLayout ll_close = helper.getView(R.id.ll_close);
        TextView tv_close_reason = helper.getView(R.id.tv_close_reason);

        ll_close.setVisibility(View.GONE);

        // The reason is always filled in but is only seen when ll_close is made visible, which
        // happens only for status 4 in the branch for other goods types.
        tv_close_reason.setText(item.getReason());

        int goods_type = item.getGoods_order().getGoods_type();

        img_good.setVisibility(View.VISIBLE);
        img_charge.setVisibility(View.GONE);

        //退货退款
        if (item.getApply_refund_status() > 0) {
            // Refund rows show a single "view details" button and hide the after-sale button.
            // img_delete is not touched here, so it keeps the status-based value set above.
            tv_kefu.setVisibility(View.VISIBLE);
            tv_deal.setVisibility(View.VISIBLE);
            tv_refund.setVisibility(View.GONE);

            tv_deal.setBackgroundResource(R.drawable.shape_connet_kefu);
            tv_deal.setTextColor(mContext.getResources().getColor(R.color.color_7052f3));
            tv_deal.setText("查看详情");
            tv_deal2.setVisibility(View.GONE);

            // Replaces the status text and colour chosen earlier with the refund state.
            setBackTextUI(helper, item, tv_order_status);
            // Goods type 4 shows a local icon picked by ComcUtil from the extend type instead of
            // loading a remote image; this choice is repeated in each branch below.
            if (goods_type == 4) {
                img_good.setVisibility(View.GONE);
                img_charge.setVisibility(View.VISIBLE);
                img_charge.setImageResource(ComcUtil.getIconDrawable(item.getGoods_order().getExtend().getType()));
            } else {
                img_good.setVisibility(View.VISIBLE);
                img_charge.setVisibility(View.GONE);
                GlideUtils.loadImage(img_good, item.getGoods_order().getGoods_image(), mContext, 0);
            }

        } else {
            // Types 3 and 4 start with both buttons hidden. Status 0 shows both, to cancel and to
            // pay.
            if (goods_type == 4 || goods_type == 3) {
                tv_deal.setVisibility(View.GONE);
                tv_deal2.setVisibility(View.GONE);

                if (item.getOrder_status() == 0) {
                    tv_deal.setVisibility(View.VISIBLE);
                    tv_deal2.setVisibility(View.VISIBLE);
                    tv_deal.setText("取消订单");
                    tv_deal2.setText("立即付款");
                    tv_deal2.setBackgroundResource(R.drawable.shape_xingqiu_theme_100);
                    tv_deal2.setTextColor(Color.parseColor("#FFFFFF"));
                    // Unpaid type 4 rows show the type icon, and unpaid type 3 rows load the goods
                    // image.
                    if (goods_type == 4) {
                        img_good.setVisibility(View.GONE);
                        img_charge.setVisibility(View.VISIBLE);
                        img_charge.setImageResource(ComcUtil.getIconDrawable(item.getGoods_order().getExtend().getType()));
                    } else {
                        GlideUtils.loadImage(img_good, item.getGoods_order().getGoods_image(), mContext, 0);
                    }
                } else {
                    if (goods_type == 4) {
                        img_good.setVisibility(View.GONE);
                        img_charge.setVisibility(View.VISIBLE);
                        img_charge.setImageResource(ComcUtil.getIconDrawable(item.getGoods_order().getExtend().getType()));
                        // For a paid type 4 order, game_state 0 hides both the action button and
                        // delete. Any other value offers "buy again" and shows delete, overriding
                        // the status-based delete visibility.
                        if (item.getGoods_order().getExtend().getGame_state() == 0) {
                            tv_deal.setVisibility(View.GONE);
                            img_delete.setVisibility(View.GONE);
                        } else {
                            tv_deal.setVisibility(View.VISIBLE);
                            img_delete.setVisibility(View.VISIBLE);
                            tv_deal.setText("再次购买");

                        }

                    } else {
                        // Type 3 past status 0 always offers "buy again"; tv_deal2 stays hidden,
                        // and delete keeps its status-based value.
                        tv_deal.setVisibility(View.VISIBLE);
                        GlideUtils.loadImage(img_good, item.getGoods_order().getGoods_image(), mContext, 0);
                        tv_deal.setText("再次购买");
                    }

                }

            } else {
                // Other goods types start with both buttons visible and narrow them by status
                // below.
                GlideUtils.loadImage(img_good, item.getGoods_order().getGoods_image(), mContext, 0);
                tv_deal.setVisibility(View.VISIBLE);
                tv_deal2.setVisibility(View.VISIBLE);
                // Finished statuses (3 and above) get the grey outline style and show delete.
                // Status 4 hides the action button and shows the close reason instead.
                if (item.getOrder_status() >= 3) {
                    tv_deal.setBackgroundResource(R.drawable.shape_creat_adress);
                    tv_deal.setTextColor(Color.parseColor("#545252"));
                    img_delete.setVisibility(View.VISIBLE);
                    if (item.getOrder_status() == 4) {
                        tv_deal.setVisibility(View.GONE);
                        ll_close.setVisibility(View.VISIBLE);
                    } else {
                        tv_deal.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Status 1 has no action button. Status 2 keeps the getDealName label on
                    // tv_deal and turns tv_deal2 into confirm receipt. Status 0 hides customer
                    // service and shows cancel and pay.
                    if (item.getOrder_status() == 1) {
                        tv_deal.setVisibility(View.GONE);
                    } else {
                        tv_deal.setVisibility(View.VISIBLE);
                        if (item.getOrder_status() == 2) {
                            tv_deal.setBackgroundResource(R.drawable.shape_connet_kefu);
                            tv_deal.setTextColor(Color.parseColor("#7052F3"));
                            tv_deal2.setText("确认收货");
                            tv_deal2.setBackgroundResource(R.drawable.shape_connet_kefu);
                            tv_deal2.setTextColor(Color.parseColor("#7052F3"));
                        } else if (item.getOrder_status() == 0) {
                            tv_kefu.setVisibility(View.GONE);
                            tv_deal.setText("取消订单");
                            tv_deal2.setText("立即付款");
                            tv_deal2.setBackgroundResource(R.drawable.shape_xingqiu_theme_100);
                            tv_deal2.setTextColor(Color.parseColor("#FFFFFF"));
                        }
                    }
                    // Delete is never offered below status 3 for these goods types.
                    img_delete.setVisibility(View.GONE);
                }
                // The second button exists only for status 2 (confirm receipt) and 0 (pay). For
                // example, status 1 ends with both action buttons hidden.
                if (item.getOrder_status() == 2 || item.getOrder_status() == 0) {
                    tv_deal2.setVisibility(View.VISIBLE);
                } else {
                    tv_deal2.setVisibility(View.GONE);
                }
            }

            // In the non-refund branch, for every goods type, the after-sale button shows only
            // when allow_refund is exactly 1.
            if (item.getAllow_refund() == 1) {
                tv_refund.setVisibility(View.VISIBLE);
            } else {
                tv_refund.setVisibility(View.GONE);
            }

        }


        // A new listener is set on every bind, so it always acts on the item of the latest bind
        // for this row.
        img_delete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //确认删除
                final CommonDailog dialog = new CommonDailog(mContext);

                dialog.show();
                dialog.setTitle("确认删除订单?");

                dialog.setLeft("取消");
                dialog.setRight("确定");
                dialog.setListener(new CommonDailog.CommonListener() {
                    @Override
                    public void left() {
                    }

                    @Override
                    public void right() {
                        // The delete request is sent only after the dialog's right button is
                        // pressed; left simply dismisses without a call.
                        RetrofitClient.createApi(ComcApi.class).deleteOrder(item.getId())
                                .compose(RxHelper.<Object>handleResult())
                                .subscribe(new BaseObserver<Object>(rxManager) {
                                    @Override
                                    protected void onSuccess(Object data) {
                                        ToastUtils.show("订单删除成功");
                                        // The index of this row's item is looked up when the
                                        // response arrives, not at bind time, so it follows rows
                                        // that moved in the meantime.
                                        int index = getData().indexOf(item);
                                        if (index >= 0) {
                                            remove(index);
                                        }
                                        // The event is posted after the local removal, carrying
                                        // the deleted order's id.
                                        EventBus.getDefault().post(new EventBusBean.DeleteOrder(item.getId()));
                                    }
                                });
                    }
                });
            }
        });
        // Tapping the row opens the refund detail when a refund exists, or the order detail
        // otherwise, both by order id.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看详情
                if (item.getApply_refund_status() > 0) {//退款详情
                    ReFundDetailActivity.toRefundActivity(mContext, item.getId());
                } else {
                    OrderDetailActivity.toOrderDetailActivity(mContext, item.getId());
                }
            }
        });
        helper.setOnClickListener(R.id.tv_kefu, new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //联系客服
                YouZanHelper.toKefu(mContext);
            }
        });
        //售后
        tv_refund.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Status 2 (shipped, not yet received) blocks refunds with a toast. Any other
                // status opens the refund form with the whole item and false.
                if (item.getOrder_status() == 2) {
                    ToastUtils.show("请先确认收货，再申请退款");
                } else {
                    ApplyForRefundActivity.toApplyForRefundActivity(mContext, item, false);
                }

            }
        });
        //取消订单，查看详情，再次购买
        tv_deal.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                // Mirrors the label chosen in convert. Refund rows open the refund detail;
                // otherwise the goods type and order status decide between cancel, buy again and
                // logistics.
                if (item.getApply_refund_status() > 0) {
                    ReFundDetailActivity.toRefundActivity(mContext, item.getId());
                } else {
                    int goods_type = item.getGoods_order().getGoods_type();
                    if (goods_type == 4) {
                        if (item.getOrder_status() == 0) {
                            cancelOrder(item.getId());
                        } else {

                            // The extend type is dereferenced directly, so type 4 rows need extend
                            // and its type present. A type containing "traffic" or "rate" opens
                            // the phone charge home; any other type is passed to the member charge
                            // page.
                            String type = item.getGoods_order().getExtend().getType();
                            if ((type.contains("traffic") || type.contains("rate"))) {
                                mContext.startActivity(new Intent(mContext, PhoneChargeHomeActivity.class));
                            } else {
                                MemberChargePayActivity.toMemberChargePayActivity(mContext, type);
                            }

                        }
                    } else if (goods_type == 3) {
                        if (item.getOrder_status() == 0) {
                            cancelOrder(item.getId());
                        } else {
                            //再次购买
                            if (item.isBuy_status()) {
                                ProductDetailActivity.toProductDetailActivity(mContext, item.getGoods_order().getItem_id());
                            } else {
                                ToastUtils.show(item.getBuy_reason());
                            }
                        }

                    } else {
                        if (item.getOrder_status() == 3) {
                            //再次购买
                            if (item.isBuy_status()) {
                                ProductDetailActivity.toProductDetailActivity(mContext, item.getGoods_order().getItem_id());
                            } else {
                                ToastUtils.show(item.getBuy_reason());
                            }
                        } else if (item.getOrder_status() == 2) {//物流
                            // The order id is passed as a string together with the express number
                            // and company name.
                            LogisticActivity.toLogisticActivity(mContext, item.getId() + "", false, item.getExpress_no(), item.getExpress_name());
                        } else if (item.getOrder_status() == 0) {
                            cancelOrder(item.getId());
                        }
                    }
                }
            }
        });
        //立即付款or确认收货
        tv_deal2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Status 2 confirms receipt after a dialog, status 0 starts payment, and any other
                // status does nothing.
                if (item.getOrder_status() == 2) {//确认收货
                    final CommonDailog commonDailog = new CommonDailog(mContext);
                    commonDailog.show();
                    commonDailog.setTitle("是否确认收货");
                    commonDailog.setLeft("取消");
                    commonDailog.setRight("确定");
                    commonDailog.setListener(new CommonDailog.CommonListener() {
                        @Override
                        public void left() {
                        }

                        @Override
                        public void right() {
                            RetrofitClient.createApi(ComcApi.class).sureOrder(item.getId())
                                    .compose(RxHelper.<Object>handleResult())
                                    .subscribe(new BaseObserver<Object>(rxManager) {
                                        @Override
                                        protected void onSuccess(Object data) {
                                            // The status is changed locally before
                                            // notifyItemChanged, so the rebind runs the
                                            // finished-status branch. For example, a status 2 row
                                            // of an ordinary goods type then shows delete and
                                            // hides the second button.
                                            item.setOrder_status(3);
                                            ToastUtils.show("收货成功");
                                            // As with delete, the index is looked up when the
                                            // response arrives; if the item is no longer in the
                                            // list, no row is refreshed.
                                            int index = getData().indexOf(item);
                                            if (index >= 0) {
                                                notifyItemChanged(index);
                                            }
                                            EventBus.getDefault().post(new EventBusBean.SureOrder(item.getId()));
                                        }
                                    });
                        }
                    });
                } else if (item.getOrder_status() == 0) {//付款
                    // Payment is handed to CommonContrl with the Activity rather than mContext,
                    // along with the order's pay type and the shared RxManager.
                    CommonContrl.pay(activity, item.getId(), item.getPay_type(), rxManager);
                }
            }
        });
    }

    /**
     * Maps refund status 1 to 4 to a fixed label and colour: 1 green, 2 red, 3 and 4 grey. Any
     * other positive value leaves the text and colour set earlier in convert.
     */
    private void setBackTextUI(BaseViewHolder helper, OrderBean item, TextView tv_order_status) {
        int backStauts = item.getApply_refund_status();
        if (backStauts == 1) {//处理中
            helper.setText(R.id.tv_order_status, "处理中");
            tv_order_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_22AC38));
        } else if (backStauts == 2) {//已驳回
            helper.setText(R.id.tv_order_status, "已驳回");
            tv_order_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_f0250f));
        } else if (backStauts == 4) {//已退款
            helper.setText(R.id.tv_order_status, "已退款");
            tv_order_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        } else if (backStauts == 3) {//已撤销
            helper.setText(R.id.tv_order_status, "已撤销");
            tv_order_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        }
    }

    /**
     * Confirms with a dialog, then posts the cancel request for the given id. On success it shows
     * a toast and posts a SureOrder event with that id. This adapter neither changes the item nor
     * notifies the row here.
     */
    private void cancelOrder(final int id) {
        final CommonDailog commonDailog = new CommonDailog(mContext);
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
                RetrofitClient.createApi(ComcApi.class).postCancelOrder(id)
                        .compose(RxHelper.<Object>handleResult())
                        .subscribe(new BaseObserver<Object>(rxManager) {
                            @Override
                            protected void onSuccess(Object data) {
                                ToastUtils.show("取消成功");
                                EventBus.getDefault().post(new EventBusBean.SureOrder(id));
                            }
                        });
            }
        });
    }

    /**
     * Two parallel sets of views are filled: the per-item price (goods_price, token_price) and the
     * total ("heji") price (total_price, token_total_price). Which ones show depends on the
     * currency, and each amount is formatted through ConvertUtils.subToTwo.
     */
    private void setPriceUI(BaseViewHolder helper, OrderBean item) {
        //初始化应付款
        ImageView img_price = helper.getView(R.id.img_price);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_add = helper.getView(R.id.tv_add);
        ImageView img_pass_card = helper.getView(R.id.img_pass_card);
        TextView tv_pass_card = helper.getView(R.id.tv_pass_card);

        ImageView img_price_heji = helper.getView(R.id.img_price_heji);
        TextView tv_price_heji = helper.getView(R.id.tv_price_heji);
        TextView tv_add_heji = helper.getView(R.id.tv_add_heji);
        ImageView img_pass_card_heji = helper.getView(R.id.img_pass_card_heji);
        TextView tv_pass_card_heji = helper.getView(R.id.tv_pass_card_heji);


        // currency is called with equals directly, so it must not be null; each match is an exact,
        // case-sensitive string comparison.
        String currency = item.getCurrency();


        // "token" shows only the token icon and amounts, with the icon loaded from the goods
        // order's token icon URL.
        if (currency.equals("token")) {//卡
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

            GlideUtils.loadImage(img_pass_card, item.getGoods_order().getToken().getIcon().getFile_url(), mContext, 0);
            GlideUtils.loadImage(img_pass_card_heji, item.getGoods_order().getToken().getIcon().getFile_url(), mContext, 0);

            tv_pass_card.setText(ConvertUtils.subToTwo(item.getGoods_order().getToken_price()));

            tv_pass_card_heji.setText(ConvertUtils.subToTwo(item.getGoods_order().getToken_total_price()));
        } else if (currency.equals("mix")) {//两者都有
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
            GlideUtils.loadImage(img_pass_card, item.getGoods_order().getToken().getIcon().getFile_url(), mContext, 0);
            GlideUtils.loadImage(img_pass_card_heji, item.getGoods_order().getToken().getIcon().getFile_url(), mContext, 0);

            tv_price.setText(ConvertUtils.subToTwo(item.getGoods_order().getGoods_price()));

            tv_price_heji.setText(ConvertUtils.subToTwo(item.getGoods_order().getTotal_price()));

            tv_pass_card.setText(ConvertUtils.subToTwo(item.getGoods_order().getToken_price()));

            tv_pass_card_heji.setText(ConvertUtils.subToTwo(item.getGoods_order().getToken_total_price()));
        } else {
            // Every other currency shows only the cash amounts, with no separator and no token
            // part.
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

            // Only "comc", "ore", "cny" and "eoc:cny:deduction" set a drawable; any other value
            // keeps whatever image the recycled view already holds.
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
