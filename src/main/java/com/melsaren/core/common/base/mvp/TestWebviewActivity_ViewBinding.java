/*
 * Binds the test_web WebView into a TestWebviewActivity's testWeb field, and clears both that
 * field and the stored target again on unbind.
 */
package com.melsaren.core.common.base.mvp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.common.R;

public class TestWebviewActivity_ViewBinding implements Unbinder {
  private TestWebviewActivity target;

  @UiThread
  public TestWebviewActivity_ViewBinding(TestWebviewActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestWebviewActivity_ViewBinding(TestWebviewActivity target, View source) {
    this.target = target;

    // ButterKnife fails here at bind time if source holds no view with id test_web of type
    // WebView.
    target.testWeb = Utils.findRequiredViewAsType(source, R.id.test_web, "field 'testWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestWebviewActivity target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.testWeb = null;
  }
}
