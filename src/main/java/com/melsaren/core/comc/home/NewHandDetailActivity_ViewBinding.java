/*
 * Connects NewHandDetailActivity.markdown to the R.id.markdown view and later clears it. The
 * one-argument constructor searches the activity window's decor view. unbind nulls the field and
 * can run only once.
 */
package com.melsaren.core.comc.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.melsaren.core.comc.R;

public class NewHandDetailActivity_ViewBinding implements Unbinder {
  private NewHandDetailActivity target;

  @UiThread
  public NewHandDetailActivity_ViewBinding(NewHandDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHandDetailActivity_ViewBinding(NewHandDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming field 'markdown', if the view is missing or is not a
    // WebView.
    target.markdown = Utils.findRequiredViewAsType(source, R.id.markdown, "field 'markdown'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHandDetailActivity target = this.target;
    // Because target is set to null here, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.markdown = null;
  }
}
