// Stand-in for NewbieGuide's Controller (com.app.hubert.guide.core): shows the guide's pages one
// after another over the activity's window and removes them.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.List;

public class Controller {

    private static final String SHOWN_LABELS = "NewbieGuide";

    private final Activity activity;
    private final String label;
    private final boolean alwaysShow;
    private final OnGuideChangedListener listener;
    private final List<GuidePage> pages;
    private GuideLayout current;
    private int index;

    Controller(Builder builder) {
        activity = builder.activity;
        label = builder.label;
        alwaysShow = builder.alwaysShow;
        listener = builder.onGuideChangedListener;
        pages = builder.guidePages;
    }

    public void show() {
        SharedPreferences shown = activity.getSharedPreferences(SHOWN_LABELS, Context.MODE_PRIVATE);
        if ((!alwaysShow && shown.getBoolean(label, false)) || pages.isEmpty()) {
            return;
        }
        shown.edit().putBoolean(label, true).apply();
        index = 0;
        showPage();
        if (listener != null) {
            listener.onShowed(this);
        }
    }

    public void remove() {
        if (current == null) {
            return;
        }
        removePage();
        if (listener != null) {
            listener.onRemoved(this);
        }
    }

    /**
     * A page cancelled by a touch outside its highlights gives way to the next, the last one ends
     * the guide.
     */
    void onPageCancelled() {
        if (index + 1 < pages.size()) {
            removePage();
            index++;
            showPage();
        } else {
            remove();
        }
    }

    private void showPage() {
        current = new GuideLayout(activity, pages.get(index), this);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(current,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void removePage() {
        ((ViewGroup) current.getParent()).removeView(current);
        current = null;
    }
}
