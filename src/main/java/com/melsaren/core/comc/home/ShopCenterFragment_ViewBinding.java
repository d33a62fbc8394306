/*
 * ButterKnife binding for ShopCenterFragment. The constructor looks up the required top_Img view
 * in the inflated layout and assigns it to the fragment field, and unbind clears it. A second
 * unbind throws IllegalStateException because target is already null.
 */
package com.melsaren.core.comc.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;

public class ShopCenterFragment_ViewBinding implements Unbinder {
  private ShopCenterFragment target;

  @UiThread
  public ShopCenterFragment_ViewBinding(ShopCenterFragment target, View source) {
    this.target = target;

    target.top_Img = Utils.findRequiredViewAsType(source, R.id.top_Img, "field 'top_Img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_Img = null;
  }
}
