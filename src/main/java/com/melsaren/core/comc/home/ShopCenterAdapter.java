/*
 * Binds each shop bean to one row of the shop list. A row shows the name, a cover and an avatar
 * image loaded through GlideUtils with bundled drawables as fallbacks, and a horizontal nested
 * list of the shop's goods handled by a new ShopGoodsAdapter. It also sets a click target that
 * opens ProjectSide2Activity with the whole bean. ShopCenterFragment creates this adapter, adds a
 * header to it and supplies the beans page by page.
 */
package com.melsaren.core.comc.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.product.ProjectSide2Activity;
import com.melsaren.core.common.bean.CashGoodBean;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.tool.NoDoubleClickListener;

public class ShopCenterAdapter extends BaseQuickAdapter<CashGoodBean, BaseViewHolder> {

    public ShopCenterAdapter() {
        super(R.layout.item_shop_center);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Only delegates to the base binding, which calls convert below for data rows.
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CashGoodBean item) {
        RecyclerView good_list = helper.getView(R.id.good_list);
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView img_icon = helper.getView(R.id.img_icon);
        ImageView img_bg = helper.getView(R.id.img_bg);
        LinearLayout ll_project = helper.getView(R.id.ll_project);

        tv_name.setText(item.getName());
        final CashGoodBean.BgdBean bgd = item.getBgd();
        final CashGoodBean.BgdBean avatar = item.getAvatar();
        // Each image falls back to a bundled drawable when the bean has no file, and the else
        // branch also replaces whatever a recycled row showed before.
        if (bgd != null) {
            GlideUtils.loadImage(img_bg, bgd.getFile_url(), mContext);
        } else {
            img_bg.setImageResource(R.drawable.shop_img_bg_default);
        }
        if (avatar != null) {
            GlideUtils.loadImage(img_icon, avatar.getFile_url(), mContext);
        } else {
            img_icon.setImageResource(R.drawable.head_img1_defauit);
        }
        // 加载商品列表
        ShopGoodsAdapter adapter = new ShopGoodsAdapter();
        // A fresh inner adapter is built on every bind, so the nested list never carries goods
        // from the shop this row showed earlier.
        good_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        good_list.setAdapter(adapter);
        adapter.setNewData(item.getItems());
        // The listener is replaced on each bind and captures this row's final item, so a tap opens
        // the shop that is currently shown.
        ll_project.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ProjectSide2Activity.toProjectSide2Activity(mContext, item);
            }
        });
    }
}
