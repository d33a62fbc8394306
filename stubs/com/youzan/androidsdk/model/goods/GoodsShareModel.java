// Stand-in for the Youzan SDK's GoodsShareModel (com.youzan.androidsdk.model.goods): the goods a page shares.
package com.youzan.androidsdk.model.goods;

public class GoodsShareModel {

    private String title;
    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
