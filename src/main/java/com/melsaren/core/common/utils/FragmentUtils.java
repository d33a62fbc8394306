/*
 * Adds a fragment to a container in one transaction, tagged with its class name.
 */
package com.melsaren.core.common.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class FragmentUtils {

    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int containerId) {
        // Allowing state loss avoids the exception when this runs after onSaveInstanceState.
        fragmentManager.beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }
}
