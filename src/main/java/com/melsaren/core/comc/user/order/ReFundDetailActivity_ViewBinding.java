/*
 * Binds the views of a refund-detail screen to fields of ReFundDetailActivity, sends taps on four
 * of them to its single onViewClicked handler, and undoes both in unbind. The constructor looks up
 * each view by id under a root view, which is either the activity's window decor or a root passed
 * in, and stores it on the target. The four clickable views are also kept in the view2131… fields
 * so their listeners can be removed later. unbind must follow construction and be called only
 * once, and it leaves every bound field null.
 */
package com.melsaren.core.comc.user.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;

/**
 * target is set only between construction and unbind, so a null target means the bindings are
 * already cleared.
 */
public class ReFundDetailActivity_ViewBinding implements Unbinder {
  private ReFundDetailActivity target;

  /**
   * view2131297498 keeps the tv_kefu view so unbind can detach its listener. view2131297387,
   * view2131297677 and view2131297374 do the same for tv_back, tv_wuliu and tv_agin.
   */
  private View view2131297498;

  private View view2131297387;

  private View view2131297677;

  private View view2131297374;

  @UiThread
  public ReFundDetailActivity_ViewBinding(ReFundDetailActivity target) {
    // The whole window decor view is the search root, so this form only works after the activity
    // has set its content view; before that, every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReFundDetailActivity_ViewBinding(final ReFundDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException naming the quoted field if the
    // id is missing or the view has another type. A layout change that drops or retypes any of
    // these ids therefore fails here, at bind time.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTotalBack = Utils.findRequiredViewAsType(source, R.id.tv_total_back, "field 'tvTotalBack'", TextView.class);
    target.tvTotalBackAdd = Utils.findRequiredViewAsType(source, R.id.tv_total_back_add, "field 'tvTotalBackAdd'", TextView.class);
    target.tvTotalBack2 = Utils.findRequiredViewAsType(source, R.id.tv_total_back_2, "field 'tvTotalBack2'", TextView.class);
    target.tvDealStatus = Utils.findRequiredViewAsType(source, R.id.tv_deal_status, "field 'tvDealStatus'", TextView.class);
    target.llBohui = Utils.findRequiredViewAsType(source, R.id.ll_bohui, "field 'llBohui'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    // Clickable views are first found as a plain View so the same instance can be cast into the
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
    target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    view2131297498 = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the main thread
    // re-enables them, so a quick double tap calls onViewClicked only once. The activity has to
    // tell the four views apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131297387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wuliu, "field 'tvWuliu' and method 'onViewClicked'");
    target.tvWuliu = Utils.castView(view, R.id.tv_wuliu, "field 'tvWuliu'", TextView.class);
    view2131297677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgGood = Utils.findRequiredViewAsType(source, R.id.img_good, "field 'imgGood'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodDetail = Utils.findRequiredViewAsType(source, R.id.tv_good_detail, "field 'tvGoodDetail'", TextView.class);
    target.tvAmountBack = Utils.findRequiredViewAsType(source, R.id.tv_amount_back, "field 'tvAmountBack'", TextView.class);
    target.tvAddBack = Utils.findRequiredViewAsType(source, R.id.tv_add_back, "field 'tvAddBack'", TextView.class);
    target.tvAmountBack2 = Utils.findRequiredViewAsType(source, R.id.tv_amount_back_2, "field 'tvAmountBack2'", TextView.class);
    target.tvNumBack = Utils.findRequiredViewAsType(source, R.id.tv_num_back, "field 'tvNumBack'", TextView.class);
    target.tvTimeBack = Utils.findRequiredViewAsType(source, R.id.tv_time_back, "field 'tvTimeBack'", TextView.class);
    target.tvReasonBack = Utils.findRequiredViewAsType(source, R.id.tv_reason_back, "field 'tvReasonBack'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    // line1 and line2 are bound as a plain View, so any view type is accepted under those ids.
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line_2, "field 'line2'");
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line_1, "field 'tvLine1'", TextView.class);
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line_2, "field 'tvLine2'", TextView.class);
    target.tvLine3 = Utils.findRequiredViewAsType(source, R.id.tv_line_3, "field 'tvLine3'", TextView.class);
    target.fl_back_reason = Utils.findRequiredViewAsType(source, R.id.fl_back_reason, "field 'fl_back_reason'", FrameLayout.class);
    target.ll_button = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'll_button'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_agin, "field 'tv_agin' and method 'onViewClicked'");
    target.tv_agin = Utils.castView(view, R.id.tv_agin, "field 'tv_agin'", TextView.class);
    view2131297374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_back_reason = Utils.findRequiredViewAsType(source, R.id.tv_back_reason, "field 'tv_back_reason'", TextView.class);
    target.img_token = Utils.findRequiredViewAsType(source, R.id.img_token, "field 'img_token'", ImageView.class);
    target.img_amount_token = Utils.findRequiredViewAsType(source, R.id.img_amount_token, "field 'img_amount_token'", ImageView.class);
    target.ll_refund_price = Utils.findRequiredViewAsType(source, R.id.ll_refund_price, "field 'll_refund_price'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReFundDetailActivity target = this.target;
    // A second unbind call throws here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the bindings as gone before the fields on the old target are
    // nulled.
    this.target = null;

    // Nulling every bound field lets the views be freed with the layout even if the activity
    // object lives on. Any activity code that reads these fields after unbind gets null.
    target.tvStatus = null;
    target.tvTime = null;
    target.tvTotalBack = null;
    target.tvTotalBackAdd = null;
    target.tvTotalBack2 = null;
    target.tvDealStatus = null;
    target.llBohui = null;
    target.tvTips = null;
    target.llStatus = null;
    target.tvKefu = null;
    target.tvBack = null;
    target.tvWuliu = null;
    target.imgGood = null;
    target.tvGoodName = null;
    target.tvGoodDetail = null;
    target.tvAmountBack = null;
    target.tvAddBack = null;
    target.tvAmountBack2 = null;
    target.tvNumBack = null;
    target.tvTimeBack = null;
    target.tvReasonBack = null;
    target.img1 = null;
    target.line1 = null;
    target.img2 = null;
    target.line2 = null;
    target.img3 = null;
    target.tvLine1 = null;
    target.tvLine2 = null;
    target.tvLine3 = null;
    target.fl_back_reason = null;
    target.ll_button = null;
    target.tv_agin = null;
    target.tv_back_reason = null;
    target.img_token = null;
    target.img_amount_token = null;
    target.ll_refund_price = null;

    // Removing the listeners also drops the anonymous listeners' references to target, which
    // nulling the fields above does not clear.
    view2131297498.setOnClickListener(null);
    view2131297498 = null;
    view2131297387.setOnClickListener(null);
    view2131297387 = null;
    view2131297677.setOnClickListener(null);
    view2131297677 = null;
    view2131297374.setOnClickListener(null);
    view2131297374 = null;
  }
}
