/*
 * Connects ComcwithdrawActivity's annotated view fields to the views in its layout, and clears
 * them again. Each field is looked up by resource id and cast to its declared type. unbind nulls
 * the same fields and clears the target, so a second call fails at once.
 */
package com.melsaren.core.comc.accounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;

public class ComcwithdrawActivity_ViewBinding implements Unbinder {
  private ComcwithdrawActivity target;

  @UiThread
  public ComcwithdrawActivity_ViewBinding(ComcwithdrawActivity target) {
    // With no explicit root view, the search covers the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComcwithdrawActivity_ViewBinding(ComcwithdrawActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in its message.
    target.etReceiptAddress = Utils.findRequiredViewAsType(source, R.id.et_receipt_address, "field 'etReceiptAddress'", EditText.class);
    target.tvPaste = Utils.findRequiredViewAsType(source, R.id.tv_paste, "field 'tvPaste'", TextView.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvShouxu = Utils.findRequiredViewAsType(source, R.id.tv_shouxu, "field 'tvShouxu'", TextView.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.bt, "field 'bt'", Button.class);
    target.tv_sys = Utils.findRequiredViewAsType(source, R.id.tv_sys, "field 'tv_sys'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComcwithdrawActivity target = this.target;
    // Because the target is cleared on the first call, unbind works once; a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReceiptAddress = null;
    target.tvPaste = null;
    target.etCount = null;
    target.tvCount = null;
    target.tvAll = null;
    target.tvShouxu = null;
    target.tvServiceCharge = null;
    target.bt = null;
    target.tv_sys = null;
  }
}
