/*
 * Connects the views of ExchangerDetailActivity's layout to its annotated fields and routes clicks
 * on the exchange button to onViewClicked. The constructor looks up each view under a root, casts
 * it to the field's type and assigns it. unbind later nulls every field and detaches the click
 * listener. One binding serves one activity and can be unbound only once.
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

import com.melsaren.core.comc.R;

public class ExchangerDetailActivity_ViewBinding implements Unbinder {
  private ExchangerDetailActivity target;

  private View exchangeBtnView;

  @UiThread
  public ExchangerDetailActivity_ViewBinding(ExchangerDetailActivity target) {
    // With no root given, lookups run against the window's decor view, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangerDetailActivity_ViewBinding(final ExchangerDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the quoted field if the id is absent or the view
    // has another type.
    target.exdeTopImg = Utils.findRequiredViewAsType(source, R.id.exde_top_img, "field 'exdeTopImg'", ImageView.class);
    target.ecdeCenterTx = Utils.findRequiredViewAsType(source, R.id.ecde_center_tx, "field 'ecdeCenterTx'", TextView.class);
    target.exdeCenterPriceImg = Utils.findRequiredViewAsType(source, R.id.exde_center_price_img, "field 'exdeCenterPriceImg'", ImageView.class);
    target.exdeCenterPriceTx = Utils.findRequiredViewAsType(source, R.id.exde_center_price_tx, "field 'exdeCenterPriceTx'", TextView.class);
    target.exdeCenterLl = Utils.findRequiredViewAsType(source, R.id.exde_center_ll, "field 'exdeCenterLl'", LinearLayout.class);
    target.exdeDescriptionTx = Utils.findRequiredViewAsType(source, R.id.exde_description_tx, "field 'exdeDescriptionTx'", TextView.class);
    target.exdeIssueTx = Utils.findRequiredViewAsType(source, R.id.exde_issue_tx, "field 'exdeIssueTx'", TextView.class);
    // Cast to TextView, the declared type of this field.
    target.exdeCouPriceImg = Utils.findRequiredViewAsType(source, R.id.exde_cou_price_img, "field 'exdeCouPriceImg'", TextView.class);
    target.exdeCouPriceTx = Utils.findRequiredViewAsType(source, R.id.exde_cou_price_tx, "field 'exdeCouPriceTx'", TextView.class);
    target.exdeCouNameTx = Utils.findRequiredViewAsType(source, R.id.exde_cou_name_tx, "field 'exdeCouNameTx'", TextView.class);
    target.exdeTopLl = Utils.findRequiredViewAsType(source, R.id.exde_top_ll, "field 'exdeTopLl'", LinearLayout.class);
    target.exdeCouBtLeftTx = Utils.findRequiredViewAsType(source, R.id.exde_cou_bt_left_tx, "field 'exdeCouBtLeftTx'", TextView.class);
    target.exdeCouBtRightTx = Utils.findRequiredViewAsType(source, R.id.exde_cou_bt_right_tx, "field 'exdeCouBtRightTx'", TextView.class);
    target.exdeCouBottomTx = Utils.findRequiredViewAsType(source, R.id.exde_cou_bottom_tx, "field 'exdeCouBottomTx'", TextView.class);
    target.exdeCouBgRl = Utils.findRequiredViewAsType(source, R.id.exde_cou_bg_rl, "field 'exdeCouBgRl'", RelativeLayout.class);
    target.heji = Utils.findRequiredViewAsType(source, R.id.heji, "field 'heji'", TextView.class);
    target.exchangePriceImg = Utils.findRequiredViewAsType(source, R.id.exchange_price_img, "field 'exchangePriceImg'", ImageView.class);
    target.exchangePriceTx = Utils.findRequiredViewAsType(source, R.id.exchange_price_tx, "field 'exchangePriceTx'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.exchange_btn, "field 'exchangeBtn' and method 'onViewClicked'");
    target.exchangeBtn = Utils.castView(view, R.id.exchange_btn, "field 'exchangeBtn'", TextView.class);
    // Kept so unbind can remove the listener after the field is cleared.
    exchangeBtnView = view;
    // Debouncing drops a repeat tap that arrives before the first has been handled.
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
    ExchangerDetailActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    target.exdeTopImg = null;
    target.ecdeCenterTx = null;
    target.exdeCenterPriceImg = null;
    target.exdeCenterPriceTx = null;
    target.exdeCenterLl = null;
    target.exdeDescriptionTx = null;
    target.exdeIssueTx = null;
    target.exdeCouPriceImg = null;
    target.exdeCouPriceTx = null;
    target.exdeCouNameTx = null;
    target.exdeTopLl = null;
    target.exdeCouBtLeftTx = null;
    target.exdeCouBtRightTx = null;
    target.exdeCouBottomTx = null;
    target.exdeCouBgRl = null;
    target.heji = null;
    target.exchangePriceImg = null;
    target.exchangePriceTx = null;
    target.exchangeBtn = null;

    // Detaching the listener stops it from calling into the released activity.
    exchangeBtnView.setOnClickListener(null);
    exchangeBtnView = null;
  }
}
