/*
 * Binds a shop order row: order number, item image and title, paid date, quantity, price, elc
 * value, allowance amount and a status label. It also wires a rules dialog and a delete button.
 * Delete asks for confirmation, then sends a delete request by order id. On success it removes the
 * row and posts a DeleteTaobaoOrder event, which ShopAllowanceFragment handles by reloading from
 * the first page.
 */
package com.melsaren.core.comc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.home.taobao.ElcRuleDialog;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.base.BaseCompatAdapter;
import com.melsaren.core.common.bean.EventBusBean;
import com.melsaren.core.common.bean.ShopAllowanceBean;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.melsaren.core.common.net.RxManager;
import com.melsaren.core.common.tool.DoubleUtil;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.TimeUtils;
import com.melsaren.core.common.utils.ToastUtils;
import com.melsaren.core.common.view.CommonDailog;

import org.greenrobot.eventbus.EventBus;

public class ShopAllowanceAdapter extends BaseCompatAdapter<ShopAllowanceBean, BaseViewHolder> {
    /**
     * Passed in by the owning fragment; the delete request subscribes through it.
     */
    RxManager rxManager;
    public ShopAllowanceAdapter(RxManager rxManager) {
        super(R.layout.item_shop_allowance);
        this.rxManager=rxManager;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopAllowanceBean item) {
        TextView tv_number = helper.getView(R.id.tv_number);
        ImageView img_delete = helper.getView(R.id.img_delete);
        TextView tv_status = helper.getView(R.id.tv_status);
        ImageView img_cove = helper.getView(R.id.img_cove);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_count = helper.getView(R.id.tv_count);
        TextView tv_allowance = helper.getView(R.id.tv_allowance);
        TextView tv_elc_rule = helper.getView(R.id.tv_elc_rule);

        helper.setText(R.id.tv_elc,"¥ " + item.getElc());
        // Settled orders, status 3, show pub_share_fee; every other status shows
        // pub_share_pre_fee. Trailing zeros are removed by ConvertUtils.removeAllZero.
        if (item.getTk_status() == 3){
            tv_allowance.setText("¥" + ConvertUtils.removeAllZero(""+item.getPub_share_fee()));
        }else {
            tv_allowance.setText("¥" + ConvertUtils.removeAllZero(""+item.getPub_share_pre_fee()));
        }
        /*
        * 订单状态：12-下单未付款，3-订单结算，13-订单失效，14-订单成功
        * */
        if (item.getTk_status() == 13){
            tv_status.setText("无效订单");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_EA6839));
        }else if(item.getTk_status() == 3){
            tv_status.setText("已到账");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        } else if (item.getTk_status() == 12||item.getTk_status() == 14){
            tv_status.setText("即将到账");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_22AC38));
        }
        tv_number.setText("订单编号：" + item.getTrade_id());
        // The scheme is prepended, so item_img is expected to start with "//".
        GlideUtils.loadImage(img_cove,"https:"+item.getItem_img(),mContext,0);
        tv_name.setText(item.getItem_title());
        // The paid time string is reformatted to yyyy.MM.dd for display.
        tv_time.setText("下单时间：" + TimeUtils.string2String(item.getTb_paid_time(),"yyyy.MM.dd"));
        tv_count.setText("x"+item.getItem_num());
        String total = ""+DoubleUtil.mul(Double.parseDouble(item.getAlipay_total_price()), item.getItem_num());
        // The price comes from alipay_total_price passed through subToTwo, not from a
        // quantity-multiplied total.
        tv_price.setText("¥"+ConvertUtils.subToTwo(item.getAlipay_total_price()));
        tv_elc_rule.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ElcRuleDialog dialog = new ElcRuleDialog(mContext);
                dialog.show();
            }
        });

        // item is captured by the listener, so the request deletes the order bound when this row
        // was last converted.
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
                        // The request only starts from the dialog's right button, "确定"; the left
                        // button does nothing.
                        RetrofitClient.createApi(ComcApi.class)
                                .deleteTaobaoOrder(item.getId())
                                .compose(RxHelper.handleResult())
                                .subscribe(new BaseObserver<Object>(rxManager) {
                                    @Override
                                    protected void onSuccess(Object data) {
                                        ToastUtils.show("订单删除成功");
                                        // The item's index is looked up when the request succeeds,
                                        // so rows removed or recycled in between are accounted for.
                                        int index = getData().indexOf(item);
                                        if (index >= 0) {
                                            remove(index);
                                        }
                                        // The fragment reacts to this event by refreshing, so the
                                        // list is reloaded from the server after the local remove.
                                        EventBus.getDefault().post(
                                                new EventBusBean.DeleteTaobaoOrder(item.getId())
                                        );
                                    }
                                });

                    }
                });
            }
        });
    }
}
