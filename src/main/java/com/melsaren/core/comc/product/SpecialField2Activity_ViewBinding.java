/*
 * Connects SpecialField2Activity's @BindView fields to views. The constructor looks up each id
 * under a source view and assigns the typed result to the target field; unbind clears those fields
 * again.
 */
package com.melsaren.core.comc.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;

public class SpecialField2Activity_ViewBinding implements Unbinder {
  private SpecialField2Activity target;

  @UiThread
  public SpecialField2Activity_ViewBinding(SpecialField2Activity target) {
    // With no explicit source, lookups start from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialField2Activity_ViewBinding(SpecialField2Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type, and
    // puts the given description in the message.
    target.activi_img = Utils.findRequiredViewAsType(source, R.id.activi_img, "field 'activi_img'", ImageView.class);
    target.gdActive = Utils.findRequiredViewAsType(source, R.id.gd_active, "field 'gdActive'", RecyclerView.class);
    target.flActiveBg = Utils.findRequiredViewAsType(source, R.id.fl_active_bg, "field 'flActiveBg'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialField2Activity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activi_img = null;
    target.gdActive = null;
    target.flActiveBg = null;
  }
}
