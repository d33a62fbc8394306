/*
 * Connects BindUpdataActivity's annotated view fields to the views in its layout, and clears them
 * again on unbind.
 */
package com.melsaren.core.comc.user.iFuture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;

public class BindUpdataActivity_ViewBinding implements Unbinder {
  private BindUpdataActivity target;

  @UiThread
  public BindUpdataActivity_ViewBinding(BindUpdataActivity target) {
    // Uses the activity window's decor view as the search root, so the content layout has to be in
    // place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindUpdataActivity_ViewBinding(BindUpdataActivity target, View source) {
    this.target = target;

    // Each lookup casts to the field's type. The quoted field name goes into the error raised when
    // an id is missing or has the wrong type.
    target.ifu_name_et = Utils.findRequiredViewAsType(source, R.id.ifu_name_et, "field 'ifu_name_et'", EditText.class);
    target.ifu_code_et = Utils.findRequiredViewAsType(source, R.id.ifu_code_et, "field 'ifu_code_et'", EditText.class);
    target.code_tx = Utils.findRequiredViewAsType(source, R.id.code_tx, "field 'code_tx'", TextView.class);
    target.ifu_passward_et = Utils.findRequiredViewAsType(source, R.id.ifu_passward_et, "field 'ifu_passward_et'", EditText.class);
    target.ifu_btn = Utils.findRequiredViewAsType(source, R.id.ifu_btn, "field 'ifu_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindUpdataActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws. Clearing it before the fields
    // keeps that check in effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ifu_name_et = null;
    target.ifu_code_et = null;
    target.code_tx = null;
    target.ifu_passward_et = null;
    target.ifu_btn = null;
  }
}
