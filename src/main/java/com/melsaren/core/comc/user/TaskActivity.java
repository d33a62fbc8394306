/*
 * Hosts TaskFragment as the sole content of a fragment-container activity.
 */
package com.melsaren.core.comc.user;

import android.support.v4.app.Fragment;

import com.melsaren.core.common.base.BaseFragmentActivity;

public class TaskActivity extends BaseFragmentActivity {

    @Override
    public Fragment getFragment() {
        return new TaskFragment();
    }
}
