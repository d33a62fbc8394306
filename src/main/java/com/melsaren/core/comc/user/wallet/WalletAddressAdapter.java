/*
 * Renders each saved wallet address with its hash and tag, and wires the row's edit and delete
 * controls. Edit opens BuildWalletAddressActivity with this row's item. Delete passes the item's
 * id to the hosting WalleteAddressActivity, which reloads the whole list once the server accepts
 * it.
 */
package com.melsaren.core.comc.user.wallet;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.bean.WalletAddressBean;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.EmptyUtils;

public class WalletAddressAdapter extends BaseQuickAdapter<WalletAddressBean,BaseViewHolder> {
    public WalletAddressAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final WalletAddressBean item) {
        TextView tv_tag=helper.getView(R.id.tv_tag);
        TextView tv_delete=helper.getView(R.id.tv_delete);
        helper.setText(R.id.tv_address,item.getHash());
        // An empty tag shows the placeholder text "暂未设置" in the lighter color_999999. A set tag
        // shows in color_333333, and both branches set the colour on every bind.
        if (EmptyUtils.isEmpty(item.getTag())){
            tv_tag.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
            tv_tag.setText("暂未设置");
        }else{ tv_tag.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
            tv_tag.setText(item.getTag());}
        helper.setOnClickListener(R.id.img_edit, new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                BuildWalletAddressActivity.toBuildWalletAddressActivity(mContext,item);
            }
        });
        // The cast requires this adapter's context to be a WalleteAddressActivity. Any other host
        // throws ClassCastException when delete is tapped. The listener captures this row's item,
        // so the id sent is the one bound here.
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((WalleteAddressActivity)mContext).deleteAddress(item.getId());
            }
        });
    }
}
