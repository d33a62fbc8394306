/*
 * Binds RushChargeFragment's credit grid from the fragment's view by resource id and nulls it in
 * unbind. A second unbind throws because target is already cleared.
 */
package com.melsaren.core.comc.product.phonecharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;

public class RushChargeFragment_ViewBinding implements Unbinder {
  private RushChargeFragment target;

  @UiThread
  public RushChargeFragment_ViewBinding(RushChargeFragment target, View source) {
    this.target = target;

    target.gdRush = Utils.findRequiredViewAsType(source, R.id.gd_rush, "field 'gdRush'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RushChargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gdRush = null;
  }
}
