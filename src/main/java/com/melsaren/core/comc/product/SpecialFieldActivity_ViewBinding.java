/*
 * Binds SpecialFieldActivity's flBg field to the fl_bg view, found under an explicit source view
 * or under the window's decor view; unbind nulls it again.
 */
package com.melsaren.core.comc.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;

public class SpecialFieldActivity_ViewBinding implements Unbinder {
  private SpecialFieldActivity target;

  @UiThread
  public SpecialFieldActivity_ViewBinding(SpecialFieldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialFieldActivity_ViewBinding(SpecialFieldActivity target, View source) {
    this.target = target;

    // Throws if fl_bg is absent or is not a FrameLayout.
    target.flBg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'flBg'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialFieldActivity target = this.target;
    // Guards against a second unbind after target has been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flBg = null;
  }
}
