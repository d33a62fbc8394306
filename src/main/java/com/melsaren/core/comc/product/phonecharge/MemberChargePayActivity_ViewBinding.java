/*
 * Binds the account EditText and the NoScrollGridView of MemberChargePayActivity by resource id
 * and clears them again in unbind. The one-argument constructor searches the activity window's
 * decor view, and findRequiredViewAsType throws, quoting the field name, if a view is missing or
 * has another type.
 */
package com.melsaren.core.comc.product.phonecharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.widgets.NoScrollGridView;

public class MemberChargePayActivity_ViewBinding implements Unbinder {
  private MemberChargePayActivity target;

  @UiThread
  public MemberChargePayActivity_ViewBinding(MemberChargePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberChargePayActivity_ViewBinding(MemberChargePayActivity target, View source) {
    this.target = target;

    target.edtAcount = Utils.findRequiredViewAsType(source, R.id.edt_acount, "field 'edtAcount'", EditText.class);
    target.gdMember = Utils.findRequiredViewAsType(source, R.id.gd_member, "field 'gdMember'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberChargePayActivity target = this.target;
    // Only one unbind is allowed per binding: the first call nulls target, so a repeat call throws
    // here instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtAcount = null;
    target.gdMember = null;
  }
}
