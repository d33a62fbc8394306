/*
 * Shows the right-hand category panel as a flat list of RightBean rows of two kinds: type 0 is a
 * title row with the head category's name, and any other type is a grid row wrapping a
 * GridTypeAdapter over the bean's datas in a NoScrollGridView. The multi-type delegate maps each
 * bean's getType to the layout registered for it.
 */
package com.melsaren.core.comc.home.taobao.secondtype;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.widgets.NoScrollGridView;

public class RightAdapter extends BaseQuickAdapter<RightBean, BaseViewHolder> {
    public RightAdapter() {
        // Starts with no data list; row layouts come from the delegate registered below instead of
        // a single layout id.
        super(null);
        setMultiTypeDelegate(new MultiTypeDelegate<RightBean>() {
            @Override
            protected int getItemType(RightBean entity) {
                return entity.getType();
            }
        });
        // Only types 0 and 1 have layouts, while convert treats every non-zero type as a grid row.
        getMultiTypeDelegate()
                .registerItemType(0, R.layout.item_title)
                .registerItemType(1, R.layout.item_gride);
    }

    @Override
    protected void convert(BaseViewHolder helper, RightBean item) {
        int type = helper.getItemViewType();
        if (type == 0) {
            helper.setText(R.id.tv_title, item.getHead().getCat_name());
        } else {
            NoScrollGridView gd_content = helper.getView(R.id.gd_content);
            // A new grid adapter is built on each bind because recycled holders show different
            // category groups.
            GridTypeAdapter adapter = new GridTypeAdapter(mContext, item.getDatas());
            gd_content.setAdapter(adapter);
        }
    }
}
