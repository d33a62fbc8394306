/*
 * Fills the fragment's view fields from the inflated layout and clears them again. The constructor
 * looks up each view by id and casts it to the field's type, and the lookup fails if any view is
 * absent. unbind sets every field and the target to null, so a second call throws
 * IllegalStateException.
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

public class YouZanWebFragment_ViewBinding implements Unbinder {
  private YouZanWebFragment target;

  @UiThread
  public YouZanWebFragment_ViewBinding(YouZanWebFragment target, View source) {
    this.target = target;

    target.rl_left = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    target.img_left = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'img_left'", ImageView.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.img_right_tbmall = Utils.findRequiredViewAsType(source, R.id.img_right_tbmall, "field 'img_right_tbmall'", ImageView.class);
    target.commom_title = Utils.findRequiredViewAsType(source, R.id.commom_title, "field 'commom_title'", TextView.class);
    target.pbBar = Utils.findRequiredViewAsType(source, R.id.tbmall_bar, "field 'pbBar'", ProgressBar.class);
    // browser is looked up as WebViewScroll, so the layout must use that class at this id.
    target.browser = Utils.findRequiredViewAsType(source, R.id.browser, "field 'browser'", WebViewScroll.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.switch_img = Utils.findRequiredViewAsType(source, R.id.switch_img, "field 'switch_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouZanWebFragment target = this.target;
    // target is cleared right after this check, so the check catches any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_left = null;
    target.img_left = null;
    target.tv_close = null;
    target.img_right_tbmall = null;
    target.commom_title = null;
    target.pbBar = null;
    // After unbind, the fragment's own null checks on browser hold here as well.
    target.browser = null;
    target.smartRefreshLayout = null;
    target.switch_img = null;
  }
}
