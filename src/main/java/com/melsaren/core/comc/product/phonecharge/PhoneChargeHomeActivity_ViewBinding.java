/*
 * Binds the five views PhoneChargeHomeActivity uses, the phone field, contact icon, detail label,
 * tab indicator and pager, by resource id, and nulls them in unbind. The one-argument constructor
 * looks views up in the window's decor view, so the content view must already be set. A missing or
 * wrongly typed view throws, naming the field.
 */
package com.melsaren.core.comc.product.phonecharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PhoneChargeHomeActivity_ViewBinding implements Unbinder {
  private PhoneChargeHomeActivity target;

  @UiThread
  public PhoneChargeHomeActivity_ViewBinding(PhoneChargeHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneChargeHomeActivity_ViewBinding(PhoneChargeHomeActivity target, View source) {
    this.target = target;

    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.imgContact = Utils.findRequiredViewAsType(source, R.id.img_contact, "field 'imgContact'", ImageView.class);
    target.tvPhoneDetail = Utils.findRequiredViewAsType(source, R.id.tv_phone_detail, "field 'tvPhoneDetail'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.vpCharge = Utils.findRequiredViewAsType(source, R.id.vp_charge, "field 'vpCharge'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneChargeHomeActivity target = this.target;
    // A second unbind throws here, because the first call cleared target before nulling the view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.imgContact = null;
    target.tvPhoneDetail = null;
    target.indicator = null;
    target.vpCharge = null;
  }
}
