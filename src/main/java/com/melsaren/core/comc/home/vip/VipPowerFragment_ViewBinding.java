/*
 * Looks up each required child view of a fragment's root view by resource id and stores it in the
 * matching fragment field, then clears those fields again on unbind. The constructor assigns every
 * field at once, and unbind then nulls each of them. The stored target reference is the only
 * state: it links the two calls, and because unbind sets it to null, unbinding a second time is an
 * error.
 */
package com.melsaren.core.comc.home.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.widgets.NoScrollGridView;

public class VipPowerFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value means the bindings were already cleared.
   */
  private VipPowerFragment target;

  @UiThread
  public VipPowerFragment_ViewBinding(VipPowerFragment target, View source) {
    this.target = target;

    target.tvUpgrade = Utils.findRequiredViewAsType(source, R.id.tv_upgrade, "field 'tvUpgrade'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tvVipStatus = Utils.findRequiredViewAsType(source, R.id.tv_vip_status, "field 'tvVipStatus'", TextView.class);
    // Bound as a plain View with no type check, so any view type with this id is accepted.
    target.line_block = Utils.findRequiredView(source, R.id.line_block, "field 'line_block'");
    target.gdItem = Utils.findRequiredViewAsType(source, R.id.gd_item, "field 'gdItem'", NoScrollGridView.class);
    target.fl_update = Utils.findRequiredViewAsType(source, R.id.fl_update, "field 'fl_update'", FrameLayout.class);
    target.ll_level_type = Utils.findRequiredViewAsType(source, R.id.ll_level_type, "field 'll_level_type'", LinearLayout.class);
    target.ry_gift = Utils.findRequiredViewAsType(source, R.id.ry_gift, "field 'ry_gift'", RecyclerView.class);
    target.ll_fenghong_condition = Utils.findRequiredViewAsType(source, R.id.ll_fenghong_condition, "field 'll_fenghong_condition'", LinearLayout.class);
    target.tv_fenghong_rule = Utils.findRequiredViewAsType(source, R.id.tv_fenghong_rule, "field 'tv_fenghong_rule'", TextView.class);
    target.ry_bonus = Utils.findRequiredViewAsType(source, R.id.ry_bonus, "field 'ry_bonus'", RecyclerView.class);
    target.ry_type_1 = Utils.findRequiredViewAsType(source, R.id.ry_type_1, "field 'ry_type_1'", RecyclerView.class);
    target.tv_fenghong_success = Utils.findRequiredViewAsType(source, R.id.tv_fenghong_success, "field 'tv_fenghong_success'", TextView.class);
    target.ll_fenghong = Utils.findRequiredViewAsType(source, R.id.ll_fenghong, "field 'll_fenghong'", LinearLayout.class);
    target.img_type_2 = Utils.findRequiredViewAsType(source, R.id.img_type_2, "field 'img_type_2'", ImageView.class);
    target.tv_up_hint = Utils.findRequiredViewAsType(source, R.id.tv_up_hint, "field 'tv_up_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipPowerFragment target = this.target;
    // Guards against a second unbind, which would otherwise silently null fields that could
    // already belong to a new binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields keeps later calls on the guard path even
    // though the local copy is still used below.
    this.target = null;

    // Every field assigned in the constructor is nulled so the fragment holds no views after its
    // view is destroyed.
    target.tvUpgrade = null;
    target.tv_hint = null;
    target.tvVipStatus = null;
    target.line_block = null;
    target.gdItem = null;
    target.fl_update = null;
    target.ll_level_type = null;
    target.ry_gift = null;
    target.ll_fenghong_condition = null;
    target.tv_fenghong_rule = null;
    target.ry_bonus = null;
    target.ry_type_1 = null;
    target.tv_fenghong_success = null;
    target.ll_fenghong = null;
    target.img_type_2 = null;
    target.tv_up_hint = null;
  }
}
