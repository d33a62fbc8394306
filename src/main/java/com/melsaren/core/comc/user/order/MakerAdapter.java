/*
 * Binds maker orders to item_maker rows and runs the row actions. convert chooses colours, labels
 * and visible buttons from order_status (1, 2 or 3) and the gift's type. It shows the paid price,
 * plus a token amount when one was used, and the gift's name, price and cover. The actions are
 * delete, confirm receipt, open detail, and a second button that contacts support, opens logistics
 * or shows the package dialog. Network calls use the rxManager passed in. On success they update
 * the local row and post an EventBus event with the order id so other screens can sync. The second
 * button dispatches on its own text, so the labels set in convert and the strings compared in its
 * listener must stay identical.
 */
package com.melsaren.core.comc.user.order;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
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
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.ToastUtils;
import com.melsaren.core.common.view.CommonDailog;
import com.melsaren.core.common.view.MemberPackageDialog;

import org.greenrobot.eventbus.EventBus;

public class MakerAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    /**
     * Owned by the host screen and passed to every BaseObserver and MemberPackageDialog so their
     * work is tied to that screen.
     */
    RxManager rxManager;
    /**
     * Kept only for MemberPackageDialog; other calls use mContext.
     */
    Activity activity;

    public MakerAdapter(RxManager rxManager, Activity activity) {
        super(R.layout.item_maker);
        this.rxManager = rxManager;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        helper.setText(R.id.tv_order_number, "订单编号:" + item.getOrder_no());
        TextView tv_order_status = helper.getView(R.id.tv_order_status);
        TextView tv_kefu = helper.getView(R.id.tv_kefu);
        TextView tv_deal2 = helper.getView(R.id.tv_deal2);
        ImageView img_good = helper.getView(R.id.img_good);
        ImageView img_delete = helper.getView(R.id.img_delete);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_pass_card = helper.getView(R.id.tv_pass_card);
        TextView tv_price_heji = helper.getView(R.id.tv_price_heji);

        // Assumes every order carries a tbk_member_log with a gift; each row reads the gift's
        // type, price, name, cover and eduction_type.
        OrderBean.TbkMemberLog.GiftBean gift = item.getTbk_member_log().getGift();
        // Status 1 offers only support contact and has no delete icon. Status 2 adds the
        // confirm-receipt button. Status 3 greys the status text and shows the delete icon.
        if (item.getOrder_status() == 1) {//待发货
            tv_order_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF552E));
            tv_kefu.setVisibility(View.VISIBLE);
            tv_deal2.setVisibility(View.GONE);
            tv_kefu.setText("联系客服");
            img_delete.setVisibility(View.GONE);
            helper.setText(R.id.tv_order_status, "待发货");
        } else if (item.getOrder_status() == 2) {//待收货
            tv_order_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF552E));
            tv_kefu.setVisibility(View.VISIBLE);
            tv_deal2.setVisibility(View.VISIBLE);
            // The gift type picks the label: 1 leads to GiftLogisticActivity, 2 to
            // MemberPackageDialog, through the tv_kefu listener below.
            if (gift.getType() == 1) {
                tv_kefu.setText("查看物流");
            } else if (gift.getType() == 2) {
                tv_kefu.setText("点击查看");
            }

            tv_deal2.setText("确认收货");
            img_delete.setVisibility(View.GONE);
            helper.setText(R.id.tv_order_status, "待收货");
        } else if (item.getOrder_status() == 3) {//已完成
            tv_order_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            tv_kefu.setVisibility(View.VISIBLE);
            tv_deal2.setVisibility(View.GONE);
            helper.setText(R.id.tv_order_status, "已完成");
            if (gift.getType() == 1) {
                tv_kefu.setText("查看物流");
            } else if (gift.getType() == 2) {
                tv_kefu.setText("点击查看");
            }
            img_delete.setVisibility(View.VISIBLE);
        }
        // token_pay_price must be a numeric string, since Double.parseDouble throws on null or
        // non-numeric text. A zero shows the pay price alone. A non-zero value appends "+" to the
        // price and shows eduction_type followed by the token amount in tv_pass_card.
        if (Double.parseDouble(item.getToken_pay_price()) == 0) {
            tv_pass_card.setVisibility(View.GONE);
            tv_price.setText("￥" + ConvertUtils.subToTwo(item.getPay_price()));
        } else {
            tv_pass_card.setVisibility(View.VISIBLE);
            tv_price.setText("￥" + ConvertUtils.subToTwo(item.getPay_price()) + "+");
            tv_pass_card.setText(gift.getEduction_type() + " " + ConvertUtils.subToTwo(item.getToken_pay_price()));
        }
        // The total shown here is the gift's list price, not the sum of pay_price and
        // token_pay_price.
        tv_price_heji.setText(ConvertUtils.subToTwo("" + gift.getPrice()));
        helper.setText(R.id.tv_good_name, gift.getName());

        GlideUtils.loadImage(img_good, gift.getCover(), mContext, 0);


        // The listener is set on every row, but the icon is visible only for status 3, so only
        // completed orders can be deleted.
        img_delete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                CommonDailog dialog = new CommonDailog(mContext);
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
                        // Runs only after the user confirms. The row is removed in onSuccess, so a
                        // failed request leaves it in place.
                        RetrofitClient.createApi(ComcApi.class)
                                .MakerdeleteOrder(item.getId())
                                .compose(RxHelper.handleResult())
                                .subscribe(new BaseObserver<Object>(rxManager) {
                                    @Override
                                    protected void onSuccess(Object data) {
                                        ToastUtils.show("订单删除成功");
                                        // Removes the row holding this order when the response
                                        // arrives, if it is still listed; the event lets other
                                        // screens drop the same order id.
                                        int index = getData().indexOf(item);
                                        if (index >= 0) {
                                            remove(index);
                                        }
                                        EventBus.getDefault().post(new EventBusBean.MakerDeleteOrder(item.getId()));
                                    }
                                });
                    }
                });
            }
        });

        // A tap on any part of the row outside the buttons opens the order detail by id.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MakerDetailActivity.toMakerDetailActivity(mContext, item.getId());
            }
        });

        tv_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compares the label text set in convert; a label that matches none of the three
                // strings does nothing on tap.
                if (tv_kefu.getText().equals("联系客服")) {
                    YouZanHelper.toKefu(mContext);
                } else if (tv_kefu.getText().equals("查看物流")) {
                    // Passes the order id as a string together with the order's own tracking
                    // number and courier name for the header.
                    GiftLogisticActivity.startGiftLogisticActivity(mContext,
                            "" + item.getId(), item.getExpress_no(), item.getExpress_name());
                } else if (tv_kefu.getText().equals("点击查看")) {
                    // Needs the Activity given to the constructor, plus the shared rxManager, with
                    // the order id as a string.
                    MemberPackageDialog memberPackageDialog = new MemberPackageDialog(activity, rxManager, "" + item.getId());
                    memberPackageDialog.show();
                }
            }
        });

        tv_deal2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Checks the item's current status again, since the item may have changed since
                // the row was bound.
                if (item.getOrder_status() == 2) {
                    CommonDailog dialog = new CommonDailog(mContext);
                    dialog.show();
                    dialog.setTitle("是否确认收货");
                    dialog.setLeft("取消");
                    dialog.setRight("确定");
                    dialog.setListener(new CommonDailog.CommonListener() {
                        @Override
                        public void left() {

                        }

                        @Override
                        public void right() {
                            RetrofitClient.createApi(ComcApi.class)
                                    .makerSureOrder(item.getId()).compose(RxHelper.handleResult())
                                    .subscribe(new BaseObserver<Object>(rxManager) {
                                        @Override
                                        protected void onSuccess(Object data) {
                                            // The status is changed locally before the rebind. For
                                            // example, a status-2 row is redrawn through the
                                            // status-3 branch of convert: grey text, "已完成",
                                            // confirm button gone and delete icon shown.
                                            item.setOrder_status(3);
                                            ToastUtils.show("收货成功");
                                            // Looks the item up again because rows may have been
                                            // removed since the dialog opened; an order no longer
                                            // listed is not redrawn.
                                            int index = getData().indexOf(item);
                                            if (index >= 0) {
                                                notifyItemChanged(index);
                                            }

                                            // Other screens holding the same order can mark it
                                            // received from this id without reloading.
                                            EventBus.getDefault().post(new EventBusBean.MakerSureOrder(item.getId()));
                                        }
                                    });
                        }
                    });
                }
            }
        });


    }
}
