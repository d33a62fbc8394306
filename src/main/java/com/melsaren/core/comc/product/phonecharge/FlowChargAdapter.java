/*
 * Drives a grid of mobile data packages in two modes, switched by canSelect. In disabled mode it
 * shows greyed placeholder cells built from defalutData. In selectable mode it shows server
 * FlowChargeBean rows with a computed comc price, and tapping a cell selects it. selectedIndex is
 * shared by convert, the click handler and getSelectedIndex, and every change to it is followed by
 * a full refresh so each cell redraws its selected or normal style. A tap also asks the hosting
 * PhoneChargeHomeActivity to open its pay dialog.
 */
package com.melsaren.core.comc.product.phonecharge;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.bean.FlowChargeBean;
import com.melsaren.core.common.tool.DoubleUtil;
import com.melsaren.core.common.utils.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FlowChargAdapter extends BaseQuickAdapter<FlowChargeBean, BaseViewHolder> {

    /**
     * Divisor for each cell's comc price in convert; set it through setComcPice before selectable
     * data is shown.
     */
    private double comcPrice;
    /**
     * Layout position of the chosen cell. The value -1 matches no position, so no cell is
     * highlighted.
     */
    private int selectedIndex = -1;
    /**
     * Placeholder labels go only into inprice and are shown as text. convert parses inprice as a
     * number only in selectable mode.
     */
    List<String> defalutData = Arrays.asList("10M", "30M", "50M", "1G", "2G", "5G", "无限");

    public FlowChargAdapter(int layoutResId) {
        super(layoutResId);
    }

    public boolean canSelect;

    /**
     * Turning selection off clears the choice and swaps in one placeholder bean per label. Turning
     * it on only redraws, so real rows must already be loaded, because convert then parses inprice
     * as a number.
     */
    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
        if (!canSelect) {
            selectedIndex = -1;
            List<FlowChargeBean> temp = new ArrayList<>();
            for (String defalutDatum : defalutData) {
                FlowChargeBean item = new FlowChargeBean();
                item.setInprice(defalutDatum);
                temp.add(item);
            }
            setNewData(temp);
        } else {
            notifyDataSetChanged();
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public void setComcPice(double comcPrice) {
        this.comcPrice = comcPrice;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, FlowChargeBean item) {
        TextView tv_rmb_price = viewHolder.getView(R.id.tv_rmb_price);
        TextView tv_sale = viewHolder.getView(R.id.tv_sale);
        TextView tv_comc_price = viewHolder.getView(R.id.tv_comc_price);
        TextView tv_hint = viewHolder.getView(R.id.tv_hint);
        FrameLayout fl_content = viewHolder.getView(R.id.fl_content);
        LinearLayout ll_comc = viewHolder.getView(R.id.ll_comc);

        if (canSelect) {
            tv_rmb_price.setText(item.getP());
            // The DoubleUtil.div result of inprice and comcPrice is rounded up with Math.ceil and
            // cut to int, so a quotient of 3.2 shows as 4 and 3.0 stays 3.
            double temp = DoubleUtil.div(Double.valueOf(item.getInprice()), comcPrice, 8);
            tv_comc_price.setText("" + (int) Math.ceil(temp));

            tv_rmb_price.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            tv_sale.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            tv_comc_price.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            tv_comc_price.setCompoundDrawables(UIUtils.getCompoundDrawables(mContext, R.drawable.icon_xn_comc_d), null, null, null);

            fl_content.setEnabled(true);
            fl_content.setBackgroundResource(R.drawable.shape_7052f3_10);
            ll_comc.setVisibility(View.VISIBLE);
            tv_hint.setVisibility(View.GONE);

            fl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not when the cell is bound.
                    // After the refresh, the shown comc text goes to the host's pay dialog, so the
                    // charge matches the cell. mContext must be a PhoneChargeHomeActivity or the
                    // cast throws.
                    selectedIndex = viewHolder.getLayoutPosition();
                    notifyDataSetChanged();
                    ((PhoneChargeHomeActivity) mContext).showPayDialog(1, tv_comc_price.getText().toString());
                }
            });
            // Both branches set every styled view, because recycled cells would otherwise keep the
            // previous cell's colors, icon or background.
            if (viewHolder.getLayoutPosition() == selectedIndex) {
                tv_rmb_price.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tv_sale.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tv_comc_price.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tv_comc_price.setCompoundDrawables(UIUtils.getCompoundDrawables(mContext, R.drawable.wk_cz_amount_comc_write), null, null, null);
                fl_content.setBackgroundResource(R.drawable.shape_charge_selected);
            } else {
                tv_rmb_price.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                tv_sale.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                tv_comc_price.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                tv_comc_price.setCompoundDrawables(UIUtils.getCompoundDrawables(mContext, R.drawable.icon_xn_comc_d), null, null, null);
                fl_content.setBackgroundResource(R.drawable.shape_7052f3_10);
            }
        } else {
            // Disabled cells show the placeholder label with grey colors and icon and hide the
            // comc row. The container is disabled, so it does not fire clicks.
            tv_rmb_price.setText(item.getInprice());
            tv_rmb_price.setTextColor(ContextCompat.getColor(mContext, R.color.color_bbbbbb));
            tv_sale.setTextColor(ContextCompat.getColor(mContext, R.color.color_bbbbbb));
            tv_comc_price.setTextColor(ContextCompat.getColor(mContext, R.color.color_bbbbbb));
            tv_comc_price.setCompoundDrawables(UIUtils.getCompoundDrawables(mContext, R.drawable.xn_icon_comc_gray), null, null, null);

            fl_content.setEnabled(false);
            ll_comc.setVisibility(View.GONE);
            tv_hint.setVisibility(View.GONE);
            fl_content.setBackgroundResource(R.drawable.shape_e2e2e2_10);
        }
    }
}
