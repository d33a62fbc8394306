/*
 * A RelativeGuide whose constructors pass straight to the superclass; its margin step keeps the
 * superclass result and then sets the bottom margin to minus 50 dp.
 */
package com.melsaren.core.comc.widgets;

import android.view.View;
import android.view.ViewGroup;

import com.app.hubert.guide.model.RelativeGuide;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class MyRelativeGuide extends RelativeGuide {
    public MyRelativeGuide(int layoutRes, int gravity) {
        super(layoutRes, gravity);
    }

    public MyRelativeGuide(int layoutRes, int gravity, int padding) {
        super(layoutRes, gravity, padding);
    }

    @Override
    protected void offsetMargin(MarginInfo marginInfo, ViewGroup parent, View view) {
        super.offsetMargin(marginInfo, parent, view);
        // Replaces any bottom margin the superclass computed; dp2px converts the 50 dp with the
        // screen density.
        marginInfo.bottomMargin = -DensityUtil.dp2px(50);
    }
}
