/*
 * Binds one price package per row: it shows a currency icon chosen by the tag, the price through
 * ConvertUtils.removeZero, and the month count followed by "个月". The item's selected flag is
 * mirrored onto the row and both texts, so the selected look comes from the drawables' state.
 * setTag must be called before data is bound, because convert reads the tag.
 */
package com.melsaren.core.comc.home;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseCompatAdapter;
import com.melsaren.core.common.bean.CollectionBean;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.UIUtils;

public class CollectionMonthAdapter extends BaseCompatAdapter<CollectionBean.ItemsBean.CashBean, BaseViewHolder> {


    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * tag为cny 表示人民币
     * tag为comc 表示comc币
     */
    String tag;

    public CollectionMonthAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override

    protected void convert(BaseViewHolder helper, CollectionBean.ItemsBean.CashBean item) {
        LinearLayout ll = helper.getView(R.id.collection_ll);
        // Layout params come from the total item count, so every row is sized with the same value
        // for a given list.
        ll.setLayoutParams(UIUtils.getGridParams(mData.size()));

        TextView comc_tx = helper.getView(R.id.collection_comc_tx);
        TextView month_tx = helper.getView(R.id.collection_month_tx);
        // A tag other than "cny" or "comc" sets no drawable, so a reused row keeps its previous
        // icon.
        if (tag.equals("cny")) {
            comc_tx.setCompoundDrawables(UIUtils.getCompoundDrawables(mContext, R.drawable.cny_small_select), null, null, null);
        } else if (tag.equals("comc")) {
            comc_tx.setCompoundDrawables(UIUtils.getCompoundDrawables(mContext, R.drawable.comc_small_select), null, null, null);
        }
        comc_tx.setText(ConvertUtils.removeZero(item.getPrice()));
        month_tx.setText(item.getMonth() + "个月");

        if (item.isSelected()) {
            ll.setSelected(true);
            comc_tx.setSelected(true);
            month_tx.setSelected(true);
        } else {
            ll.setSelected(false);
            comc_tx.setSelected(false);
            month_tx.setSelected(false);
        }
    }
}
