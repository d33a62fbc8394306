/*
 * Hosts one fragment from getFragment in the fl_content container of a shared layout, with no
 * title bar; getFragment is called once for the null check and again for the add, and a null
 * result adds nothing.
 */
package com.melsaren.core.common.base;

import android.support.v4.app.Fragment;

import com.melsaren.core.common.R;
import com.melsaren.core.common.utils.FragmentUtils;

public abstract class BaseFragmentActivity extends BaseActivity {
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_base_fragment;
    }

    @Override
    public void initUI() {
        if (getFragment() != null)
            FragmentUtils.addFragment(getSupportFragmentManager(), getFragment(), R.id.fl_content);
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean needTitleBar() {
        return false;
    }

    /**
     * 获取要显示的fragemnt
     */
    public abstract Fragment getFragment();
}
