/*
 * Fills the rows of a list of VIP equity items, using the CommonAdapter base for view recycling
 * and the data list. Each row shows an icon and a description. A selected item gets its in-use
 * icon and dark text, and an unselected one gets its unused icon and grey text. The final position
 * is always drawn as a fixed entry with a local drawable.
 */
package com.melsaren.core.comc.home.vip;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.bean.VipEquityBean;
import com.melsaren.core.common.tool.GlideUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.Arrays;
import java.util.List;

public class VipRightAdapter extends CommonAdapter<VipEquityBean.EquitiesBean>{


    List<String> temp = Arrays.asList(new String[]{"direct:bronze:reward","direct:gold:reward", "direct:platina:reward", "direct:platinum:reward","direct:diamond:reward"});

    public VipRightAdapter(Context context, List<VipEquityBean.EquitiesBean> datas) {
        super(context, R.layout.item_vip_right, datas);

    }

    @Override
    protected void convert(ViewHolder viewHolder,  final VipEquityBean.EquitiesBean item, int position) {
        ImageView img_right = viewHolder.getView(R.id.img_right);
        TextView tv_name = viewHolder.getView(R.id.tv_name);

        // the last item is a fixed "more rights" placeholder
        if(position==mDatas.size()-1){
            tv_name.setText("更多权益来袭");
            img_right.setImageResource(R.drawable.icon_vip_more);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_bbbbbb));
        }else {
            // Only the description is taken from the item; the icon and colour depend on
            // isSelectd.
            tv_name.setText( item.getDesc());
            if(item.isSelectd()){
                // Icon URLs load through GlideUtils, so a row may show its image only after the
                // load completes.
                GlideUtils.loadImage(img_right, item.getUse_icon(), mContext);
                tv_name.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }else {
                GlideUtils.loadImage(img_right, item.getUnused_icon(), mContext);
                tv_name.setTextColor(mContext.getResources().getColor(R.color.color_bbbbbb));
            }
        }
    }
}
