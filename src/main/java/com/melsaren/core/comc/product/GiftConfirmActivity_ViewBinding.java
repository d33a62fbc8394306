/*
 * Connects the views of a GiftConfirmActivity to its fields and sends taps on four of them to its
 * single onViewClicked handler. The two-argument constructor looks up each required view under the
 * given root, casts it to the field's type and stores it in the activity. The address row, the buy
 * button and the rl_weixin and rl_zhifubao rows each also get a debouncing listener. Those four
 * views are held here so that unbind can detach their listeners later. unbind may run only once,
 * and after it the activity's view fields are null.
 */
package com.melsaren.core.comc.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.melsaren.core.comc.R;

public class GiftConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private GiftConfirmActivity target;

  /**
   * The ll_address view, held so unbind can remove its click listener after the activity's field
   * has been cleared.
   */
  private View view2131296848;

  /**
   * The order_buy_button view. It has no field in the activity, so this is the only reference used
   * to detach its listener.
   */
  private View view2131297007;

  /**
   * The rl_weixin view, held only so its listener can be removed in unbind.
   */
  private View view2131297159;

  /**
   * The rl_zhifubao view, held only so its listener can be removed in unbind.
   */
  private View view2131297161;

  @UiThread
  public GiftConfirmActivity_ViewBinding(GiftConfirmActivity target) {
    // Searches the window's decor view, so the views are only found after the activity's layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftConfirmActivity_ViewBinding(final GiftConfirmActivity target, View source) {
    this.target = target;

    // Reused for each view that also takes a listener, so the listener goes on the same instance
    // that was cast into the field.
    View view;
    // Each required lookup throws if the id is missing under source or the view has another class.
    // The quoted text names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.orderPhoneTx = Utils.findRequiredViewAsType(source, R.id.order_phone_tx, "field 'orderPhoneTx'", TextView.class);
    target.orderPositionTx = Utils.findRequiredViewAsType(source, R.id.order_position_tx, "field 'orderPositionTx'", TextView.class);
    target.positionLl = Utils.findRequiredViewAsType(source, R.id.position_ll, "field 'positionLl'", LinearLayout.class);
    target.positionTx = Utils.findRequiredViewAsType(source, R.id.position_tx, "field 'positionTx'", TextView.class);
    // llAddress is both a field and a click target, so it is found once and then cast instead of
    // being looked up twice.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view2131296848 = view;
    // The debouncing listener merges rapid repeated taps into one doClick call, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderImg = Utils.findRequiredViewAsType(source, R.id.order_img, "field 'orderImg'", ImageView.class);
    target.orderNameTx = Utils.findRequiredViewAsType(source, R.id.order_name_tx, "field 'orderNameTx'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.imgWeixinGou = Utils.findRequiredViewAsType(source, R.id.img_weixin_gou, "field 'imgWeixinGou'", ImageView.class);
    target.imgZhifubaoGou = Utils.findRequiredViewAsType(source, R.id.img_zhifubao_gou, "field 'imgZhifubaoGou'", ImageView.class);
    target.tvEocLeft = Utils.findRequiredViewAsType(source, R.id.tv_eoc_left, "field 'tvEocLeft'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.llEoc = Utils.findRequiredViewAsType(source, R.id.ll_eoc, "field 'llEoc'", LinearLayout.class);
    target.tvEoc = Utils.findRequiredViewAsType(source, R.id.tv_eoc, "field 'tvEoc'", TextView.class);
    target.orderTotalPriceTx = Utils.findRequiredViewAsType(source, R.id.order_total_price_tx, "field 'orderTotalPriceTx'", TextView.class);
    target.tvDeductionName = Utils.findRequiredViewAsType(source, R.id.tv_deduction_name, "field 'tvDeductionName'", TextView.class);
    target.tvDeductionCount = Utils.findRequiredViewAsType(source, R.id.tv_deduction_count, "field 'tvDeductionCount'", TextView.class);
    target.rlDeduction = Utils.findRequiredViewAsType(source, R.id.rl_deduction, "field 'rlDeduction'", RelativeLayout.class);
    target.orderHejiPriceTx = Utils.findRequiredViewAsType(source, R.id.order_heji_price_tx, "field 'orderHejiPriceTx'", TextView.class);
    // The buy button has no field in the activity. It is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.order_buy_button, "method 'onViewClicked'");
    view2131297007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both payment rows go to the same onViewClicked, which must tell them apart by the id of the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.rl_weixin, "method 'onViewClicked'");
    view2131297159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhifubao, "method 'onViewClicked'");
    view2131297161 = view;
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
    GiftConfirmActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any later use of these activity fields throws NullPointerException.
    target.tvName = null;
    target.orderPhoneTx = null;
    target.orderPositionTx = null;
    target.positionLl = null;
    target.positionTx = null;
    target.llAddress = null;
    target.orderImg = null;
    target.orderNameTx = null;
    target.tvPrice = null;
    target.imgWeixinGou = null;
    target.imgZhifubaoGou = null;
    target.tvEocLeft = null;
    target.switchButton = null;
    target.llEoc = null;
    target.tvEoc = null;
    target.orderTotalPriceTx = null;
    target.tvDeductionName = null;
    target.tvDeductionCount = null;
    target.rlDeduction = null;
    target.orderHejiPriceTx = null;

    // Each listener captures the activity through target, so it is removed before the held view
    // reference is dropped; once nulled, the view could no longer be reached to detach it.
    view2131296848.setOnClickListener(null);
    view2131296848 = null;
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
    view2131297159.setOnClickListener(null);
    view2131297159 = null;
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
  }
}
