/*
 * Shows one card per token holding: icon, name, balance, a right-hand figure, and a background
 * that cycles through five drawables by position. The "elc" symbol is handled on its own. Its
 * right column shows the waited total labelled "未结算", and tapping the card opens
 * ExperienceGoldActivity, while its left and right column taps do nothing. For other tokens the
 * right column shows power, the left column opens OtherWalletActivity and the right column opens
 * KuangliDetailActivity.
 */
package com.melsaren.core.comc.user.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.bean.TokenBean;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.ConvertUtils;

public class WalletHomeAdapter extends BaseQuickAdapter<TokenBean, BaseViewHolder> {
    public WalletHomeAdapter() {
        super(R.layout.item_wallet_home2);
    }
    @Override
    protected void convert(BaseViewHolder helper, TokenBean item) {
        RoundedImageView img_head=helper.getView(R.id.img_head);
        TextView tv_name=helper.getView(R.id.tv_name);
        TextView tv_pro_count=helper.getView(R.id.tv_pro_count);
        TextView tv_pro_name=helper.getView(R.id.tv_pro_name);
        TextView tv_ore_count=helper.getView(R.id.tv_ore_count);
        LinearLayout ll_left=helper.getView(R.id.ll_left);
        LinearLayout ll_right=helper.getView(R.id.ll_right);
        ImageView bg=helper.getView(R.id.bg);
        final TextView tv_bot_right=helper.getView(R.id.tv_bot_right);
        final String symbol=item.getSymbol();
        // equals is called on symbol itself, so every TokenBean bound here must have a non-null
        // symbol.
        if (symbol.equals("elc")){
            ll_right.setVisibility(View.VISIBLE);
            img_head.setImageResource(R.drawable.me_zichan_icon_jin);
            tv_pro_name.setText("总额");
            tv_ore_count.setText(ConvertUtils.subToFour(item.getWaited_total()));
            tv_bot_right.setText("未结算");
        }else{
            // A power of exactly "-1" hides the right column. equals is called on getPower, so
            // non-elc items need a non-null power.
            ll_right.setVisibility(item.getPower().equals("-1")?View.GONE:View.VISIBLE);
            // comc, ore and eoc use bundled icons. Any other symbol loads the icon's file URL
            // through Glide, or gets img_goods_moren when there is no icon object.
            if ("comc".equals(symbol)){
                img_head.setImageResource(R.drawable.me_zichan_icon_comc);
            }else if ("ore".equals(symbol)){
                img_head.setImageResource(R.drawable.me_zichan_icon_ct);
            }else if("eoc".equals(symbol)){
                img_head.setImageResource(R.drawable.me_zichan_icon_eoc);
            }else{
                if (item.getIcon()==null){
                    img_head.setImageResource(R.drawable.img_goods_moren);
                }else{
                    GlideUtils.loadImage(img_head,item.getIcon().getFile_url(),mContext,0);
                }

            }
            tv_ore_count.setText(ConvertUtils.subToFour(item.getPower()));
            // Only comc labels the balance "总额". Other non-elc tokens show their own symbol as the
            // label.
            if ("comc".equals(symbol)){
                tv_pro_name.setText("总额");
            }else{
                tv_pro_name.setText(item.getSymbol());
            }
            tv_bot_right.setText("矿力");
        }
        tv_name.setText(item.getName());
        tv_pro_count.setText(ConvertUtils.subToFour(item.getBalance()));
        // Layout position modulo 5 picks the background, so colours repeat every five rows. For
        // example, position 7 gives 7 % 5 = 2, which is asset_bg_cyan, and position 10 wraps back
        // to asset_bg_blue.
        int layoutPosition = helper.getLayoutPosition();
        if (layoutPosition%5==0){
            bg.setImageResource(R.drawable.asset_bg_blue);
        }else if (layoutPosition%5==1){
            bg.setImageResource(R.drawable.asset_bg_carmine);
        }else if (layoutPosition%5==2){
            bg.setImageResource(R.drawable.asset_bg_cyan);
        }else if (layoutPosition%5==3){
            bg.setImageResource(R.drawable.asset_bg_green);
        }else if (layoutPosition%5==4){
            bg.setImageResource(R.drawable.asset_bg_purple);
        }

        // Listeners are attached on every bind so they capture this row's item and symbol. A
        // reused view gets new ones that replace the old.
        ll_left.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (!symbol.equals("elc")){
                    OtherWalletActivity.toOtherWalletActivity(mContext,item);
                }
            }
        });
        ll_right.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (!symbol.equals("elc")){
                    KuangliDetailActivity.toKuangliDetailActivity(mContext,item.getPower(),item.getSymbol());
                }
            }
        });
        // This listener is set on every card but only acts for elc. Taps on ll_left or ll_right go
        // to their own listeners instead.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (symbol.equals("elc")){
                    ExperienceGoldActivity.toExperienceGoldActivity(mContext,item);
                }
            }
        });
    }
}
