/*
 * Connects TimeGoodFragment's rvGood field to the view with id rv_good under a given root view,
 * and clears that field again on unbind.
 */
package com.melsaren.core.comc.home.taobao.baoping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;

public class TimeGoodFragment_ViewBinding implements Unbinder {
    private TimeGoodFragment target;

    @UiThread
    public TimeGoodFragment_ViewBinding(TimeGoodFragment target, View source) {
        this.target = target;

        // Throws if no view with this id exists under source or it is not a RecyclerView; the
        // quoted field name appears in that error.
        target.rvGood = Utils.findRequiredViewAsType(source, R.id.rv_good, "field 'rvGood'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeGoodFragment target = this.target;
        // Clearing target first makes a second unbind call throw instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvGood = null;
    }
}
