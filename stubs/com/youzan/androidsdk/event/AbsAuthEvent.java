// Stand-in for the Youzan SDK's AbsAuthEvent (com.youzan.androidsdk.event): a shop page asks for login.
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsAuthEvent implements Event {

    public abstract void call(Context context, boolean needLogin);
}
