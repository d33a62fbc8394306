/*
 * Finds FreeShipActivity's indicator and vp_good views by id, assigns them to its fields and
 * clears both on unbind. The one-argument constructor searches the activity's whole decor view,
 * and the two-argument one searches a given root; a missing or wrongly typed view throws during
 * construction.
 */
package com.melsaren.core.comc.home.taobao.secondtype;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FreeShipActivity_ViewBinding implements Unbinder {
    private FreeShipActivity target;

    @UiThread
    public FreeShipActivity_ViewBinding(FreeShipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FreeShipActivity_ViewBinding(FreeShipActivity target, View source) {
        this.target = target;

        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
        target.vp_good = Utils.findRequiredViewAsType(source, R.id.vp_good, "field 'vp_good'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FreeShipActivity target = this.target;
        // Clearing target before the fields makes any second unbind throw with "Bindings already
        // cleared."
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.indicator = null;
        target.vp_good = null;
    }
}
