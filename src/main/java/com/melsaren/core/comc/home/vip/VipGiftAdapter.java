/*
 * Binds gift-pack rows for one VIP level. Each row shows the name, a detail line built from
 * vipName, a price with zeros stripped by ConvertUtils, the cover image and an optional deduction
 * note. Tapping a row opens GiftPackDetailActivity with that gift's id. vipName must be set
 * through setVipName before rows bind, as VipPowerFragment does right after constructing the
 * adapter; otherwise Java string concatenation puts "null" into the detail line.
 */
package com.melsaren.core.comc.home.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.product.GiftPackDetailActivity;
import com.melsaren.core.common.bean.VipEquityBean;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.EmptyUtils;

public class VipGiftAdapter extends BaseQuickAdapter<VipEquityBean.GiftInfoBean, BaseViewHolder> {
    private String vipName;

    public VipGiftAdapter() {
        super(R.layout.item_vip_gift);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipEquityBean.GiftInfoBean item) {
        helper.setText(R.id.tv_nme,item.getName());
        helper.setText(R.id.tv_detail,"送"+vipName+"权益");
        helper.setText(R.id.tv_price,"¥"+ConvertUtils.removeAllZero(item.getPrice()));
        TextView tv_eoc=helper.getView(R.id.tv_eoc);
        ImageView img_gift=helper.getView(R.id.img_gift);
        View line=helper.getView(R.id.line);
        GlideUtils.loadImage(img_gift,item.getCover(),mContext);
        // The divider is hidden only on the last position. With three gifts, positions 0 and 1
        // show it and position 2 hides it.
        if (helper.getLayoutPosition()==mData.size()-1) {
            line.setVisibility(View.GONE);
        }else {
            line.setVisibility(View.VISIBLE);
        }
        // The click listener is replaced on every bind, so a recycled row opens the gift it
        // currently shows.
        helper.getConvertView().setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                GiftPackDetailActivity.toGiftPackActivity(mContext,item.getId());
            }
        });

        String eduction_num = item.getEduction_num();
        // The comparison is on the raw string, so only the exact text "0" counts as no deduction;
        // empty or null values also hide the note.
        if (EmptyUtils.isNotEmpty(eduction_num)&&!eduction_num.equals("0")) {
            tv_eoc.setVisibility(View.VISIBLE);
            // The deduction type is appended straight after the formatted number, with no
            // separator.
            tv_eoc.setText("最高可抵 "+ConvertUtils.removeAllZero(eduction_num)+item.getEduction_type());
        }else {
            tv_eoc.setVisibility(View.GONE);
        }
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }
}
