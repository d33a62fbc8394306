/*
 * Binds the views of the YouZanTestFragment layout to its fields and clears them again. The
 * constructor looks up each id in the source view and assigns the result to the fragment.
 * Utils.findRequiredViewAsType fails when a view is missing or has the wrong type. unbind sets the
 * same ten fields to null. The fragment's fields are package-private, so this class must stay in
 * the same package.
 */
package com.melsaren.core.comc.youzan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.view.AttachButton;

public class YouZanTestFragment_ViewBinding implements Unbinder {
  private YouZanTestFragment target;

  @UiThread
  public YouZanTestFragment_ViewBinding(YouZanTestFragment target, View source) {
    // target is kept so that unbind knows which fragment to clear.
    this.target = target;

    target.rl_left = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    target.img_left = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'img_left'", ImageView.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.commom_title = Utils.findRequiredViewAsType(source, R.id.commom_title, "field 'commom_title'", TextView.class);
    target.pbBar = Utils.findRequiredViewAsType(source, R.id.tbmall_bar, "field 'pbBar'", ProgressBar.class);
    target.browser = Utils.findRequiredViewAsType(source, R.id.browser, "field 'browser'", WebViewScroll.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.top_Img = Utils.findRequiredViewAsType(source, R.id.youzan_top_Img, "field 'top_Img'", ImageView.class);
    // view_block is declared as a plain View, so a lookup without a type check is enough.
    target.view_block = Utils.findRequiredView(source, R.id.view_block, "field 'view_block'");
    target.switch_img = Utils.findRequiredViewAsType(source, R.id.switch_img, "field 'switch_img'", AttachButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouZanTestFragment target = this.target;
    // Clearing target first makes the binding single-use: a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_left = null;
    target.img_left = null;
    target.tv_close = null;
    target.commom_title = null;
    target.pbBar = null;
    // After unbind, the fragment's browser is null, which its onDestroy and its login callback
    // both check for.
    target.browser = null;
    target.smartRefreshLayout = null;
    target.top_Img = null;
    target.view_block = null;
    target.switch_img = null;
  }
}
