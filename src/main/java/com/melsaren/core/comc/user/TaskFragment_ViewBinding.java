/*
 * Connects TaskFragment's eight view fields to views in the given root and releases them again.
 * The constructor looks up each id with findRequiredViewAsType, which throws if the view is
 * missing or has the wrong type, and names the field in the message. unbind clears the stored
 * target and sets all eight fields to null so the fragment no longer holds its views.
 */
package com.melsaren.core.comc.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.widgets.BaseTitleBar;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

public class TaskFragment_ViewBinding implements Unbinder {
    private TaskFragment target;

    @UiThread
    public TaskFragment_ViewBinding(TaskFragment target, View source) {
        this.target = target;

        target.llNew = Utils.findRequiredViewAsType(source, R.id.ll_new, "field 'llNew'",
                LinearLayout.class);
        target.llKuangli = Utils.findRequiredViewAsType(source, R.id.ll_kuangli, "field 'llKuangli'",
                LinearLayout.class);
        target.llContentNew = Utils.findRequiredViewAsType(source, R.id.ll_content_new, "field 'llContentNew'",
                LinearLayout.class);
        target.llContentDay = Utils.findRequiredViewAsType(source, R.id.ll_content_day, "field 'llContentDay'",
                LinearLayout.class);
        target.task_title = Utils.findRequiredViewAsType(source, R.id.task_title, "field 'task_title'",
                BaseTitleBar.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.top_banner_view, "field 'banner'",
                BannerViewPager.class);
        target.ll_indicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'll_indicator'",
                LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'",
                ScrollView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TaskFragment target = this.target;
        // The target is cleared on the first unbind, so a second call fails here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llNew = null;
        target.llKuangli = null;
        target.llContentNew = null;
        target.llContentDay = null;
        target.task_title = null;
        target.banner = null;
        target.ll_indicator = null;
        target.scrollView = null;
    }
}
