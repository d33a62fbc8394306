/*
 * Generated-style ButterKnife binder that looks up the edit text with id edt_name in a source
 * view, assigns it to the activity's edtName field, and clears that field on unbind.
 */
package com.melsaren.core.comc.user.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;

public class ChangeUsernameActivity_ViewBinding implements Unbinder {
  private ChangeUsernameActivity target;

  @UiThread
  public ChangeUsernameActivity_ViewBinding(ChangeUsernameActivity target) {
    // With no source view given, lookup runs against the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeUsernameActivity_ViewBinding(ChangeUsernameActivity target, View source) {
    this.target = target;

    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeUsernameActivity target = this.target;
    // A second unbind finds target null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
  }
}
