/*
 * Binds the views of a TaobaoDetailActivity screen to that activity's fields and later clears
 * them. The constructor looks up each view by resource id inside a source view, checks it is of
 * the expected widget type, and assigns it to the matching field of the target. unbind() sets all
 * of those fields back to null. The binding holds on to the target only until unbind() runs. A
 * second unbind() call throws instead of repeating the work.
 */
package com.melsaren.core.comc.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.view.MyCountTimerView;

public class TaobaoDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it stays set until unbind(), and its being null is how a
   * repeated unbind() is detected.
   */
  private TaobaoDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * as its content, or every lookup below fails.
   */
  @UiThread
  public TaobaoDetailActivity_ViewBinding(TaobaoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups happen here, so any view the activity reads must exist in the source hierarchy
   * before this runs; a view whose id is absent or whose class differs from the one requested
   * makes ButterKnife throw, using the quoted field name in the message.
   */
  @UiThread
  public TaobaoDetailActivity_ViewBinding(TaobaoDetailActivity target, View source) {
    this.target = target;

    // Each statement pairs one layout id with one activity field; adding a field to the activity
    // means adding both a lookup here and a matching null assignment in unbind().
    target.baner = Utils.findRequiredViewAsType(source, R.id.baner, "field 'baner'", Banner.class);
    target.nameTx = Utils.findRequiredViewAsType(source, R.id.name_tx, "field 'nameTx'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    target.tvConpun = Utils.findRequiredViewAsType(source, R.id.tv_conpun, "field 'tvConpun'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_final_price, "field 'tvFinalPrice'", TextView.class);
    // This id must resolve to a WebView in the layout, even though the field name suggests an
    // image.
    target.product_img = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'product_img'", WebView.class);
    target.tvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    target.buyButton = Utils.findRequiredViewAsType(source, R.id.buy_button, "field 'buyButton'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvButieInfo = Utils.findRequiredViewAsType(source, R.id.tv_butie_info, "field 'tvButieInfo'", TextView.class);
    target.tvElcInfo = Utils.findRequiredViewAsType(source, R.id.tv_elc_info, "field 'tvElcInfo'", TextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    target.tvButie = Utils.findRequiredViewAsType(source, R.id.tv_butie, "field 'tvButie'", TextView.class);
    target.tvTipInfo = Utils.findRequiredViewAsType(source, R.id.tv_tip_info, "field 'tvTipInfo'", TextView.class);
    target.tv_coupon_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_coupon_subsidy, "field 'tv_coupon_subsidy'", TextView.class);
    target.fl_buy = Utils.findRequiredViewAsType(source, R.id.fl_buy, "field 'fl_buy'", LinearLayout.class);
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    target.tv_daoshou1 = Utils.findRequiredViewAsType(source, R.id.tv_daoshou1, "field 'tv_daoshou1'", TextView.class);
    target.tv_daoshou2 = Utils.findRequiredViewAsType(source, R.id.tv_daoshou2, "field 'tv_daoshou2'", TextView.class);
    target.ll_coupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    // The RecyclerView is only located here; its adapter and layout manager are left to the
    // activity.
    target.rv_good = Utils.findRequiredViewAsType(source, R.id.rv_good, "field 'rv_good'", RecyclerView.class);
    target.tv_fan = Utils.findRequiredViewAsType(source, R.id.tv_fan, "field 'tv_fan'", TextView.class);
    target.tv_earn = Utils.findRequiredViewAsType(source, R.id.tv_earn, "field 'tv_earn'", TextView.class);
    target.tvLimitNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_limit_new_price, "field 'tvLimitNewPrice'", TextView.class);
    target.tvLimitOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_limit_old_price, "field 'tvLimitOldPrice'", TextView.class);
    target.tvLimitBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_limit_buy_count, "field 'tvLimitBuyCount'", TextView.class);
    target.tvLimitStatus = Utils.findRequiredViewAsType(source, R.id.tv_limit_status, "field 'tvLimitStatus'", TextView.class);
    // The layout must declare the custom MyCountTimerView at this id, not a plain TextView, or the
    // type check fails.
    target.tvLimitTime = Utils.findRequiredViewAsType(source, R.id.tv_limit_time, "field 'tvLimitTime'", MyCountTimerView.class);
    target.llLimit = Utils.findRequiredViewAsType(source, R.id.ll_limit, "field 'llLimit'", LinearLayout.class);
    target.llVolumeSubsidy = Utils.findRequiredViewAsType(source, R.id.ll_volume_subsidy, "field 'llVolumeSubsidy'", LinearLayout.class);
    target.tvCan = Utils.findRequiredViewAsType(source, R.id.tv_can, "field 'tvCan'", TextView.class);
    target.tvNocan = Utils.findRequiredViewAsType(source, R.id.tv_nocan, "field 'tvNocan'", TextView.class);
    // llLimitBottom is checked as a RelativeLayout, unlike the other ll-prefixed fields, which are
    // LinearLayouts.
    target.llLimitBottom = Utils.findRequiredViewAsType(source, R.id.ll_limit_bottom, "field 'llLimitBottom'", RelativeLayout.class);
    target.ll_nocan = Utils.findRequiredViewAsType(source, R.id.ll_nocan, "field 'll_nocan'", LinearLayout.class);
    target.top_Img = Utils.findRequiredViewAsType(source, R.id.top_Img, "field 'top_Img'", ImageView.class);
    // The field name and the id differ here (verticalScrollView versus custom_scrollview);
    // renaming either one must keep this pairing intact.
    target.verticalScrollView = Utils.findRequiredViewAsType(source, R.id.custom_scrollview, "field 'verticalScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are, so a second
    // call sees null and throws immediately.
    TaobaoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the activity keeps no references to the views after unbinding; this
    // list mirrors the constructor one to one.
    target.baner = null;
    target.nameTx = null;
    target.tvPrice = null;
    target.tvSaleNum = null;
    target.tvConpun = null;
    target.tvOldPrice = null;
    target.tvFinalPrice = null;
    target.product_img = null;
    target.tvKefu = null;
    target.buyButton = null;
    target.llBottom = null;
    target.tvButieInfo = null;
    target.tvElcInfo = null;
    target.tvCouponPrice = null;
    target.tvButie = null;
    target.tvTipInfo = null;
    target.tv_coupon_subsidy = null;
    target.fl_buy = null;
    target.ll_share = null;
    target.tv_daoshou1 = null;
    target.tv_daoshou2 = null;
    target.ll_coupon = null;
    target.tv_store_name = null;
    target.rv_good = null;
    target.tv_fan = null;
    target.tv_earn = null;
    target.tvLimitNewPrice = null;
    target.tvLimitOldPrice = null;
    target.tvLimitBuyCount = null;
    target.tvLimitStatus = null;
    target.tvLimitTime = null;
    target.llLimit = null;
    target.llVolumeSubsidy = null;
    target.tvCan = null;
    target.tvNocan = null;
    target.llLimitBottom = null;
    target.ll_nocan = null;
    target.top_Img = null;
    target.verticalScrollView = null;
  }
}
