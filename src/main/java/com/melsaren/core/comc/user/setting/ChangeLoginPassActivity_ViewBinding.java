/*
 * Binds ChangeLoginPassActivity's view fields by looking up each id under a root view, and routes
 * taps on bt_login to onViewClicked through a debouncing listener. unbind clears the activity's
 * fields, detaches that listener and drops its own references. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.melsaren.core.comc.user.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;

public class ChangeLoginPassActivity_ViewBinding implements Unbinder {
  private ChangeLoginPassActivity target;

  /**
   * Holds the bt_login view so that unbind can still remove its listener after the activity's
   * btLogin field has been nulled.
   */
  private View view2131296382;

  @UiThread
  public ChangeLoginPassActivity_ViewBinding(ChangeLoginPassActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeLoginPassActivity_ViewBinding(final ChangeLoginPassActivity target, View source) {
    this.target = target;

    View view;
    target.edtOld = Utils.findRequiredViewAsType(source, R.id.edt_old, "field 'edtOld'", EditText.class);
    target.edtNew = Utils.findRequiredViewAsType(source, R.id.edt_new, "field 'edtNew'", EditText.class);
    // One lookup serves both the field and the click binding, and the description string names
    // both for the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imgEye1 = Utils.findRequiredViewAsType(source, R.id.img_eye1, "field 'imgEye1'", ImageView.class);
    target.imgEye2 = Utils.findRequiredViewAsType(source, R.id.img_eye2, "field 'imgEye2'", ImageView.class);
    target.edtNew2 = Utils.findRequiredViewAsType(source, R.id.edt_new2, "field 'edtNew2'", EditText.class);
    target.imgEye3 = Utils.findRequiredViewAsType(source, R.id.img_eye3, "field 'imgEye3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeLoginPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtOld = null;
    target.edtNew = null;
    target.btLogin = null;
    target.imgEye1 = null;
    target.imgEye2 = null;
    target.edtNew2 = null;
    target.imgEye3 = null;

    // The listener is removed through the locally kept view, so a later tap cannot call
    // onViewClicked on the released activity.
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
  }
}
