/*
 * Fills a list-view header with hot-ranked goods. Each cell shows the picture, the final price and
 * the number sold, and the first three positions get rank badges. Tapping a cell opens the goods
 * detail screen for that item.
 */
package com.melsaren.core.comc.home.taobao;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.melsaren.core.comc.R;
import com.melsaren.core.comc.widgets.TaobaoDetailActivity;
import com.melsaren.core.common.bean.TaobaoItemGood;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class HotRankHeaderAdapter extends CommonAdapter<TaobaoItemGood> {

    public HotRankHeaderAdapter(Context context, List<TaobaoItemGood> datas) {
        super(context, R.layout.item_header_taobao_hotrank, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, TaobaoItemGood item, int position) {

        ImageView img_good = viewHolder.getView(R.id.img_good);
        ImageView img_rank = viewHolder.getView(R.id.img_rank);
        GlideUtils.loadImage(img_good, item.getPict_url(), mContext);
        viewHolder.setText(R.id.tv_price, item.getFinalPrice());
        // Reads as already grabbed N pieces, with N taken from the item's volume.
        viewHolder.setText(R.id.tv_num, "已抢" + item.getVolume() + "件");

        // Badges follow the adapter position, so the order of the data list defines the rank:
        // positions 0, 1 and 2 get the first, second and third badges.
        if (position == 0) {
            img_rank.setImageResource(R.drawable.list_no1);
        } else if (position == 1) {
            img_rank.setImageResource(R.drawable.list_no2);
        } else if (position == 2) {
            img_rank.setImageResource(R.drawable.list_no3);
        }

        viewHolder.getConvertView().setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                TaobaoDetailActivity.toTaobaoDetailActivity(mContext,item);
            }
        });


    }
}
