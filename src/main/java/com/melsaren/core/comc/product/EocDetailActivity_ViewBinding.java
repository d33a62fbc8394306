/*
 * Binds EocDetailActivity's views to its fields and routes taps on four views to its
 * onViewClicked, as a Butter Knife Unbinder. The constructor looks up each view under the given
 * root and assigns it to the matching field on the target. It also keeps its own reference to each
 * clickable view. unbind later clears those fields, detaches the click listeners and drops the
 * target. The binding must be built after the activity's content view is set, because a lookup of
 * a missing view fails, and unbind may run only once.
 */
package com.melsaren.core.comc.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;
import com.melsaren.core.comc.R;

public class EocDetailActivity_ViewBinding implements Unbinder {

  /**
   * Held so unbind can clear the bound fields; unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private EocDetailActivity target;

  /**
   * Kept apart from the target's fields because three of the four clickable views have no field on
   * the activity, and unbind needs every view whose listener it must remove.
   */
  private View buyButtonView;
  private View specificationRlView;
  private View positionRlView;
  private View llShareView;

  @UiThread
  public EocDetailActivity_ViewBinding(EocDetailActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole view tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EocDetailActivity_ViewBinding(final EocDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the given class; the
    // quoted text only names the field in that error message.
    target.nameTx = Utils.findRequiredViewAsType(source, R.id.name_tx, "field 'nameTx'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.stockTx = Utils.findRequiredViewAsType(source, R.id.stock_tx, "field 'stockTx'", TextView.class);
    target.specificationTx = Utils.findRequiredViewAsType(source, R.id.specification_tx, "field 'specificationTx'", TextView.class);
    target.positionTx = Utils.findRequiredViewAsType(source, R.id.position_tx, "field 'positionTx'", TextView.class);
    // Looked up as a plain View first so the same object can be cast into the buyButton field and
    // also be given the click listener.
    View view = Utils.findRequiredView(source, R.id.buy_button, "field 'buyButton' and method 'onViewClicked'");
    target.buyButton = Utils.castView(view, R.id.buy_button, "field 'buyButton'", LinearLayout.class);
    buyButtonView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so rapid taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.specification_ll = Utils.findRequiredViewAsType(source, R.id.specification_ll, "field 'specification_ll'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.product_spe_web, "field 'webView'", WebView.class);
    target.baner = Utils.findRequiredViewAsType(source, R.id.baner, "field 'baner'", Banner.class);
    target.shouqing_img = Utils.findRequiredViewAsType(source, R.id.pro_de_shouqing_img, "field 'shouqing_img'", ImageView.class);
    target.yixuan = Utils.findRequiredViewAsType(source, R.id.yixuan, "field 'yixuan'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.llOld = Utils.findRequiredViewAsType(source, R.id.ll_old, "field 'llOld'", LinearLayout.class);
    target.tvDeduction = Utils.findRequiredViewAsType(source, R.id.tv_deduction, "field 'tvDeduction'", TextView.class);
    target.llDeduction = Utils.findRequiredViewAsType(source, R.id.ll_deduction, "field 'llDeduction'", LinearLayout.class);
    target.tvSaveMoney = Utils.findRequiredViewAsType(source, R.id.tv_save_money, "field 'tvSaveMoney'", TextView.class);
    target.llSaveMoney = Utils.findRequiredViewAsType(source, R.id.ll_save_money, "field 'llSaveMoney'", LinearLayout.class);
    target.llPriceInfo = Utils.findRequiredViewAsType(source, R.id.ll_price_info, "field 'llPriceInfo'", LinearLayout.class);
    // The three remaining views are bound only for their clicks, so onViewClicked has to tell them
    // apart by the view's id.
    view = Utils.findRequiredView(source, R.id.specification_rl, "method 'onViewClicked'");
    specificationRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.position_rl, "method 'onViewClicked'");
    positionRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EocDetailActivity target = this.target;
    // Because target is cleared right after this check, a second call fails here instead of
    // reaching the null references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTx = null;
    target.tv_price = null;
    target.stockTx = null;
    target.specificationTx = null;
    target.positionTx = null;
    target.buyButton = null;
    target.tv_buy = null;
    target.specification_ll = null;
    target.webView = null;
    target.baner = null;
    target.shouqing_img = null;
    target.yixuan = null;
    target.tvOldPrice = null;
    target.llOld = null;
    target.tvDeduction = null;
    target.llDeduction = null;
    target.tvSaveMoney = null;
    target.llSaveMoney = null;
    target.llPriceInfo = null;

    // The anonymous listeners capture target, so they are detached here as well as having their
    // views dropped.
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
    specificationRlView.setOnClickListener(null);
    specificationRlView = null;
    positionRlView.setOnClickListener(null);
    positionRlView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
  }
}
