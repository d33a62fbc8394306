/*
 * Adapter over untyped items; convert does nothing, so every row keeps the views inflated from
 * layoutResId.
 */
package com.melsaren.core.comc.product;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.common.base.BaseCompatAdapter;

public class ProductHomeListAdapter extends BaseCompatAdapter<Object, BaseViewHolder> {

    public ProductHomeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
    }
}
