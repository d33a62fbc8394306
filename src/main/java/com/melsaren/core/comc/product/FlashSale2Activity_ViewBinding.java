/*
 * ButterKnife binder for FlashSale2Activity. The constructors look up six views by resource id and
 * store them in the activity's fields, and unbind sets those fields to null again. Binding must
 * finish before the activity touches any of these views.
 */
package com.melsaren.core.comc.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.widgets.NoScrollGridView;

public class FlashSale2Activity_ViewBinding implements Unbinder {
    private FlashSale2Activity target;

    @UiThread
    public FlashSale2Activity_ViewBinding(FlashSale2Activity target) {
        // With no root view given, the views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FlashSale2Activity_ViewBinding(FlashSale2Activity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or has a different type; the quoted
        // field name goes into that error message.
        target.verticalScrollView = Utils.findRequiredViewAsType(source, R.id.verticalScrollView, "field 'verticalScrollView'", NestedScrollView.class);
        target.topGridView = Utils.findRequiredViewAsType(source, R.id.top_gridView, "field 'topGridView'", NoScrollGridView.class);
        target.rlTopGridView = Utils.findRequiredViewAsType(source, R.id.rl_top_gridView, "field 'rlTopGridView'", RelativeLayout.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", ImageView.class);
        target.rl_adapter = Utils.findRequiredViewAsType(source, R.id.rl_adapter, "field 'rl_adapter'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FlashSale2Activity target = this.target;
        // A second unbind call fails at once, because target is cleared before the fields are
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.verticalScrollView = null;
        target.topGridView = null;
        target.rlTopGridView = null;
        target.imgBack = null;
        target.ll_empty = null;
        target.rl_adapter = null;
    }
}
