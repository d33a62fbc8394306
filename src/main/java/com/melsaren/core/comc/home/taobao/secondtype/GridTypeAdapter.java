/*
 * Fills a grid of sub-categories, each an icon above its name, and opens SecondTypeGoodActivity
 * for the tapped category. Every cell's icon height is worked out from the screen width, so all
 * cells in the grid share one height.
 */
package com.melsaren.core.comc.home.taobao.secondtype;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.product.sku_library.utils.ScreenUtils;
import com.melsaren.core.common.bean.SecondTypeBean;
import com.melsaren.core.common.tool.GlideUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class GridTypeAdapter extends CommonAdapter<SecondTypeBean> {
    public GridTypeAdapter(Context context, List<SecondTypeBean> datas) {
        super(context, R.layout.item_grid_type, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, final SecondTypeBean item, int position) {
        ImageView img_type = viewHolder.getView(R.id.img_type);
        // New LinearLayout params replace those set in the layout, including margins, so
        // img_type's parent in item_grid_type must be a LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Example: a 1080px screen at 3x density makes 174dp equal 522px, giving (1080 − 522) / 3
        // = 186px; integer division drops any remainder.
        int width = (ScreenUtils.getScreenWidth(mContext) - DensityUtil.dp2px(174)) / 3;
        params.height = width;
        img_type.setLayoutParams(params);
        TextView tv_name = viewHolder.getView(R.id.tv_name);
        tv_name.setText(item.getCat_name());
        GlideUtils.loadImage(img_type, item.getCat_icon(), mContext);
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SecondTypeGoodActivity.toSecondTypeGoodActivity(mContext, item);
            }
        });
    }
}
