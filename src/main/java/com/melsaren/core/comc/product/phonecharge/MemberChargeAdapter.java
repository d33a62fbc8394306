/*
 * Renders membership package cells for MemberChargePayActivity, each showing a name, an RMB price
 * and a comc price derived from comcPrice. A tap first calls the activity's commitBuy, and only
 * when that succeeds is the cell recorded as selected and every cell redrawn. getChargePrice
 * repeats the cell's comc calculation for the selected row, so the purchase request sends the same
 * amount the cell showed.
 */
package com.melsaren.core.comc.product.phonecharge;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.bean.VipBuyBean;
import com.melsaren.core.common.tool.DoubleUtil;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.UIUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class MemberChargeAdapter extends CommonAdapter<VipBuyBean.ItemsBeanX.ItemsBean> {

    public MemberChargeAdapter(Context context, int layoutId, List<VipBuyBean.ItemsBeanX.ItemsBean> datas) {
        super(context, layoutId, datas);
    }

    private double comcPrice;
    /**
     * Stays -1 until a tap passes commitBuy. getChargePrice and the activity's buyMember both
     * index the data with it.
     */
    private int selectedIndex = -1;

    @Override
    protected void convert(ViewHolder viewHolder, VipBuyBean.ItemsBeanX.ItemsBean item, final int position) {
        TextView tv_rmb_price = viewHolder.getView(R.id.tv_rmb_price);
        TextView tv_sale = viewHolder.getView(R.id.tv_sale);
        TextView tv_comc_price = viewHolder.getView(R.id.tv_comc_price);
        TextView tv_hint = viewHolder.getView(R.id.tv_hint);
        FrameLayout fl_content = viewHolder.getView(R.id.fl_content);

        tv_rmb_price.setText(item.getName());

        tv_hint.setText("("+ ConvertUtils.removeZero(item.getPerprice())+"元)");
        // Same rule as getChargePrice: the DoubleUtil.div result of perprice and comcPrice is
        // rounded up, so 5.01 becomes 6.
        double temp = DoubleUtil.div(Double.valueOf(item.getPerprice()),comcPrice,8);
        tv_comc_price.setText("" + (int) Math.ceil(temp));
        fl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty account, commitBuy returns false and any earlier choice stays.
                // mContext must be a MemberChargePayActivity for the cast.
                if (((MemberChargePayActivity)mContext).commitBuy()){
                    selectedIndex = position;
                    notifyDataSetChanged();
                }
            }
        });

        // Both branches set every styled view, because list cells are recycled.
        if (position == selectedIndex) {
            tv_rmb_price.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv_sale.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv_comc_price.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv_hint.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv_comc_price.setCompoundDrawables(UIUtils.getCompoundDrawables(mContext, R.drawable.wk_cz_amount_comc_write), null, null, null);
            fl_content.setBackgroundResource(R.drawable.shape_charge_selected);
        } else {
            tv_rmb_price.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            tv_sale.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            tv_comc_price.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            tv_hint.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            tv_comc_price.setCompoundDrawables(UIUtils.getCompoundDrawables(mContext, R.drawable.icon_xn_comc_d), null, null, null);
            fl_content.setBackgroundResource(R.drawable.shape_7052f3_10);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setComcPice(double comcPrice) {
        this.comcPrice=comcPrice;
    }

    /**
     * selectedIndex must point at a valid row. buyMember calls this after a tap has passed
     * commitBuy.
     */
    public String getChargePrice() {
        VipBuyBean.ItemsBeanX.ItemsBean bean = mDatas.get(selectedIndex);
        double temp = DoubleUtil.div(Double.valueOf(bean.getPerprice()),comcPrice,8);
        return "" + (int) Math.ceil(temp);
    }
}
