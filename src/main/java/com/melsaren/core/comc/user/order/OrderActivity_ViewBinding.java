/*
 * Fills OrderActivity's view fields from a root view and clears them again in unbind. It uses the
 * same ids and types as the maker order binding.
 */
package com.melsaren.core.comc.user.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.widgets.NoPullViewPager;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // The decor view is the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    // Each call finds the view by id under source and casts it; the quoted name identifies the
    // field in the error when the view is absent.
    target.rgOrder = Utils.findRequiredViewAsType(source, R.id.rg_order, "field 'rgOrder'", RadioGroup.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", NoPullViewPager.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.rbCash = Utils.findRequiredViewAsType(source, R.id.rb_cash, "field 'rbCash'", RadioButton.class);
    target.rbExchange = Utils.findRequiredViewAsType(source, R.id.rb_exchange, "field 'rbExchange'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // Binding can be cleared only once; after that target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgOrder = null;
    target.vpOrder = null;
    target.imgBack = null;
    target.rbCash = null;
    target.rbExchange = null;
  }
}
