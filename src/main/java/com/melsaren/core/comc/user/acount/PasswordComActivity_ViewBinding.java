/*
 * Connects PasswordComActivity's annotated fields to views in its layout and routes taps on
 * R.id.btn to onViewClicked. The constructor fills the fields from a root view, and unbind clears
 * them and the click listener. unbind may run only once, since a second call throws.
 */
package com.melsaren.core.comc.user.acount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.view.PasswordView;

public class PasswordComActivity_ViewBinding implements Unbinder {
  private PasswordComActivity target;

  private View commonBtnView;

  @UiThread
  public PasswordComActivity_ViewBinding(PasswordComActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordComActivity_ViewBinding(final PasswordComActivity target, View source) {
    this.target = target;

    target.topTx = Utils.findRequiredViewAsType(source, R.id.top_tx, "field 'topTx'", TextView.class);
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.passwordView, "field 'passwordView'", PasswordView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn, "field 'commonBtn' and method 'onViewClicked'");
    target.commonBtn = Utils.castView(view, R.id.btn, "field 'commonBtn'", Button.class);
    commonBtnView = view;
    // ButterKnife's debouncing listener drops clicks that arrive right after one already handled,
    // which limits duplicate requests.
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
    PasswordComActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTx = null;
    target.passwordView = null;
    target.commonBtn = null;

    // The listener is removed so the button no longer holds a path back to the activity.
    commonBtnView.setOnClickListener(null);
    commonBtnView = null;
  }
}
