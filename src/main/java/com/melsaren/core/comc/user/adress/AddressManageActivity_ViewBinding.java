/*
 * Connects AddressManageActivity's annotated fields and its click handler to the views in its
 * layout. The constructor looks up each required view by id and casts it to its type. Clicks on
 * the add button and on the empty view go to onViewClicked through a debouncing listener. unbind
 * undoes this once, clearing the fields and the listeners.
 */
package com.melsaren.core.comc.user.adress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.melsaren.core.comc.R;

public class AddressManageActivity_ViewBinding implements Unbinder {
  private AddressManageActivity target;

  /**
   * These views are kept so unbind can detach the click listeners attached to them.
   */
  private View btNewView;
  private View llEmptyView;

  @UiThread
  public AddressManageActivity_ViewBinding(AddressManageActivity target) {
    // Uses the window's decor view as the search root, so the activity's content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManageActivity_ViewBinding(final AddressManageActivity target, View source) {
    this.target = target;

    View view;
    // The description strings go into the exception thrown when a required view is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.bt_new, "field 'btNew' and method 'onViewClicked'");
    target.btNew = Utils.castView(view, R.id.bt_new, "field 'btNew'", LinearLayout.class);
    btNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAdress = Utils.findRequiredViewAsType(source, R.id.ll_adress, "field 'llAdress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty' and method 'onViewClicked'");
    target.llEmpty = Utils.castView(view, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    llEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeAddress = Utils.findRequiredViewAsType(source, R.id.swipe_address, "field 'swipeAddress'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManageActivity target = this.target;
    // A second call throws, because target is cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btNew = null;
    target.llAdress = null;
    target.llEmpty = null;
    target.swipeAddress = null;

    btNewView.setOnClickListener(null);
    btNewView = null;
    llEmptyView.setOnClickListener(null);
    llEmptyView = null;
  }
}
