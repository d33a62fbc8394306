/*
 * Connects TranAccountActivity's annotated fields and its click handler to the views in its
 * layout. The constructor looks up each required view by ID and stores it in the activity's
 * fields. For the four clickable views it also installs a DebouncingOnClickListener that forwards
 * to onViewClicked. Those four views are kept in fields of their own, so that unbind can clear the
 * activity's references and detach the listeners; unbind may run only once.
 */
package com.melsaren.core.comc.user.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.view.PasswordView;

public class TranAccountActivity_ViewBinding implements Unbinder {
  private TranAccountActivity target;

  /**
   * These four fields hold the clickable views bound below, so unbind can remove their listeners.
   */
  private View view2131297731;

  private View view2131296331;

  private View view2131296439;

  private View view2131297332;

  @UiThread
  public TranAccountActivity_ViewBinding(TranAccountActivity target) {
    // The search root is the window's decor view, so the activity's content view must already be
    // set before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TranAccountActivity_ViewBinding(final TranAccountActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw an exception that names the field when the ID is missing from
    // the layout or the view has a different type.
    target.walletAddEt = Utils.findRequiredViewAsType(source, R.id.walletAddEt, "field 'walletAddEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.walletAddTx, "field 'walletAddTx' and method 'onViewClicked'");
    target.walletAddTx = Utils.castView(view, R.id.walletAddTx, "field 'walletAddTx'", TextView.class);
    view2131297731 = view;
    // The debouncing listener drops further clicks until the main thread has run its posted
    // re-enable, which keeps a quick double tap from, for example, opening the confirm dialog
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.amountMoneyEt = Utils.findRequiredViewAsType(source, R.id.amountMoneyEt, "field 'amountMoneyEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.amountMoneyTx, "field 'amountMoneyTx' and method 'onViewClicked'");
    target.amountMoneyTx = Utils.castView(view, R.id.amountMoneyTx, "field 'amountMoneyTx'", TextView.class);
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.code_passwordView, "field 'passwordView'", PasswordView.class);
    view = Utils.findRequiredView(source, R.id.codeTx, "field 'codeTx' and method 'onViewClicked'");
    target.codeTx = Utils.castView(view, R.id.codeTx, "field 'codeTx'", TextView.class);
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tran_btn, "field 'tranBtn' and method 'onViewClicked'");
    target.tranBtn = Utils.castView(view, R.id.tran_btn, "field 'tranBtn'", Button.class);
    view2131297332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_max = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tv_max'", TextView.class);
    target.codeLeftTx = Utils.findRequiredViewAsType(source, R.id.code_left_tx, "field 'codeLeftTx'", TextView.class);
    target.phone_tx = Utils.findRequiredViewAsType(source, R.id.phone_tx, "field 'phone_tx'", TextView.class);
    target.procedures_tx = Utils.findRequiredViewAsType(source, R.id.procedures_tx, "field 'procedures_tx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TranAccountActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so listeners or callbacks that still
    // reach setBtnUi or similar code would find no views.
    target.walletAddEt = null;
    target.walletAddTx = null;
    target.amountMoneyEt = null;
    target.amountMoneyTx = null;
    target.passwordView = null;
    target.codeTx = null;
    target.tranBtn = null;
    target.tv_max = null;
    target.codeLeftTx = null;
    target.phone_tx = null;
    target.procedures_tx = null;

    view2131297731.setOnClickListener(null);
    view2131297731 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131297332.setOnClickListener(null);
    view2131297332 = null;
  }
}
