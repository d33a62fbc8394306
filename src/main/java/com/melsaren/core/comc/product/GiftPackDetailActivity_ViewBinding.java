/*
 * Fills the bound fields of GiftPackDetailActivity with views from its layout and connects tv_buy
 * to onViewClicked through a debouncing listener. Every lookup is required, so a missing id or a
 * view of the wrong class fails in the constructor, not at first use. unbind reverses this once:
 * it clears the fields and detaches the listener, then refuses to run again.
 */
package com.melsaren.core.comc.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.melsaren.core.comc.R;

public class GiftPackDetailActivity_ViewBinding implements Unbinder {
  private GiftPackDetailActivity target;

  /**
   * The tv_buy view, held here so unbind can remove its listener after the activity's field has
   * been cleared.
   */
  private View view2131297401;

  @UiThread
  public GiftPackDetailActivity_ViewBinding(GiftPackDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftPackDetailActivity_ViewBinding(final GiftPackDetailActivity target, View source) {
    this.target = target;

    target.baner = Utils.findRequiredViewAsType(source, R.id.baner, "field 'baner'", Banner.class);
    target.proDeShouqingImg = Utils.findRequiredViewAsType(source, R.id.pro_de_shouqing_img, "field 'proDeShouqingImg'", ImageView.class);
    target.nameTx = Utils.findRequiredViewAsType(source, R.id.name_tx, "field 'nameTx'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.productSpeWeb = Utils.findRequiredViewAsType(source, R.id.product_spe_web, "field 'productSpeWeb'", WebView.class);
    View view;
    // The assignment inside the call keeps the found view for the listener, while the cast result
    // goes to tvBuy. Both refer to the same view.
    target.tvBuy = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'"), R.id.tv_buy, "field 'tvBuy'", TextView.class);
    view2131297401 = view;
    // Rapid repeated taps are merged, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_price_info = Utils.findRequiredViewAsType(source, R.id.ll_price_info, "field 'll_price_info'", LinearLayout.class);
    target.tv_deduction = Utils.findRequiredViewAsType(source, R.id.tv_deduction, "field 'tv_deduction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftPackDetailActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baner = null;
    target.proDeShouqingImg = null;
    target.nameTx = null;
    target.tvPrice = null;
    target.llPrice = null;
    target.rlPrice = null;
    target.productSpeWeb = null;
    target.tvBuy = null;
    target.ll_price_info = null;
    target.tv_deduction = null;

    // The anonymous listener captures the activity through target, so removing it drops that
    // reference from the view.
    view2131297401.setOnClickListener(null);
    view2131297401 = null;
  }
}
