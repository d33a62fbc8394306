/*
 * Attaches seven of an OrePowerActivity's fields to the views with matching ids under a root view,
 * and unbind later sets those fields back to null. No click listeners are bound here, so unbind
 * only clears fields and one binding can be unbound exactly once.
 */
package com.melsaren.core.comc.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;

public class OrePowerActivity_ViewBinding implements Unbinder {
    private OrePowerActivity target;

    @UiThread
    public OrePowerActivity_ViewBinding(OrePowerActivity target) {
        // Uses the window's decor view as the root, so the activity's content layout must already
        // be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrePowerActivity_ViewBinding(OrePowerActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view is not of the given
        // class; the quoted description names the field in that error.
        target.exchangeLeftTx = Utils.findRequiredViewAsType(source, R.id.exchange_left_tx, "field 'exchangeLeftTx'", TextView.class);
        // Lookups with findRequiredView do no cast, so these two fields accept any View subclass.
        target.exchangeLeftView = Utils.findRequiredView(source, R.id.exchange_left_view, "field 'exchangeLeftView'");
        target.exchangeLeftLl = Utils.findRequiredViewAsType(source, R.id.exchange_left_ll, "field 'exchangeLeftLl'", LinearLayout.class);
        target.exchangeRightTx = Utils.findRequiredViewAsType(source, R.id.exchange_right_tx, "field 'exchangeRightTx'", TextView.class);
        target.exchangeRightImg = Utils.findRequiredViewAsType(source, R.id.exchange_right_img, "field 'exchangeRightImg'", ImageView.class);
        target.exchangeRightView = Utils.findRequiredView(source, R.id.exchange_right_view, "field 'exchangeRightView'");
        target.exchangeRightLl = Utils.findRequiredViewAsType(source, R.id.exchange_right_ll, "field 'exchangeRightLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrePowerActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.exchangeLeftTx = null;
        target.exchangeLeftView = null;
        target.exchangeLeftLl = null;
        target.exchangeRightTx = null;
        target.exchangeRightImg = null;
        target.exchangeRightView = null;
        target.exchangeRightLl = null;
    }
}
