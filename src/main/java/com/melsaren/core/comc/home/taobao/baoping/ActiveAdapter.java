/*
 * Binds activity entries into a two-column grid of image cards sized from the screen width, and
 * routes each tap to a detail page. Outside detail mode only eight cells show, and the eighth
 * opens the more page for the parent entry held in active instead of its own detail. setDetail
 * switches this mode and should be called before the list is laid out, since getItemCount reads
 * it.
 */
package com.melsaren.core.comc.home.taobao.baoping;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.product.SpecialField2Activity;
import com.melsaren.core.comc.product.sku_library.utils.ScreenUtils;
import com.melsaren.core.common.bean.TaoBaoHomeBean;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.tool.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class ActiveAdapter extends BaseQuickAdapter<TaoBaoHomeBean.Active, BaseViewHolder> {
    List<TaoBaoHomeBean.Active> datas = new ArrayList<>();
    /**
     * Parent entry for the eighth-cell tap. It is set by the constructor or setActive, and it is
     * read when the tap happens, not when the cell is bound.
     */
    TaoBaoHomeBean.Active active;
    private boolean isDetail;

    public ActiveAdapter(TaoBaoHomeBean.Active active) {
        super(R.layout.item_active_main);
        this.active = active;
    }

    @Override
    public int getItemCount() {
        // Only the shown count is capped, and mData keeps every entry: with 12 entries 8 cells
        // show, or all 12 in detail mode.
        if (!isDetail) {
            if (mData.size() > 8) {
                return 8;
            }
        }
        return mData.size();
    }

    public void setActive(TaoBaoHomeBean.Active active) {
        this.active = active;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, TaoBaoHomeBean.Active item) {

        ImageView img_active = viewHolder.getView(R.id.img_active);
        LinearLayout ll_content = viewHolder.getView(R.id.ll_content);
        // Two columns share the screen width minus 32dp. At 1080px and density 3 this gives (1080
        // - 96) / 2 = 492px per card.
        int width = (ScreenUtils.getScreenWidth(mContext) - DensityUtil.dp2px(16 + 16)) / 2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams imgParms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.width = width;
        // An 83:176 ratio with integer division gives 492 * 83 / 176 = 232px.
        params.height = width * 83 / 176;
        params.bottomMargin = DensityUtil.dp2px(6);
        params.rightMargin = DensityUtil.dp2px(8);

        // The image is 4dp narrower than its card and uses a 73:169 ratio, so the 492px example
        // gives 480 by 212px.
        imgParms.width = width - DensityUtil.dp2px(4);
        imgParms.height = width * 73 / 169;
        ll_content.setLayoutParams(params);
        img_active.setLayoutParams(imgParms);
        GlideUtils.loadImage(img_active, item.getIcon(), mContext);
        ll_content.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Layout position 7 is the last of the eight capped cells, so it acts as a more
                // link. In detail mode no cell is treated this way.
                if (!isDetail && viewHolder.getLayoutPosition() == 7) {
                    SpecialField2Activity.toSpecialField2Activity(mContext, active);
                } else {
                    ActiveDetailActivity.toActiveDetailActivity(mContext, item);
                }
            }
        });

    }


    public void setDetail(boolean detail) {
        isDetail = detail;
    }
}
