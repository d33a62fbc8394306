/*
 * Returns true only when the device's API level lies from KITKAT through LOLLIPOP_MR1, both ends
 * included.
 */
package com.melsaren.core.common.base.mvp;

import android.os.Build;

public class AppbarUtils {

    public static boolean setUseSatusbar(){
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.LOLLIPOP_MR1&&Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            return true;
        }else {
            return false;
        }
    }
}
