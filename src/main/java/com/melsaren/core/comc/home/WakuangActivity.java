/*
 * Hosts a WakuangFragment in the base fragment activity and returns true from setUseSatusbar for
 * the base class's status bar handling.
 */
package com.melsaren.core.comc.home;

import android.support.v4.app.Fragment;

import com.melsaren.core.common.base.BaseFragmentActivity;

public class WakuangActivity extends BaseFragmentActivity {
    @Override
    public Fragment getFragment() {
        return new WakuangFragment();
    }

    @Override
    public boolean setUseSatusbar() {
        return true;
    }
}
