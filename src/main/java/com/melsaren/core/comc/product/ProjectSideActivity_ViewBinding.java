/*
 * Connects ProjectSideActivity's annotated fields and its click handler to the views of its
 * layout, and releases them again. The constructor looks up each view by id in the source view,
 * which defaults to the window's decor view, and stores it on the target. The two sort rows also
 * get debounced listeners that forward to onViewClicked. unbind clears the target's fields and
 * both listeners, and may be called only once.
 */
package com.melsaren.core.comc.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melsaren.core.comc.R;

public class ProjectSideActivity_ViewBinding implements Unbinder {
  private ProjectSideActivity target;

  /**
   * Kept so unbind can detach the listeners after the target's own fields have been cleared.
   */
  private View pjLeftLlView;
  private View pjRightLlView;

  @UiThread
  public ProjectSideActivity_ViewBinding(ProjectSideActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectSideActivity_ViewBinding(final ProjectSideActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.imgPjBg = Utils.findRequiredViewAsType(source, R.id.img_pj_bg, "field 'imgPjBg'", ImageView.class);
    target.imgPjLogo = Utils.findRequiredViewAsType(source, R.id.img_pj_logo, "field 'imgPjLogo'", RoundedImageView.class);
    target.imgPjName = Utils.findRequiredViewAsType(source, R.id.img_pj_name, "field 'imgPjName'", TextView.class);
    target.pjLeftTx = Utils.findRequiredViewAsType(source, R.id.pj_left_tx, "field 'pjLeftTx'", TextView.class);
    target.pjLeftView = Utils.findRequiredView(source, R.id.pj_left_view, "field 'pjLeftView'");
    View view = Utils.findRequiredView(source, R.id.pj_left_ll, "field 'pjLeftLl' and method 'onViewClicked'");
    target.pjLeftLl = Utils.castView(view, R.id.pj_left_ll, "field 'pjLeftLl'", LinearLayout.class);
    pjLeftLlView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on a sort row does not
    // fire onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pjRightTx = Utils.findRequiredViewAsType(source, R.id.pj_right_tx, "field 'pjRightTx'", TextView.class);
    target.pjRightImg = Utils.findRequiredViewAsType(source, R.id.pj_right_img, "field 'pjRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pj_right_ll, "field 'pjRightLl' and method 'onViewClicked'");
    target.pjRightLl = Utils.castView(view, R.id.pj_right_ll, "field 'pjRightLl'", LinearLayout.class);
    pjRightLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pjRightView = Utils.findRequiredView(source, R.id.pj_right_view, "field 'pjRightView'");
    target.imgReturn = Utils.findRequiredViewAsType(source, R.id.img_return, "field 'imgReturn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.constraint_layout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraint_layout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectSideActivity target = this.target;
    // target is cleared first, so a second unbind fails with IllegalStateException instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPjBg = null;
    target.imgPjLogo = null;
    target.imgPjName = null;
    target.pjLeftTx = null;
    target.pjLeftView = null;
    target.pjLeftLl = null;
    target.pjRightTx = null;
    target.pjRightImg = null;
    target.pjRightLl = null;
    target.pjRightView = null;
    target.imgReturn = null;
    target.tvTitle = null;
    target.appbar = null;
    target.constraint_layout = null;

    // Removing the listeners drops their references back to the activity.
    pjLeftLlView.setOnClickListener(null);
    pjLeftLlView = null;
    pjRightLlView.setOnClickListener(null);
    pjRightLlView = null;
  }
}
