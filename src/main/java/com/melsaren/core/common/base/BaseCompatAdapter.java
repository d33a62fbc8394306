/*
 * Lets single-layout list adapters pass just their item layout id up to BaseQuickAdapter, with the
 * item and holder types coming from the two type parameters.
 */
package com.melsaren.core.common.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Base of the single-layout list adapters.
 */
public abstract class BaseCompatAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseCompatAdapter(int layoutResId) {
        super(layoutResId);
    }
}
