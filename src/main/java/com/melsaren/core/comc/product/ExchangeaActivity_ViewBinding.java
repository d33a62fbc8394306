/*
 * Binds ExchangeaActivity's sort-tab views to its fields and sends taps on the two tab containers
 * to its onViewClicked. The constructor finds each view under the root and keeps the two clickable
 * containers so that unbind can later detach their listeners. unbind clears the fields and may run
 * only once.
 */
package com.melsaren.core.comc.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;

public class ExchangeaActivity_ViewBinding implements Unbinder {

  private ExchangeaActivity target;

  private View exchangeLeftLlView;
  private View exchangeRightLlView;

  @UiThread
  public ExchangeaActivity_ViewBinding(ExchangeaActivity target) {
    // The decor view is the root of the activity's whole view tree, so the activity's layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeaActivity_ViewBinding(final ExchangeaActivity target, View source) {
    this.target = target;

    target.exchangeLeftTx = Utils.findRequiredViewAsType(source, R.id.exchange_left_tx, "field 'exchangeLeftTx'", TextView.class);
    // The indicator views are bound as plain View with no cast, since the activity only changes
    // their visibility.
    target.exchangeLeftView = Utils.findRequiredView(source, R.id.exchange_left_view, "field 'exchangeLeftView'");
    // Found once as View so it can be cast into the field and also receive the debounced click
    // listener.
    View view = Utils.findRequiredView(source, R.id.exchange_left_ll, "field 'exchangeLeftLl' and method 'onViewClicked'");
    target.exchangeLeftLl = Utils.castView(view, R.id.exchange_left_ll, "field 'exchangeLeftLl'", LinearLayout.class);
    exchangeLeftLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.exchangeRightTx = Utils.findRequiredViewAsType(source, R.id.exchange_right_tx, "field 'exchangeRightTx'", TextView.class);
    target.exchangeRightImg = Utils.findRequiredViewAsType(source, R.id.exchange_right_img, "field 'exchangeRightImg'", ImageView.class);
    target.exchangeRightView = Utils.findRequiredView(source, R.id.exchange_right_view, "field 'exchangeRightView'");
    view = Utils.findRequiredView(source, R.id.exchange_right_ll, "field 'exchangeRightLl' and method 'onViewClicked'");
    target.exchangeRightLl = Utils.castView(view, R.id.exchange_right_ll, "field 'exchangeRightLl'", LinearLayout.class);
    exchangeRightLlView = view;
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
    ExchangeaActivity target = this.target;
    // target is nulled right after this check, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchangeLeftTx = null;
    target.exchangeLeftView = null;
    target.exchangeLeftLl = null;
    target.exchangeRightTx = null;
    target.exchangeRightImg = null;
    target.exchangeRightView = null;
    target.exchangeRightLl = null;

    // The listeners capture target, so they are detached as well as having the stored views
    // dropped.
    exchangeLeftLlView.setOnClickListener(null);
    exchangeLeftLlView = null;
    exchangeRightLlView.setOnClickListener(null);
    exchangeRightLlView = null;
  }
}
