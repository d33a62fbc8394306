/*
 * Fills each row of a card list with a card number and its activation URL, and wires two buttons.
 * The copy button puts the card number on the clipboard and shows a toast. The activate button
 * opens the URL in WebActivity. Both buttons use NoDoubleClickListener, and each listener captures
 * the item bound to that row.
 */
package com.melsaren.core.comc.user.order;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.WebActivity;
import com.melsaren.core.common.bean.OrderBean;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.DeviceUtils;
import com.melsaren.core.common.utils.ToastUtils;

public class FandengCardAdapter extends BaseQuickAdapter<OrderBean.ExtendCharge.ExtengdItems, BaseViewHolder> {


    public FandengCardAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.ExtendCharge.ExtengdItems item) {
        // The "" + concatenation turns the card number into a string whatever its type; a null
        // number is shown as the text "null".
        helper.setText(R.id.tv_card_number,""+item.getCard_no());
        helper.setText(R.id.tv_jihuo_address,item.getCard_url());//激活地址
        helper.setOnClickListener(R.id.tv_copy_card, new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Casts the adapter's context to Activity, so this adapter only works when it is
                // created on an Activity-backed RecyclerView.
                DeviceUtils.copyClipboard(""+item.getCard_no(),(Activity) mContext);
                ToastUtils.show("激活卡号复制成功");
            }
        });
        helper.setOnClickListener(R.id.tv_jihuo_card, new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Opens the activation URL held by this row's item, with an empty string as the
                // third argument.
                WebActivity.startToWEBActivityAnim(mContext, item.getCard_url(),"");
            }
        });
    }
}
