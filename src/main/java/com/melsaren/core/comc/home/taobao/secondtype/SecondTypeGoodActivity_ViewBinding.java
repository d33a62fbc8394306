/*
 * Looks up the four sort-tab TextViews of SecondTypeGoodActivity by id in a root view, assigns
 * them to its fields, and clears those fields again on unbind.
 */
package com.melsaren.core.comc.home.taobao.secondtype;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;

public class SecondTypeGoodActivity_ViewBinding implements Unbinder {
  private SecondTypeGoodActivity target;

  @UiThread
  public SecondTypeGoodActivity_ViewBinding(SecondTypeGoodActivity target) {
    // Uses the activity window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondTypeGoodActivity_ViewBinding(SecondTypeGoodActivity target, View source) {
    this.target = target;

    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_sale_num = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tv_sale_num'", TextView.class);
    target.tv_sale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tv_sale'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondTypeGoodActivity target = this.target;
    // A second unbind throws; target is nulled before the fields are cleared so a repeat call is
    // caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_all = null;
    target.tv_sale_num = null;
    target.tv_sale = null;
    target.tv_price = null;
  }
}
