/*
 * Binds WalleteAddressActivity's views with ButterKnife. The constructors look up swipe_address
 * and bt_creat under a source view, or under the activity's decor view, and assign them to the
 * activity's fields. unbind clears both fields and may be called only once.
 */
package com.melsaren.core.comc.user.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;

public class WalleteAddressActivity_ViewBinding implements Unbinder {
  private WalleteAddressActivity target;

  @UiThread
  public WalleteAddressActivity_ViewBinding(WalleteAddressActivity target) {
    // Uses the window's decor view as the search root, so it covers the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalleteAddressActivity_ViewBinding(WalleteAddressActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted string names the field in that error.
    target.swipeAddress = Utils.findRequiredViewAsType(source, R.id.swipe_address, "field 'swipeAddress'", RecyclerView.class);
    target.btCreat = Utils.findRequiredViewAsType(source, R.id.bt_creat, "field 'btCreat'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalleteAddressActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeAddress = null;
    target.btCreat = null;
  }
}
