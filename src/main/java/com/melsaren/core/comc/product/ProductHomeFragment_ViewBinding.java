/*
 * Connects ProductHomeFragment's @BindView fields to views in its layout and later clears them.
 * The constructor looks up each id in the source view and casts it to the field's type; the field
 * name goes into the error text if a required view is missing. unbind nulls every field and drops
 * the target.
 */
package com.melsaren.core.comc.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;

public class ProductHomeFragment_ViewBinding implements Unbinder {
  private ProductHomeFragment target;

  @UiThread
  public ProductHomeFragment_ViewBinding(ProductHomeFragment target, View source) {
    this.target = target;

    target.buyCatImg = Utils.findRequiredViewAsType(source, R.id.buy_cat_img, "field 'buyCatImg'", ImageView.class);
    target.titleTx = Utils.findRequiredViewAsType(source, R.id.title_tx, "field 'titleTx'", TextView.class);
    target.title_common = Utils.findRequiredViewAsType(source, R.id.title_common, "field 'title_common'", TextView.class);
    target.imgDot = Utils.findRequiredViewAsType(source, R.id.img_dot, "field 'imgDot'", ImageView.class);
    target.flMessage = Utils.findRequiredViewAsType(source, R.id.fl_message, "field 'flMessage'", FrameLayout.class);
    target.fl_search = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'fl_search'", FrameLayout.class);
    // view_block is declared as a plain View, so it is fetched without a type cast.
    target.view_block = Utils.findRequiredView(source, R.id.view_block, "field 'view_block'");
    target.top_Img = Utils.findRequiredViewAsType(source, R.id.top_Img, "field 'top_Img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductHomeFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyCatImg = null;
    target.titleTx = null;
    target.title_common = null;
    target.imgDot = null;
    target.flMessage = null;
    target.fl_search = null;
    target.view_block = null;
    target.top_Img = null;
  }
}
