/*
 * Binds the fragment's top image view from the inflated layout and later drops that reference.
 * unbind works only once: a second call finds the target cleared and throws.
 */
package com.melsaren.core.comc.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;

public class TBaoGuestListFragment_ViewBinding implements Unbinder {
    private TBaoGuestListFragment target;

    @UiThread
    public TBaoGuestListFragment_ViewBinding(TBaoGuestListFragment target, View source) {
        this.target = target;

        target.topImg = Utils.findRequiredViewAsType(source, R.id.top_Img, "field 'topImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TBaoGuestListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the field, so any repeat unbind fails fast instead of
        // nulling the same fields again.
        this.target = null;

        target.topImg = null;
    }
}
