// Stand-in for the JPush client (cn.jpush.android.api), an outside push service: no alias is ever
// registered with it, so there is none to delete.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void deleteAlias(Context context, int sequence) {
    }
}
