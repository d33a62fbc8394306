/*
 * Fills ADFragment's banner and skip-label fields from the inflated view and clears them again on
 * unbind.
 */
package com.melsaren.core.comc.launch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.melsaren.core.comc.R;

public class ADFragment_ViewBinding implements Unbinder {
  private ADFragment target;

  @UiThread
  public ADFragment_ViewBinding(ADFragment target, View source) {
    this.target = target;

    // Required lookups: a missing id or a view of the wrong type throws instead of leaving the
    // field null.
    target.guideBanner = Utils.findRequiredViewAsType(source, R.id.launcher_guide_banner, "field 'guideBanner'", Banner.class);
    target.guideText = Utils.findRequiredViewAsType(source, R.id.launcher_guide_text, "field 'guideText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ADFragment target = this.target;
    // A second unbind fails, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideBanner = null;
    target.guideText = null;
  }
}
