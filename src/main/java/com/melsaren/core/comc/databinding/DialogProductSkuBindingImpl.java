/*
 * Concrete binding for the product SKU dialog layout. It maps each child view that has an id to a
 * slot in an array, hands those slots to the parent constructor in its parameter order, and keeps
 * the root LinearLayout in slot 0. The layout has no variables or expressions: setVariable stores
 * nothing, onFieldChange never reports a change, and executeBindings only clears the dirty flags.
 * Apart from its view references, the binding's only state is mDirtyFlags, which is read and
 * written while synchronized on this.
 */
package com.melsaren.core.comc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsaren.core.comc.R;

public class DialogProductSkuBindingImpl extends DialogProductSkuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the bindings array; indices 1 to 18 are used,
        // and index 0 is left for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spe_head_ll, 1);
        sViewsWithIds.put(R.id.spe_name_ll, 2);
        sViewsWithIds.put(R.id.spe_name_tx, 3);
        sViewsWithIds.put(R.id.img_price, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_add, 6);
        sViewsWithIds.put(R.id.img_pass_card, 7);
        sViewsWithIds.put(R.id.tv_pass_card, 8);
        sViewsWithIds.put(R.id.dia_count_tx, 9);
        sViewsWithIds.put(R.id.ib_sku_close, 10);
        sViewsWithIds.put(R.id.spe_close_img, 11);
        sViewsWithIds.put(R.id.scroll_sku_list, 12);
        sViewsWithIds.put(R.id.pro_dia_bot_ll, 13);
        sViewsWithIds.put(R.id.btn_sku_quantity_minus, 14);
        sViewsWithIds.put(R.id.et_sku_quantity_input, 15);
        sViewsWithIds.put(R.id.btn_sku_quantity_plus, 16);
        sViewsWithIds.put(R.id.btn_submit, 17);
        sViewsWithIds.put(R.id.iv_sku_logo, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogProductSkuBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: the root plus the 18 views with ids. mapBindings walks the
        // inflated tree and puts each view into the slot that sViewsWithIds gives its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogProductSkuBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable local fields. Each index must match sViewsWithIds:
        // btnSkuQuantityMinus takes bindings[14], the slot mapped to R.id.btn_sku_quantity_minus,
        // and tvPrice takes bindings[5], the slot for R.id.tv_price.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[15]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (com.melsaren.core.comc.product.sku_library.view.SkuSelectScrollView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates the root view with this binding after its tag has been cleared.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; with no expressions, that rebind only
        // resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single dirty bit; any nonzero value makes hasPendingBindings return
                // true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observable is registered, so there is never a change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step, so an invalidateAll running on another
        // thread cannot be lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
