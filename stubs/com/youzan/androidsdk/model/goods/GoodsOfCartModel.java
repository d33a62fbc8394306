// Stand-in for the Youzan SDK's GoodsOfCartModel (com.youzan.androidsdk.model.goods): goods put in the cart.
package com.youzan.androidsdk.model.goods;

public class GoodsOfCartModel {
}
