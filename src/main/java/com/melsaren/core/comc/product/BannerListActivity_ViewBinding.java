/*
 * Binds the activity's top image view to the img_top id in a Butter Knife style. unbind clears
 * both the view and the binding's own reference to the activity.
 */
package com.melsaren.core.comc.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;

public class BannerListActivity_ViewBinding implements Unbinder {
  private BannerListActivity target;

  @UiThread
  public BannerListActivity_ViewBinding(BannerListActivity target) {
    // Without an explicit root, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerListActivity_ViewBinding(BannerListActivity target, View source) {
    this.target = target;

    target.img_top = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'img_top'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerListActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_top = null;
  }
}
