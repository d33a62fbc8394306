/*
 * Binds TaskCenterActivity's four LinearLayout fields to views found by id under a root view.
 * unbind nulls them and clears its target reference, so a second unbind throws.
 */
package com.melsaren.core.comc.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  private TaskCenterActivity target;

  @UiThread
  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    // With no root given, the activity window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCenterActivity_ViewBinding(TaskCenterActivity target, View source) {
    this.target = target;

    target.llNew = Utils.findRequiredViewAsType(source, R.id.ll_new, "field 'llNew'", LinearLayout.class);
    target.llKuangli = Utils.findRequiredViewAsType(source, R.id.ll_kuangli, "field 'llKuangli'", LinearLayout.class);
    target.llContentNew = Utils.findRequiredViewAsType(source, R.id.ll_content_new, "field 'llContentNew'", LinearLayout.class);
    target.llContentDay = Utils.findRequiredViewAsType(source, R.id.ll_content_day, "field 'llContentDay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCenterActivity target = this.target;
    // The target is cleared after the first unbind, so a repeated call fails here instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNew = null;
    target.llKuangli = null;
    target.llContentNew = null;
    target.llContentDay = null;
  }
}
