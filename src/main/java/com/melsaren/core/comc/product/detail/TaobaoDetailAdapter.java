/*
 * Binds a list of image URL strings to rows of item_taobao_detail_img, loading each string into
 * the row's img_good view through GlideUtils with the adapter's context.
 */
package com.melsaren.core.comc.product.detail;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.tool.GlideUtils;

public class TaobaoDetailAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public TaobaoDetailAdapter() {
        super(R.layout.item_taobao_detail_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img_good = helper.getView(R.id.img_good);
        GlideUtils.loadImage(img_good, item, mContext);
    }
}
