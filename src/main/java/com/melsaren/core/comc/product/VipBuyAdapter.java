/*
 * Binds one row per membership category. Each row has a title with a type-specific icon and a
 * non-scrolling grid of the category's items, built from a fresh VipBuyItemAdapter. It also has a
 * "more" link that opens VipBuyDialog listing the same items.
 */
package com.melsaren.core.comc.product;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseCompatAdapter;
import com.melsaren.core.common.bean.VipBuyBean;
import com.melsaren.core.common.utils.UIUtils;
import com.melsaren.core.common.widgets.NoScrollGridView;

public class VipBuyAdapter extends BaseCompatAdapter<VipBuyBean, BaseViewHolder> {

    /**
     * One field is shared by every row, so opening the dialog from any row first dismisses a
     * dialog that is still showing from another row.
     */
    VipBuyDialog vipBuyDialog;
    public VipBuyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipBuyBean item) {
        TextView type_tx = helper.getView(R.id.type_tx);
        TextView more_tx = helper.getView(R.id.more_tx);
        NoScrollGridView rcy = helper.getView(R.id.rcy);
        // A new item adapter is created on every bind, so a recycled row never keeps the previous
        // category's items.
        VipBuyItemAdapter vipBuyItemAdapter= new VipBuyItemAdapter(mContext,R.layout.adapter_vip_buy_item,item.getItems());
        vipBuyItemAdapter.setType(item.getType());
        rcy.setAdapter(vipBuyItemAdapter);

       item.getItems();
       more_tx.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if (vipBuyDialog!=null&&vipBuyDialog.isShowing()){
                   vipBuyDialog.dismiss();
                   vipBuyDialog=null;
               }
               // A fresh dialog is built on each click rather than reusing a dismissed one.
               vipBuyDialog = new VipBuyDialog(mContext);
               vipBuyDialog.show();
               vipBuyDialog.setData(item.getItems());
           }
       });
        type_tx.setText(item.getName());
        String type = item.getType();
        // Only "video", "qq" and "music" set an icon; any other type keeps whatever compound
        // drawables the recycled view already had.
        if (type.equals("video")){
            type_tx.setCompoundDrawables(UIUtils.getCompoundDrawables(mContext, R.drawable.vip_video_title),null,null,null);
        }else if (type.equals("qq")){
            type_tx.setCompoundDrawables(UIUtils.getCompoundDrawables(mContext, R.drawable.vip_qq_title),null,null,null);
        }else if (type.equals("music")){
            type_tx.setCompoundDrawables(UIUtils.getCompoundDrawables(mContext, R.drawable.vip_music_title),null,null,null);
        }
    }
}
