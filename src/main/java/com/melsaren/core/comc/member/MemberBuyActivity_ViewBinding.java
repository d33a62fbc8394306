/*
 * Looks up each view field of MemberBuyActivity by resource id under a root view and assigns it,
 * and unbind later sets those fields back to null. Construction must happen after the activity's
 * layout is set, since every lookup needs its view present.
 */
package com.melsaren.core.comc.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;

public class MemberBuyActivity_ViewBinding implements Unbinder {
  private MemberBuyActivity target;

  @UiThread
  public MemberBuyActivity_ViewBinding(MemberBuyActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberBuyActivity_ViewBinding(MemberBuyActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the stated class; the quoted
    // field name appears in that failure message.
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.imgWx = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'imgWx'", ImageView.class);
    target.rlWx = Utils.findRequiredViewAsType(source, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    target.imgZhifubao = Utils.findRequiredViewAsType(source, R.id.img_zhifubao, "field 'imgZhifubao'", ImageView.class);
    target.rlZhifubao = Utils.findRequiredViewAsType(source, R.id.rl_zhifubao, "field 'rlZhifubao'", RelativeLayout.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.tvEoc = Utils.findRequiredViewAsType(source, R.id.tv_eoc, "field 'tvEoc'", TextView.class);
    target.tvDeduction = Utils.findRequiredViewAsType(source, R.id.tv_deduction, "field 'tvDeduction'", TextView.class);
    target.imgEoc = Utils.findRequiredViewAsType(source, R.id.img_eoc, "field 'imgEoc'", ImageView.class);
    target.rl_eoc = Utils.findRequiredViewAsType(source, R.id.rl_eoc, "field 'rl_eoc'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberBuyActivity target = this.target;
    // The target is cleared first, so a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every view field to null releases the activity's references to its views.
    target.rcy = null;
    target.tvPrice = null;
    target.imgWx = null;
    target.rlWx = null;
    target.imgZhifubao = null;
    target.rlZhifubao = null;
    target.btn = null;
    target.tvEoc = null;
    target.tvDeduction = null;
    target.imgEoc = null;
    target.rl_eoc = null;
  }
}
