// Stand-in for Stetho (com.facebook.stetho), a developer debugging bridge: nothing to start here.
package com.facebook.stetho;

import android.content.Context;

public class Stetho {

    public static void initializeWithDefaults(Context context) {
    }
}
