/*
 * Binds the flash-sale screen's widgets to fields of a FlashSaleActivity and later releases them,
 * following ButterKnife's Unbinder contract. A constructor looks up each view by resource id under
 * a root view and stores it in the matching target field. unbind clears all those fields along
 * with the stored target, and can succeed only once per binding.
 */
package com.melsaren.core.comc.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.widgets.NoScrollGridView;

public class FlashSaleActivity_ViewBinding implements Unbinder {
  private FlashSaleActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  @UiThread
  public FlashSaleActivity_ViewBinding(FlashSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws when an id is absent under source or its view is not of the requested
   * class, and the quoted field text goes into that error message.
   */
  @UiThread
  public FlashSaleActivity_ViewBinding(FlashSaleActivity target, View source) {
    this.target = target;

    target.verticalScrollView = Utils.findRequiredViewAsType(source, R.id.verticalScrollView, "field 'verticalScrollView'", NestedScrollView.class);
    target.topGridView = Utils.findRequiredViewAsType(source, R.id.top_gridView, "field 'topGridView'", NoScrollGridView.class);
    target.rlTopGridView = Utils.findRequiredViewAsType(source, R.id.rl_top_gridView, "field 'rlTopGridView'", RelativeLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.rvTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'rvTime'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", ImageView.class);
    target.rl_adapter = Utils.findRequiredViewAsType(source, R.id.rl_adapter, "field 'rl_adapter'", RelativeLayout.class);
    target.imgGifLeft = Utils.findRequiredViewAsType(source, R.id.img_gif_left, "field 'imgGifLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.imgGifRight = Utils.findRequiredViewAsType(source, R.id.img_gif_right, "field 'imgGifRight'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashSaleActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later call hit the check above.
    this.target = null;

    target.verticalScrollView = null;
    target.topGridView = null;
    target.rlTopGridView = null;
    target.imgBack = null;
    target.rvTime = null;
    target.ll_empty = null;
    target.rl_adapter = null;
    target.imgGifLeft = null;
    target.llLeft = null;
    target.imgGifRight = null;
    target.llRight = null;
  }
}
