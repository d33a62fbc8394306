/*
 * Binds the twelve TextView fields of MyIncomeActivity to views found by id and clears them again
 * on unbind. The single-argument constructor searches the activity window's decor view, so it must
 * run after the content layout is set. Lookups go through ButterKnife's required-view helper,
 * which throws with the field's name when an id is missing or has another type.
 */
package com.melsaren.core.comc.home.taobao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;

public class MyIncomeActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private MyIncomeActivity target;

    @UiThread
    public MyIncomeActivity_ViewBinding(MyIncomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyIncomeActivity_ViewBinding(MyIncomeActivity target, View source) {
        this.target = target;

        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
        target.tvWill = Utils.findRequiredViewAsType(source, R.id.tv_will, "field 'tvWill'", TextView.class);
        target.tvAllAmount = Utils.findRequiredViewAsType(source, R.id.tv_all_amount, "field 'tvAllAmount'", TextView.class);
        target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
        target.tvOrderLook = Utils.findRequiredViewAsType(source, R.id.tv_order_look, "field 'tvOrderLook'", TextView.class);
        target.tvFansAmount = Utils.findRequiredViewAsType(source, R.id.tv_fans_amount, "field 'tvFansAmount'", TextView.class);
        target.tvFansLook = Utils.findRequiredViewAsType(source, R.id.tv_fans_look, "field 'tvFansLook'", TextView.class);
        target.tvFenhongLook = Utils.findRequiredViewAsType(source, R.id.tv_fenhong_look, "field 'tvFenhongLook'", TextView.class);
        // The view id and the field both use this spelling, unlike the tv_fenhong_look id above;
        // ids must match the layout exactly.
        target.tv_fenghong_amount = Utils.findRequiredViewAsType(source, R.id.tv_fenghong_amount, "field 'tv_fenghong_amount'", TextView.class);
        target.tvGiftAmount = Utils.findRequiredViewAsType(source, R.id.tv_gift_amount, "field 'tvGiftAmount'", TextView.class);
        target.tvGiftLook = Utils.findRequiredViewAsType(source, R.id.tv_gift_look, "field 'tvGiftLook'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyIncomeActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding stops holding the activity; the local copy is
        // used for the nulling below.
        this.target = null;

        target.tvBalance = null;
        target.tvWithdraw = null;
        target.tvWill = null;
        target.tvAllAmount = null;
        target.tvOrderAmount = null;
        target.tvOrderLook = null;
        target.tvFansAmount = null;
        target.tvFansLook = null;
        target.tvFenhongLook = null;
        target.tv_fenghong_amount = null;
        target.tvGiftAmount = null;
        target.tvGiftLook = null;
    }
}
