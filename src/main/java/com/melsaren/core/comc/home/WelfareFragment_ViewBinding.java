/*
 * Connects WelfareFragment's annotated view fields to views found in a root view, and clears them
 * again. The constructor looks up each id in source and assigns the matching field; unbind nulls
 * the same five fields.
 */
package com.melsaren.core.comc.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;

public class WelfareFragment_ViewBinding implements Unbinder {
  private WelfareFragment target;

  @UiThread
  public WelfareFragment_ViewBinding(WelfareFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type fails here instead of leaving
    // the field null.
    target.imgDot = Utils.findRequiredViewAsType(source, R.id.img_dot, "field 'imgDot'", ImageView.class);
    target.flMessage = Utils.findRequiredViewAsType(source, R.id.fl_message, "field 'flMessage'", FrameLayout.class);
    target.view_block = Utils.findRequiredView(source, R.id.view_block, "field 'view_block'");
    target.top_Img = Utils.findRequiredViewAsType(source, R.id.top_Img, "field 'top_Img'", ImageView.class);
    target.fl_search = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'fl_search'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDot = null;
    target.flMessage = null;
    target.view_block = null;
    target.top_Img = null;
    target.fl_search = null;
  }
}
