/*
 * Binds SpecialFieldBean cells for the grid in SpecialFieldActivity, giving each cell's ll_bg
 * layout params that UIUtils.setGridParams_48 computes from the cell's layout position.
 */
package com.melsaren.core.comc.product;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.bean.SpecialFieldBean;
import com.melsaren.core.common.utils.UIUtils;

public class SpecialFieldAdapter extends BaseQuickAdapter<SpecialFieldBean, BaseViewHolder> {
    public SpecialFieldAdapter() {
        super(R.layout.item_special_field);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialFieldBean item) {
        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        helper.getView(R.id.img);
        // getLayoutPosition counts header views, so with the banner header in place the first data
        // cell passes 1 rather than 0.
        ViewGroup.LayoutParams params = UIUtils.setGridParams_48(helper.getLayoutPosition(), true);
        ll_bg.setLayoutParams(params);

    }
}
