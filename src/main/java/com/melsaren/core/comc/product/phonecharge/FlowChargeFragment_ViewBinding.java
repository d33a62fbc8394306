/*
 * Connects FlowChargeFragment to its view. The constructor finds gd_flow in the source view as a
 * RecyclerView and stores it in gdFlow; unbind drops that reference.
 */
package com.melsaren.core.comc.product.phonecharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;

public class FlowChargeFragment_ViewBinding implements Unbinder {
  private FlowChargeFragment target;

  @UiThread
  public FlowChargeFragment_ViewBinding(FlowChargeFragment target, View source) {
    this.target = target;

    target.gdFlow = Utils.findRequiredViewAsType(source, R.id.gd_flow, "field 'gdFlow'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowChargeFragment target = this.target;
    // The target is cleared before the field, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gdFlow = null;
  }
}
