/*
 * Fills a grid of phone credit tiles from a list of yuan face values and shows each in coins by
 * dividing by comcPrice and rounding up. canSelect switches every tile between an active style
 * with a click listener and a grey disabled style. selectedIndex marks one tile with a highlight.
 * A tap records the index, redraws, and opens the host's pay dialog with type 0 and the tile's
 * coin text, which needs the context to be a PhoneChargeHomeActivity or the cast fails.
 */
package com.melsaren.core.comc.product.phonecharge;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.tool.DoubleUtil;
import com.melsaren.core.common.utils.UIUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class RushChargeAdapter extends CommonAdapter<String> {

    private boolean canSelect;
    /**
     * -1 means no tile is selected. It returns to -1 whenever selection is turned off.
     */
    private int selectedIndex = -1;
    /**
     * Price of one coin in yuan, given by the fragment before the grid is attached; it is 0 until
     * set.
     */
    private double comcPrice;

    public RushChargeAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);

    }

    @Override
    protected void convert(ViewHolder viewHolder, final String item, final int position) {
        TextView tv_rmb_price = viewHolder.getView(R.id.tv_rmb_price);
        TextView tv_sale = viewHolder.getView(R.id.tv_sale);
        final TextView tv_comc_price = viewHolder.getView(R.id.tv_comc_price);
        final FrameLayout fl_content = viewHolder.getView(R.id.fl_content);
        LinearLayout ll_bottom = viewHolder.getView(R.id.ll_bottom);
        tv_rmb_price.setText(item+"元");
        // Divides to 8 decimal places and then rounds up. For example, face value "50" with
        // comcPrice 3 gives 16.66666667, which is shown as 17.
        double temp = DoubleUtil.div(Double.valueOf(item), comcPrice, 8);
        tv_comc_price.setText((int) Math.ceil(temp) + "");

        // Each branch sets colour, icon and background explicitly, because a recycled item view
        // keeps whatever the previous row set.
        if (canSelect) {
            ll_bottom.setVisibility(View.VISIBLE);
            tv_rmb_price.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            tv_sale.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            tv_comc_price.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            tv_comc_price.setCompoundDrawables(UIUtils.getCompoundDrawables(mContext, R.drawable.icon_xn_comc_d), null, null, null);
            fl_content.setEnabled(true);
            fl_content.setBackgroundResource(R.drawable.shape_7052f3_10);
            // The listener is made again on each bind so that it captures this row's position and
            // coin label.
            fl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedIndex = position;
                    // Redrawing before the dialog opens moves the highlight to the tapped tile.
                    notifyDataSetChanged();
                    ((PhoneChargeHomeActivity) mContext).showPayDialog(0, tv_comc_price.getText().toString());
                }
            });
            // Only the selected row gets white text, the white coin icon and the selected
            // background; the other enabled rows get the normal active look.
            if (position == selectedIndex) {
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
            // Disabled tiles hide the bottom row and show grey text, a grey icon and a grey
            // background.
            ll_bottom.setVisibility(View.GONE);
            tv_rmb_price.setTextColor(ContextCompat.getColor(mContext, R.color.color_bbbbbb));
            tv_sale.setTextColor(ContextCompat.getColor(mContext, R.color.color_bbbbbb));
            tv_comc_price.setTextColor(ContextCompat.getColor(mContext, R.color.color_bbbbbb));
            tv_comc_price.setCompoundDrawables(UIUtils.getCompoundDrawables(mContext, R.drawable.xn_icon_comc_gray), null, null, null);
            fl_content.setEnabled(false);
            fl_content.setBackgroundResource(R.drawable.shape_e2e2e2_10);
        }
    }

    /**
     * Turning selection off also drops the current selection, so when selection is enabled again
     * no tile is highlighted.
     */
    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
        if (!canSelect){
            this.selectedIndex = -1;
        }
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    /**
     * Does not redraw, so it should be set before the adapter is attached, as RushChargeFragment
     * does.
     */
    public void setComcPice(double comcPice) {
        this.comcPrice = comcPice;
    }
}
