/*
 * Callback contract for a SKU picker view: one method reports a chosen SKU, two report attribute
 * select and unselect.
 */
package com.melsaren.core.comc.product.sku_library.view;

import com.melsaren.core.common.bean.Sku;
import com.melsaren.core.common.bean.SkuAttribute;

public interface OnSkuListener {
    void onSkuSelected(Sku sku);
    void onSelect(SkuAttribute attribute);
    void onUnselected(SkuAttribute attribute);
}
