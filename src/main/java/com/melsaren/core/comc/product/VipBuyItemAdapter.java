/*
 * List adapter for one category's items inside a VipBuyAdapter row. Each cell shows an icon that
 * ComcUtil.getIconDrawable picks from the item's type, and a click on the cell opens
 * MemberChargePayActivity for that type.
 */
package com.melsaren.core.comc.product;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.product.phonecharge.MemberChargePayActivity;
import com.melsaren.core.common.bean.VipBuyBean;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.ComcUtil;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class VipBuyItemAdapter extends CommonAdapter<VipBuyBean.ItemsBeanX> {
    public VipBuyItemAdapter(Context context, int layoutId, List<VipBuyBean.ItemsBeanX> datas) {
        super(context, layoutId, datas);
    }

    String classifyType;
    public void setType(String type) {
        this.classifyType = type;
    }

    @Override
    protected void convert(ViewHolder helper, VipBuyBean.ItemsBeanX item, int position) {
        LinearLayout ll = helper.getView(R.id.ll);
        RoundedImageView imageView = helper.getView(R.id.round_img);
        // A new listener is attached on every bind and replaces the one left on the recycled cell,
        // so each click uses the item currently bound.
        ll.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
        MemberChargePayActivity.toMemberChargePayActivity(mContext,item.getType());
            }
        });
        imageView.setImageResource(ComcUtil.getIconDrawable(item.getType()));
    }
}
