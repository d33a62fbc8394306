/*
 * Binds TaobaoHotRankActivity's gridRank field to the R.id.grid_rank view and clears it again on
 * unbind. The one-argument constructor looks the view up under the activity's window decor view.
 */
package com.melsaren.core.comc.home.taobao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.widgets.NoScrollGridView;

public class TaobaoHotRankActivity_ViewBinding implements Unbinder {
  private TaobaoHotRankActivity target;

  @UiThread
  public TaobaoHotRankActivity_ViewBinding(TaobaoHotRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaobaoHotRankActivity_ViewBinding(TaobaoHotRankActivity target, View source) {
    this.target = target;

    target.gridRank = Utils.findRequiredViewAsType(source, R.id.grid_rank, "field 'gridRank'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaobaoHotRankActivity target = this.target;
    // unbind works once: the target is dropped before the field is cleared, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridRank = null;
  }
}
