/*
 * Connects the activity's seven view fields to views in its layout and releases them again. The
 * one-argument constructor searches the window's decor view, so it can only run after the
 * activity's content has been set; the two-argument form accepts any root. Each lookup fails if
 * the id is missing, and the typed lookups also fail if the view has the wrong class.
 */
package com.melsaren.core.comc.user.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;
import com.melsaren.core.comc.widgets.MyTablayout;

public class KuangshiDetailActivity_ViewBinding implements Unbinder {
  private KuangshiDetailActivity target;

  @UiThread
  public KuangshiDetailActivity_ViewBinding(KuangshiDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KuangshiDetailActivity_ViewBinding(KuangshiDetailActivity target, View source) {
    this.target = target;

    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvKuangshiWait = Utils.findRequiredViewAsType(source, R.id.tv_kuangshi_wait, "field 'tvKuangshiWait'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.walletTab = Utils.findRequiredViewAsType(source, R.id.wallet_tab, "field 'walletTab'", MyTablayout.class);
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.llWaite = Utils.findRequiredViewAsType(source, R.id.ll_waite, "field 'llWaite'", LinearLayout.class);
    target.line2 = Utils.findRequiredView(source, R.id.line_2, "field 'line2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled before the fields are cleared, so a second call finds null and throws.
    // Every bound field is reset so the activity no longer holds its views after teardown.
    KuangshiDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.tvKuangshiWait = null;
    target.viewpager = null;
    target.walletTab = null;
    target.line1 = null;
    target.llWaite = null;
    target.line2 = null;
  }
}
