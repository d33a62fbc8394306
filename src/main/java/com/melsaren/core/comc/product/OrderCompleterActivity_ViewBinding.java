/*
 * ButterKnife binding for OrderCompleterActivity. It finds order_completer_btn in the given view,
 * which defaults to the window's decor view, and stores it in the activity field; unbind clears
 * that field.
 */
package com.melsaren.core.comc.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;

public class OrderCompleterActivity_ViewBinding implements Unbinder {
  private OrderCompleterActivity target;

  @UiThread
  public OrderCompleterActivity_ViewBinding(OrderCompleterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCompleterActivity_ViewBinding(OrderCompleterActivity target, View source) {
    this.target = target;

    target.orderCompleterBtn = Utils.findRequiredViewAsType(source, R.id.order_completer_btn, "field 'orderCompleterBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCompleterActivity target = this.target;
    // After the first unbind, target is null, so a second call throws instead of clearing the
    // field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderCompleterBtn = null;
  }
}
