/*
 * Full-screen page with no title bar that shows a fixed layout, with a grey status bar enabled.
 * Tapping the po_se_rl area acts like pressing the base title bar's left button.
 */
package com.melsaren.core.comc;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaren.core.common.base.BaseActivity;

public class PowerSecretActivity extends BaseActivity {

    @BindView(R.id.po_se_rl)
    RelativeLayout poSeRl;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_power_secret;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {

    }

    @Override
    public boolean needTitleBar() {
        return false;
    }

    @Override
    protected boolean setStatusbarGrey() {
        return true;
    }

    @Override
    public boolean setUseSatusbar() {
        return true;
    }


    @OnClick(R.id.po_se_rl)
    public void onViewClicked(View view) {
        if (view.getId()==R.id.po_se_rl){
            // The click is passed on to the base title bar's left button, so this area does
            // whatever that button does, even though needTitleBar hides the title bar.
            base_title.rlLeft.performClick();
        }
    }
}
