/*
 * Connects PatternActivity's iv and fl_content fields to their layout views, and clears them again
 * on unbind. The one-argument constructor searches from the window's decor view.
 */
package com.melsaren.core.comc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PatternActivity_ViewBinding implements Unbinder {
  private PatternActivity target;

  @UiThread
  public PatternActivity_ViewBinding(PatternActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatternActivity_ViewBinding(PatternActivity target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.pattern_img, "field 'iv'", ImageView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatternActivity target = this.target;
    // target is nulled after the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.fl_content = null;
  }
}
