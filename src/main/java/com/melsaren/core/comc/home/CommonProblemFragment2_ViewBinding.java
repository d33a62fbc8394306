/*
 * Looks up the fragment's flow layout and content container in its root view and assigns them to
 * the annotated fields. unbind clears both fields and may only be called once.
 */
package com.melsaren.core.comc.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CommonProblemFragment2_ViewBinding implements Unbinder {
  private CommonProblemFragment2 target;

  @UiThread
  public CommonProblemFragment2_ViewBinding(CommonProblemFragment2 target, View source) {
    this.target = target;

    // Throws if a view with this id is missing or has another type; the quoted field name appears
    // in that error message.
    target.flowProblem = Utils.findRequiredViewAsType(source, R.id.flow_problem, "field 'flowProblem'", TagFlowLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonProblemFragment2 target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowProblem = null;
    target.ll_content = null;
  }
}
