// Stand-in for the Youzan SDK's AbsStateEvent (com.youzan.androidsdk.event): a shop page reports its state.
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsStateEvent implements Event {

    public abstract void call(Context context);
}
