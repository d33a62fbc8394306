/*
 * Binds each wallet stream record to a list row: its title, an icon, a coloured amount, a status
 * label and a date. The icon comes from the record's type and its extend data. The status label's
 * text, colour and visibility come from status, type and action together. convert runs for every
 * row the list shows, using rows built from the layout id given to the constructor.
 */
package com.melsaren.core.comc.user.wallet;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.bean.TokenBean;
import com.melsaren.core.common.bean.WalletStreamBean;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.utils.TimeUtils;

/**
 * WalletFragment builds this adapter with R.layout.item_wallet, so the ids looked up in convert
 * must exist in that layout.
 */
public class WalletAdapter extends BaseQuickAdapter<WalletStreamBean,BaseViewHolder>{
    public WalletAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletStreamBean item) {
        helper.setText(R.id.tv_good_name,item.getTitle());
        RoundedImageView imgGood=helper.getView(R.id.img_good);
        TextView tv_status=helper.getView(R.id.tv_status);

        // type chooses both the icon source and the status wording below. With extend data, type
        // 13 uses the token icon, 34 and 35 use fixed drawables and every other type uses the
        // goods image. Without extend data only the placeholder differs: type 13 gets the kuangshi
        // placeholder and the rest get comc_shoping_moren_icon.
        int type = item.getType();
        if (EmptyUtils.isNotEmpty(item.getExtend())) {
            if (type == 13) {
                if (item.getExtend().getToken() != null) {
                    TokenBean.IconBean icon = item.getExtend().getToken().getIcon();
                    // A token without an icon object gets the placeholder set directly, with no
                    // Glide call.
                    if (icon==null){
                        imgGood.setImageResource(R.drawable.kuangshi_kuangshi_moren_icon);
                    }else{
                        GlideUtils.loadImage(imgGood, icon.getFile_url(), mContext, R.drawable.kuangshi_kuangshi_moren_icon);
                    }
                } else {
                    GlideUtils.loadImage(imgGood, "", mContext, R.drawable.kuangshi_kuangshi_moren_icon);
                }
            } else if(type==34){
                imgGood.setImageResource(R.drawable.icon_zichan_shoukuan);
            }else if(type==35){
                imgGood.setImageResource(R.drawable.icon_zichan_zhuanzhang);
            }else{
                WalletStreamBean.ExtendGood.GoodsBean goods = item.getExtend().getGoods();
                if (goods==null){
                    GlideUtils.loadImage(imgGood,  "", mContext, R.drawable.kuangshi_kuangshi_moren_icon);
                }else{
                    GlideUtils.loadImage(imgGood, goods.getImage(), mContext, R.drawable.kuangshi_kuangshi_moren_icon);
                }
            }
        } else {
            if (type==13){
                GlideUtils.loadImage(imgGood,  "", mContext, R.drawable.kuangshi_kuangshi_moren_icon);
            }else{
                GlideUtils.loadImage(imgGood, "", mContext, R.drawable.comc_shoping_moren_icon);
            }

        }

        TextView tv_price = helper.getView(R.id.tv_price);
        // Action 1 shows the amount in color_f0250f and action 2 in color_333333. Both show
        // getPriceName2, and any other action leaves the price view untouched.
        if (item.getAction() == 1) {
            tv_price.setTextColor(ContextCompat.getColor(mContext, R.color.color_f0250f));
            helper.setText(R.id.tv_price, item.getPriceName2());
        } else if (item.getAction() == 2) {
            tv_price.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            helper.setText(R.id.tv_price, item.getPriceName2());
        }
        // A currency ending in "elc" hides the label here, but statuses 0, 1 and 2 each set
        // visibility again below, so this value only lasts for other status values. Example:
        // currency "elc", status 1, type 3 ends with the label visible, showing "已入账".
        tv_status.setVisibility(item.getCurrency().endsWith("elc")?View.GONE:View.VISIBLE);
        if (item.getStatus() == 1) {//已入账
            // Type 34 rows hide the status label for every handled status.
            tv_status.setVisibility(type==34?View.GONE:View.VISIBLE);
            tv_status.setTextColor(ContextCompat.getColor(mContext,R.color.color_666666));
            // Types 3, 13 and 21 always get the credited wording. Types 5 and 6 get it only when
            // action is 1, otherwise "成功". Type 35 has its own transfer wording, and every other
            // type gets "成功".
            if (type == 3||type==13||type==21) {
                tv_status.setText("已入账");
            }else if (type==5||type==6){
                if (item.getAction()==1){
                    tv_status.setText("已入账");
                }else{
                    tv_status.setText("成功");
                }
            }else if(type==35){
                tv_status.setText("转账成功");
            }
            else {
                tv_status.setText("成功");
            }
        } else if (item.getStatus() == 0) {//待入账
            tv_status.setVisibility(type==34?View.GONE:View.VISIBLE);
            tv_status.setTextColor(ContextCompat.getColor(mContext,R.color.color_fca43c));
            if (type == 3||type==13||type==21) {
                tv_status.setText("待入账");
            }else if(type==5||type==6){
                if (item.getAction()==1){
                    tv_status.setText("待入账");
                }else{
                    tv_status.setText("确认中");
                }
            }else if (type==35){
                tv_status.setText("审核中");
            } else {
                tv_status.setText("确认中");
            }
        } else if (item.getStatus() == 2) {
            tv_status.setVisibility(type==34?View.GONE:View.VISIBLE);
            tv_status.setTextColor(ContextCompat.getColor(mContext,R.color.color_f0250f));
            if (type==35){
                tv_status.setText("转账失败");
            }
            else{
                tv_status.setText("交易关闭");
            }
        }
        // TimeUtils converts created_at into a yyyy.MM.dd string. The input format it expects is
        // up to that helper.
        helper.setText(R.id.tv_time, TimeUtils.string2String(item.getCreated_at(), "yyyy.MM.dd"));
    }
}
