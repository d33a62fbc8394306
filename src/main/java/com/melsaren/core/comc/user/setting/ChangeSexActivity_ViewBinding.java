/*
 * Binds ChangeSexActivity's three check images and three row layouts from a root view. Each row
 * gets a debouncing click listener that passes the tapped view to onViewClicked, where its id
 * selects the option. The row views are also kept here so unbind can detach their listeners after
 * clearing the activity's fields. unbind can run once; a second call throws IllegalStateException.
 */
package com.melsaren.core.comc.user.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;

public class ChangeSexActivity_ViewBinding implements Unbinder {
  private ChangeSexActivity target;

  /**
   * These three fields hold the ll_boy, ll_girl and ll_baomi views, in that order, for unbind to
   * clear their listeners.
   */
  private View view2131296858;

  private View view2131296879;

  private View view2131296853;

  @UiThread
  public ChangeSexActivity_ViewBinding(ChangeSexActivity target) {
    // The decor view is the search root, so all six ids must be inside the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeSexActivity_ViewBinding(final ChangeSexActivity target, View source) {
    this.target = target;

    View view;
    target.imgBoy = Utils.findRequiredViewAsType(source, R.id.img_boy, "field 'imgBoy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_boy, "field 'llBoy' and method 'onViewClicked'");
    target.llBoy = Utils.castView(view, R.id.ll_boy, "field 'llBoy'", LinearLayout.class);
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 on is what lets the single onViewClicked tell the three rows apart by id.
        target.onViewClicked(p0);
      }
    });
    target.imgGirl = Utils.findRequiredViewAsType(source, R.id.img_girl, "field 'imgGirl'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_girl, "field 'llGirl' and method 'onViewClicked'");
    target.llGirl = Utils.castView(view, R.id.ll_girl, "field 'llGirl'", LinearLayout.class);
    view2131296879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgBaomi = Utils.findRequiredViewAsType(source, R.id.img_baomi, "field 'imgBaomi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_baomi, "field 'llBaomi' and method 'onViewClicked'");
    target.llBaomi = Utils.castView(view, R.id.ll_baomi, "field 'llBaomi'", LinearLayout.class);
    view2131296853 = view;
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
    ChangeSexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBoy = null;
    target.llBoy = null;
    target.imgGirl = null;
    target.llGirl = null;
    target.imgBaomi = null;
    target.llBaomi = null;

    // These use the locally kept views because the activity's llBoy, llGirl and llBaomi are
    // already null at this point.
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
  }
}
