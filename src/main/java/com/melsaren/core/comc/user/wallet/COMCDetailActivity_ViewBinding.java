/*
 * Binds COMCDetailActivity's eleven view fields from a root view and sends clicks on three of them
 * (wallet address, receive and transfer) to the activity's onViewClicked. The clickable views are
 * also kept in their own fields so that unbind can detach their listeners after it clears the
 * activity's fields. Each view is required, so a missing id or a wrong type makes construction
 * throw.
 */
package com.melsaren.core.comc.user.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;
import com.melsaren.core.comc.widgets.MyTablayout;

public class COMCDetailActivity_ViewBinding implements Unbinder {
  private COMCDetailActivity target;

  /**
   * These three fields hold the views that have click listeners, so unbind can still reach them
   * after the activity's own fields are set to null.
   */
  private View tvWalletAddressView;

  private View tvShoukuangView;

  private View tvZhuanzhangView;

  @UiThread
  public COMCDetailActivity_ViewBinding(COMCDetailActivity target) {
    // Looks up views under the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public COMCDetailActivity_ViewBinding(final COMCDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvKuangshiWait = Utils.findRequiredViewAsType(source, R.id.tv_kuangshi_wait, "field 'tvKuangshiWait'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.walletTab = Utils.findRequiredViewAsType(source, R.id.wallet_tab, "field 'walletTab'", MyTablayout.class);
    // line1 and line2 are stored as plain Views, so no type cast is needed for them.
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.llWaite = Utils.findRequiredViewAsType(source, R.id.ll_waite, "field 'llWaite'", LinearLayout.class);
    target.line2 = Utils.findRequiredView(source, R.id.line_2, "field 'line2'");
    // The view is looked up once and used both for the typed field and for the click listener; the
    // description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.tv_wallet_address, "field 'tvWalletAddress' and method 'onViewClicked'");
    target.tvWalletAddress = Utils.castView(view, R.id.tv_wallet_address, "field 'tvWalletAddress'", TextView.class);
    tvWalletAddressView = view;
    // Butter Knife's debouncing listener drops a further click that arrives while a previous one
    // is still pending, and then passes the view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shoukuang, "field 'tvShoukuang' and method 'onViewClicked'");
    target.tvShoukuang = Utils.castView(view, R.id.tv_shoukuang, "field 'tvShoukuang'", TextView.class);
    tvShoukuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuanzhang, "field 'tvZhuanzhang' and method 'onViewClicked'");
    target.tvZhuanzhang = Utils.castView(view, R.id.tv_zhuanzhang, "field 'tvZhuanzhang'", TextView.class);
    tvZhuanzhangView = view;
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
    COMCDetailActivity target = this.target;
    // A second unbind finds target already cleared and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.tvKuangshiWait = null;
    target.viewpager = null;
    target.walletTab = null;
    target.line1 = null;
    target.llWaite = null;
    target.line2 = null;
    target.tvWalletAddress = null;
    target.tvRmb = null;
    target.tvShoukuang = null;
    target.tvZhuanzhang = null;

    // Removing the listeners stops later clicks from calling into the activity after the bindings
    // are cleared.
    tvWalletAddressView.setOnClickListener(null);
    tvWalletAddressView = null;
    tvShoukuangView.setOnClickListener(null);
    tvShoukuangView = null;
    tvZhuanzhangView.setOnClickListener(null);
    tvZhuanzhangView = null;
  }
}
