/*
 * Binds the four view fields of BuildWalletAddressActivity to views looked up by id in a root
 * view, and clears those fields again in unbind.
 */
package com.melsaren.core.comc.user.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;

public class BuildWalletAddressActivity_ViewBinding implements Unbinder {
  private BuildWalletAddressActivity target;

  @UiThread
  public BuildWalletAddressActivity_ViewBinding(BuildWalletAddressActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildWalletAddressActivity_ViewBinding(BuildWalletAddressActivity target, View source) {
    this.target = target;

    // Each lookup is required: Butter Knife throws if the id is missing or the view has a
    // different type, and the field description is included in the error message.
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.edtTag = Utils.findRequiredViewAsType(source, R.id.edt_tag, "field 'edtTag'", EditText.class);
    target.btSave = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'btSave'", Button.class);
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildWalletAddressActivity target = this.target;
    // unbind may run only once; the second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtAddress = null;
    target.edtTag = null;
    target.btSave = null;
    target.tv_copy = null;
  }
}
