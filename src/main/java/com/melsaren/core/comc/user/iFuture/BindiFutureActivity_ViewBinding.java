/*
 * Looks up bind_ifu_ll in the given view, or by default in the window's decor view, and assigns it
 * to the activity's container field; unbind nulls both the field and the stored target.
 */
package com.melsaren.core.comc.user.iFuture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;

public class BindiFutureActivity_ViewBinding implements Unbinder {
  private BindiFutureActivity target;

  @UiThread
  public BindiFutureActivity_ViewBinding(BindiFutureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindiFutureActivity_ViewBinding(BindiFutureActivity target, View source) {
    this.target = target;

    target.bindIfuLl = Utils.findRequiredViewAsType(source, R.id.bind_ifu_ll, "field 'bindIfuLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindiFutureActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindIfuLl = null;
  }
}
