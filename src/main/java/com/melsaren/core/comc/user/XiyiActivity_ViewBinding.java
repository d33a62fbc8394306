/*
 * Binds XiyiActivity's WebView field and clears it on unbind. The one-argument constructor uses
 * the window's decor view as the search root, so the content view must be set first. A second
 * unbind throws, because the target is already null.
 */
package com.melsaren.core.comc.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;

public class XiyiActivity_ViewBinding implements Unbinder {
    private XiyiActivity target;

    @UiThread
    public XiyiActivity_ViewBinding(XiyiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XiyiActivity_ViewBinding(XiyiActivity target, View source) {
        this.target = target;

        target.markdown = Utils.findRequiredViewAsType(source, R.id.markdown, "field 'markdown'", WebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        XiyiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.markdown = null;
    }
}
