/*
 * Fills one row of the linked-accounts list from a BindInfoBean: name, phone, logo, and a button
 * whose style and label depend on the bind flag. Rows with bind 0 replace the phone with a fixed
 * prompt and the name with a fixed text chosen by the from field.
 */
package com.melsaren.core.comc.user.iFuture;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseCompatAdapter;
import com.melsaren.core.common.bean.BindInfoBean;

public class BindListAdapter2 extends BaseCompatAdapter<BindInfoBean, BaseViewHolder> {

    public BindListAdapter2(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BindInfoBean item) {
        RoundedImageView img_logo = helper.getView(R.id.img_logo);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_mobile = helper.getView(R.id.tv_mobile);
        TextView tv_bind = helper.getView(R.id.tv_bind);

        tv_name.setText(item.getName());
        tv_mobile.setText(item.getPhone());
        int bind = item.getBind();
        String from = item.getFrom();

        // For unbound rows the name comes from from, not from the server. An unrecognised from
        // keeps the server name set above. A null from throws NullPointerException at the first
        // equals call.
        if (bind == 0){
            tv_mobile.setText("添加账号");
            if (from.equals("iFuture")){
                tv_name.setText("iFuture-I");
            }else if (from.equals("iFuture2")){
                tv_name.setText("iFuture-II");
            }else if (from.equals("iMeet")){
                tv_name.setText("链乎");
            }else if (from.equals("iWallet")){
                tv_name.setText("iWallet");
            }
        }

        // The logo depends only on from. If from matches none of the four values, no image is set
        // here.
        if (from.equals("iFuture")){
            img_logo.setImageResource(R.drawable.icon_ifutrue1_mini);
        }else if (from.equals("iFuture2")){
            img_logo.setImageResource(R.drawable.icon_ifuture2_mini);
        }else if (from.equals("iMeet")){
            img_logo.setImageResource(R.drawable.icon_imeet_mini);
        }else if (from.equals("iWallet")){
            img_logo.setImageResource(R.drawable.icon_iwallet_mini);
        }
        // The background tests bind == 1, while the text color and label test bind == 0. With bind
        // 1 the row gets the 7052f3 line background, the 7052F3 text color and the second label.
        // With bind 0 it gets the theme background, white text and the first label.
        tv_bind.setBackground(item.getBind() == 1 ? mContext.getResources().getDrawable(R.drawable.shape_7052f3_line_100) : mContext.getResources().getDrawable(R.drawable.shape_xingqiu_theme_100));
        tv_bind.setTextColor(item.getBind() == 0 ? mContext.getResources().getColor(R.color.color_FFFFFF) : mContext.getResources().getColor(R.color.color_7052F3));
        tv_bind.setText(item.getBind() == 0 ? "绑定" : "查看");
    }
}
