/*
 * Renders each special-topic section as a banner image above a horizontally scrolling row of that
 * section's goods. Every bind builds a fresh ZhuanQuItemAdapter for the nested row, and tapping
 * the banner opens BannerListActivity with the whole section.
 */
package com.melsaren.core.comc.home.taobao.baoping;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.product.BannerListActivity;
import com.melsaren.core.common.bean.TaoBaoHomeBean;
import com.melsaren.core.common.tool.GlideUtils;

public class ZhuanQuAdapter extends BaseQuickAdapter<TaoBaoHomeBean.Special, BaseViewHolder> {
    public ZhuanQuAdapter() {
        super(R.layout.item_main_zhuanqu);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TaoBaoHomeBean.Special item) {
        ImageView img_top = helper.getView(R.id.img_top);
        RecyclerView rv_good = helper.getView(R.id.rv_good);
        GlideUtils.loadImage(img_top, item.getBg_img(), mContext);
        // A new layout manager and adapter are made on every bind because holders are recycled
        // across sections, so the nested row's scroll position is not kept between binds.
        rv_good.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        ZhuanQuItemAdapter adapter = new ZhuanQuItemAdapter();
        rv_good.setAdapter(adapter);
        adapter.setNewData(item.getGoods());
        img_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // item is final so the listener captures the section bound at this moment;
                // rebinding the holder replaces the listener.
                BannerListActivity.toBannerListActivity(mContext, item);
            }
        });
    }
}
