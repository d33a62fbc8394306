/*
 * Looks up eleven views of a ShopHomeFragment layout by resource id and stores them in the
 * fragment's fields, then clears those fields again on unbind. The constructor does all lookups at
 * once against the given root view, and unbind reverses each assignment in the same order. The
 * target reference is the only state: the constructor sets it and the first unbind nulls it, so a
 * binding can be released just once.
 */
package com.melsaren.core.comc.home.eoc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

public class ShopHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null afterwards marks the binding as released.
   */
  private ShopHomeFragment target;

  @UiThread
  public ShopHomeFragment_ViewBinding(ShopHomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class; the quoted field name only appears in that error message.
    target.titleTx = Utils.findRequiredViewAsType(source, R.id.title_tx, "field 'titleTx'", TextView.class);
    target.title_common = Utils.findRequiredViewAsType(source, R.id.title_common, "field 'title_common'", TextView.class);
    // view_block is taken as a plain View, with no cast.
    target.view_block = Utils.findRequiredView(source, R.id.view_block, "field 'view_block'");
    target.imgDot = Utils.findRequiredViewAsType(source, R.id.img_dot, "field 'imgDot'", ImageView.class);
    target.flMessage = Utils.findRequiredViewAsType(source, R.id.fl_message, "field 'flMessage'", FrameLayout.class);
    target.fl_search = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'fl_search'", FrameLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.top_banner_view, "field 'banner'", BannerViewPager.class);
    target.ll_indicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'll_indicator'", LinearLayout.class);
    target.tv_eoc = Utils.findRequiredViewAsType(source, R.id.tv_eoc, "field 'tv_eoc'", TextView.class);
    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_shop, "field 'vp_content'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second call fail at the check above instead of
    // running twice.
    this.target = null;

    target.titleTx = null;
    target.title_common = null;
    target.view_block = null;
    target.imgDot = null;
    target.flMessage = null;
    target.fl_search = null;
    target.banner = null;
    target.ll_indicator = null;
    target.tv_eoc = null;
    target.tv_shop = null;
    target.vp_content = null;
  }
}
