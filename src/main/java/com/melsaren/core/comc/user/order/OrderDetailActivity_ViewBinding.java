/*
 * Wires an order-detail activity to its layout: the constructor looks up each required view by
 * resource id, stores it in the matching field of the target activity, and attaches click handlers
 * to five views that all forward to the same target.onViewClicked method. References to those five
 * clickable views are also kept in this object so unbind can later detach their listeners. unbind
 * is meant to be called once; it clears every field the constructor set, and a second call throws.
 */
package com.melsaren.core.comc.user.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; the constructor sets it and unbind clears it, and unbind treats a
   * null value as proof that it already ran.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the copy view; the other four view
   * fields below do the same job for their own clickable views.
   */
  private View tvCopyView;
  private View tvSureOrderView;
  private View tvWuliuView;
  private View tvRefundView;
  private View tvKefuView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole window; this
    // must run after the activity's content view is in place, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is absent from
    // source or, for the typed variants, the view has the wrong class. A layout change that drops
    // or retypes one of these ids therefore fails here at bind time rather than later as a null
    // field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgGood = Utils.findRequiredViewAsType(source, R.id.img_good, "field 'imgGood'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    // Clickable views are first found untyped, so one View object serves as the stored field, the
    // listener host and the reference kept for unbind; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    // Every click handler here routes to the single onViewClicked method, which has to tell the
    // views apart from the view it is passed, for instance by its id. The debouncing base class
    // drops further taps until the main thread has handled the first one, so a fast double tap
    // produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_order_creat_time, "field 'tvOrderCreatTime'", TextView.class);
    target.tvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tvOrderPayTime'", TextView.class);
    target.tvFahuoTime = Utils.findRequiredViewAsType(source, R.id.tv_fahuo_time, "field 'tvFahuoTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure_order, "field 'tvSureOrder' and method 'onViewClicked'");
    target.tvSureOrder = Utils.castView(view, R.id.tv_sure_order, "field 'tvSureOrder'", TextView.class);
    tvSureOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wuliu, "field 'tvWuliu' and method 'onViewClicked'");
    target.tvWuliu = Utils.castView(view, R.id.tv_wuliu, "field 'tvWuliu'", TextView.class);
    tvWuliuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFukuanTime = Utils.findRequiredViewAsType(source, R.id.ll_fukuan_time, "field 'llFukuanTime'", LinearLayout.class);
    target.ll_rush_charge = Utils.findRequiredViewAsType(source, R.id.ll_rush_charge, "field 'll_rush_charge'", LinearLayout.class);
    target.llFahuoTime = Utils.findRequiredViewAsType(source, R.id.ll_fahuo_time, "field 'llFahuoTime'", LinearLayout.class);
    target.fl_deal = Utils.findRequiredViewAsType(source, R.id.fl_deal, "field 'fl_deal'", LinearLayout.class);
    target.tvCloseReason = Utils.findRequiredViewAsType(source, R.id.tv_close_reason, "field 'tvCloseReason'", TextView.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    target.imgOrderStatus = Utils.findRequiredViewAsType(source, R.id.img_order_status, "field 'imgOrderStatus'", ImageView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvAcountName = Utils.findRequiredViewAsType(source, R.id.tv_acount_name, "field 'tvAcountName'", TextView.class);
    target.tvAcountNumber = Utils.findRequiredViewAsType(source, R.id.tv_acount_number, "field 'tvAcountNumber'", TextView.class);
    // rv_card is only located here; this binding sets no adapter or layout manager on it, so the
    // activity has to supply them.
    target.rv_card = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rv_card'", RecyclerView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.img_charge = Utils.findRequiredViewAsType(source, R.id.img_charge, "field 'img_charge'", ImageView.class);
    target.img_price = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'img_price'", ImageView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.img_pass_card = Utils.findRequiredViewAsType(source, R.id.img_pass_card, "field 'img_pass_card'", ImageView.class);
    target.tv_pass_card = Utils.findRequiredViewAsType(source, R.id.tv_pass_card, "field 'tv_pass_card'", TextView.class);
    target.img_price_heji = Utils.findRequiredViewAsType(source, R.id.img_price_heji, "field 'img_price_heji'", ImageView.class);
    target.tv_price_heji = Utils.findRequiredViewAsType(source, R.id.tv_price_heji, "field 'tv_price_heji'", TextView.class);
    target.tv_add_heji = Utils.findRequiredViewAsType(source, R.id.tv_add_heji, "field 'tv_add_heji'", TextView.class);
    target.img_pass_card_heji = Utils.findRequiredViewAsType(source, R.id.img_pass_card_heji, "field 'img_pass_card_heji'", ImageView.class);
    target.tv_pass_card_heji = Utils.findRequiredViewAsType(source, R.id.tv_pass_card_heji, "field 'tv_pass_card_heji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tv_refund' and method 'onViewClicked'");
    target.tv_refund = Utils.castView(view, R.id.tv_refund, "field 'tv_refund'", TextView.class);
    tvRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", HorizontalScrollView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    // Bound for its click only: no activity field receives this view, so the activity sees it only
    // as the view passed to onViewClicked, and tvKefuView is the sole reference unbind can use to
    // detach it.
    view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onViewClicked'");
    tvKefuView = view;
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
    // The target is copied to a local and the member cleared before anything else, so a second
    // call finds null and throws instead of touching the views again.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references into the view tree; any activity
    // code that reads one of these fields after unbind gets null.
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.imgGood = null;
    target.tvGoodName = null;
    target.tvSku = null;
    target.tv_price = null;
    target.tvNum = null;
    target.tvAllCount = null;
    target.tvOrderNumber = null;
    target.tvCopy = null;
    target.tvOrderCreatTime = null;
    target.tvOrderPayTime = null;
    target.tvFahuoTime = null;
    target.tvSureOrder = null;
    target.tvWuliu = null;
    target.llFukuanTime = null;
    target.ll_rush_charge = null;
    target.llFahuoTime = null;
    target.fl_deal = null;
    target.tvCloseReason = null;
    target.llClose = null;
    target.imgOrderStatus = null;
    target.tvOrderStatus = null;
    target.tvAcountName = null;
    target.tvAcountNumber = null;
    target.rv_card = null;
    target.rlAddress = null;
    target.img_charge = null;
    target.img_price = null;
    target.tv_add = null;
    target.img_pass_card = null;
    target.tv_pass_card = null;
    target.img_price_heji = null;
    target.tv_price_heji = null;
    target.tv_add_heji = null;
    target.img_pass_card_heji = null;
    target.tv_pass_card_heji = null;
    target.tv_refund = null;
    target.scroll_view = null;
    target.tv_order_time = null;

    // Listeners are detached because each anonymous listener captures the target activity;
    // removing them lets the activity be released even if one of these views outlives the binding.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvSureOrderView.setOnClickListener(null);
    tvSureOrderView = null;
    tvWuliuView.setOnClickListener(null);
    tvWuliuView = null;
    tvRefundView.setOnClickListener(null);
    tvRefundView = null;
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;
  }
}
