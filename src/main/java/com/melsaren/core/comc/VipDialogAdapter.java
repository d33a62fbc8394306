/*
 * Binds VIP purchase options into a list, showing each option's name. Each row's container gets
 * the layout params from UIUtils.getGridParams2 before the name is set.
 */
package com.melsaren.core.comc;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.common.base.BaseCompatAdapter;
import com.melsaren.core.common.bean.VipBuyBean;
import com.melsaren.core.common.utils.UIUtils;

public class VipDialogAdapter extends BaseCompatAdapter<VipBuyBean.ItemsBeanX,BaseViewHolder> {
    public VipDialogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipBuyBean.ItemsBeanX item) {
        TextView dia_vip_tx = helper.getView(R.id.dia_vip_tx);
        LinearLayout dia_vip_ll = helper.getView(R.id.dia_vip_ll);
        // The params are applied again on every bind, so reused rows always have the same size.
        dia_vip_ll.setLayoutParams(UIUtils.getGridParams2());
        dia_vip_tx.setText(item.getName());
    }
}
