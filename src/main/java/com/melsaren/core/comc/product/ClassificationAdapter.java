/*
 * Fills each row with a category's name and loads its image into the row's image view.
 */
package com.melsaren.core.comc.product;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseCompatAdapter;
import com.melsaren.core.common.bean.GoodsHomeBean;
import com.melsaren.core.common.tool.GlideUtils;

public class ClassificationAdapter extends BaseCompatAdapter<GoodsHomeBean, BaseViewHolder> {
    public ClassificationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsHomeBean itemsBean) {
       helper.setText(R.id.classification_tx,itemsBean.getName());
        ImageView img=helper.getView(R.id.classification_img);

        GlideUtils.loadImage(img,itemsBean.getImage(),mContext);
    }
}
