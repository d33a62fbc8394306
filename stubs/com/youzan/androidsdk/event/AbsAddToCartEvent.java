// Stand-in for the Youzan SDK's AbsAddToCartEvent (com.youzan.androidsdk.event): goods were put in the cart.
package com.youzan.androidsdk.event;

import android.content.Context;

import com.youzan.androidsdk.model.goods.GoodsOfCartModel;

public abstract class AbsAddToCartEvent implements Event {

    public abstract void call(Context context, GoodsOfCartModel goods);
}
