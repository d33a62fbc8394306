/*
 * Copies views out of the fragment's inflated layout into fields of the target WakuangFragment,
 * and sends clicks on three text views (miji, tv_task, tv_kuangli_rank) to the fragment's one
 * onViewClicked method. The constructor looks up each view by id and stops with an exception
 * naming the field if a view is missing or has the wrong type. The three clickable views are also
 * kept here, so that unbind can take their listeners off. unbind may run only once: it nulls the
 * fragment's view fields and the listeners, and a second call throws.
 */
package com.melsaren.core.comc.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melsaren.core.comc.R;

public class WakuangFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the "already unbound" marker.
   */
  private WakuangFragment target;

  /**
   * Held only so unbind can reach these views and remove their click listeners after the
   * fragment's fields are nulled.
   */
  private View mijiView;
  private View tvTaskView;
  private View tvKuangliRankView;

  @UiThread
  public WakuangFragment_ViewBinding(final WakuangFragment target, View source) {
    this.target = target;

    // viewBlock is kept as a plain View, so no type cast or type check is done.
    target.viewBlock = Utils.findRequiredView(source, R.id.view_block, "field 'viewBlock'");
    target.tvKuangli = Utils.findRequiredViewAsType(source, R.id.tv_kuangli, "field 'tvKuangli'", TextView.class);
    target.tvKuangshi = Utils.findRequiredViewAsType(source, R.id.tv_kuangshi, "field 'tvKuangshi'", TextView.class);
    // The description names both the field and the method because this one view backs both, and it
    // shows up in the error message if the id is absent.
    View view = Utils.findRequiredView(source, R.id.miji, "field 'miji' and method 'onViewClicked'");
    // castView checks that the view found is a TextView before the field is assigned.
    target.miji = Utils.castView(view, R.id.miji, "field 'miji'", TextView.class);
    mijiView = view;
    // The debouncing listener drops a repeat click that arrives while an earlier click is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views call the same handler, so onViewClicked has to tell them apart by the id
        // of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task, "field 'tvTask' and method 'onViewClicked'");
    target.tvTask = Utils.castView(view, R.id.tv_task, "field 'tvTask'", TextView.class);
    tvTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kuangli_rank, "field 'tvKuangliRank' and method 'onViewClicked'");
    target.tvKuangliRank = Utils.castView(view, R.id.tv_kuangli_rank, "field 'tvKuangliRank'", TextView.class);
    tvKuangliRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views only become fields and get no listeners.
    target.wakuangView = Utils.findRequiredViewAsType(source, R.id.wakuang_view, "field 'wakuangView'", WakuangView.class);
    target.image_search = Utils.findRequiredViewAsType(source, R.id.image_search, "field 'image_search'", ImageView.class);
    target.img_star = Utils.findRequiredViewAsType(source, R.id.img_star, "field 'img_star'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.img_meteor = Utils.findRequiredViewAsType(source, R.id.img_meteor, "field 'img_meteor'", ImageView.class);
    target.imgShouqu = Utils.findRequiredViewAsType(source, R.id.img_shouqu, "field 'imgShouqu'", ImageView.class);
    target.tvShouqu = Utils.findRequiredViewAsType(source, R.id.tv_shouqu, "field 'tvShouqu'", TextView.class);
    target.tv_shouqu_status = Utils.findRequiredViewAsType(source, R.id.tv_shouqu_status, "field 'tv_shouqu_status'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WakuangFragment target = this.target;
    // A second unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so any later call hits the check above.
    this.target = null;

    target.viewBlock = null;
    target.tvKuangli = null;
    target.tvKuangshi = null;
    target.miji = null;
    target.tvTask = null;
    target.tvKuangliRank = null;
    target.wakuangView = null;
    target.image_search = null;
    target.img_star = null;
    target.refreshLayout = null;
    target.img_meteor = null;
    target.imgShouqu = null;
    target.tvShouqu = null;
    target.tv_shouqu_status = null;
    target.img_back = null;

    // The anonymous listeners hold the fragment, so they are removed to drop that reference from
    // the views.
    mijiView.setOnClickListener(null);
    mijiView = null;
    tvTaskView.setOnClickListener(null);
    tvTaskView = null;
    tvKuangliRankView.setOnClickListener(null);
    tvKuangliRankView = null;
  }
}
