/*
 * Binds one good inside a shop's horizontal list as a fixed-width card. The card shows a sold-out
 * overlay or the product image, the name, reward labels, and a price area whose layout depends on
 * the item's currency: "cny", "token" or "mix". A click opens ProductDetailActivity with the item
 * id. Layout params are rebuilt on every bind, so only the first card gets the extra left inset.
 */
package com.melsaren.core.comc.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.product.ProductDetailActivity;
import com.melsaren.core.common.bean.CashGoodBean;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.EmptyUtils;

public class ShopGoodsAdapter extends BaseQuickAdapter<CashGoodBean.ItemsBean, BaseViewHolder> {
    public ShopGoodsAdapter() {
        super(R.layout.item_shop_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CashGoodBean.ItemsBean item) {
        LinearLayout ll_content = helper.getView(R.id.ll_content);
        RelativeLayout shouqing_Img = helper.getView(R.id.shouqing_Img);
        ImageView img_good = helper.getView(R.id.img_good);
        LinearLayout ll_rewar = helper.getView(R.id.ll_reward);
        TextView tv_reward_pass_card = helper.getView(R.id.tv_reward_pass_card);
        TextView tv_reward_power = helper.getView(R.id.tv_reward_power);
        LinearLayout ll_price = helper.getView(R.id.ll_price);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_add = helper.getView(R.id.tv_add);
        LinearLayout ll_pass_card = helper.getView(R.id.ll_pass_card);
        ImageView img_pass_card = helper.getView(R.id.img_pass_card);
        TextView tv_pass_card = helper.getView(R.id.tv_pass_card);

        //加载图片
        if (item.getStock_num() == 0) {
            //表示没货
            shouqing_Img.setVisibility(View.VISIBLE);
            // A stock count of exactly 0 swaps the image for the sold-out overlay, and no image is
            // loaded then.
            img_good.setVisibility(View.GONE);
        } else {
            img_good.setVisibility(View.VISIBLE);
            shouqing_Img.setVisibility(View.GONE);
            GlideUtils.loadImage(img_good, item.getImage(), mContext);
        }

        //加载商品名字
        helper.setText(R.id.tv_name, item.getName());

        //打赏
        CashGoodBean.ItemsBean.TokenAwardBean token_award = item.getToken_award();
        //存在非"0"的Token奖励 或 能量奖励不为0
        if ((!(EmptyUtils.isEmpty(token_award)) && (!EmptyUtils.isNotEmpty(token_award) || !token_award.getToken_award().equals("0")))
                || !(item.getPower() == 0)) {
            // INVISIBLE rather than GONE in the else branch keeps the reward row's space, so the
            // card layout does not shift between items with and without rewards.
            ll_rewar.setVisibility(View.VISIBLE);
        } else {
            ll_rewar.setVisibility(View.INVISIBLE);
        }

        // The token label is "奖" followed by the token symbol, and the power label below it shows
        // only for a non-zero power.
        if (EmptyUtils.isNotEmpty(token_award)) {
            tv_reward_pass_card.setVisibility(View.VISIBLE);
            tv_reward_pass_card.setText("奖" + token_award.getToken_symbol());
        } else {
            tv_reward_pass_card.setVisibility(View.GONE);
        }
        tv_reward_power.setVisibility(item.getPower() == 0 ? View.GONE : View.VISIBLE);

        //加载价格  市场支持cny token mix（混合）
        String currency = item.getCurrency();
        // cny shows only the money price, token only the token price with its icon, and mix shows
        // both joined by tv_add; every price passes through ConvertUtils.subToTwo.
        if (currency.equals("cny")) {
            ll_price.setVisibility(View.VISIBLE);
            ll_pass_card.setVisibility(View.GONE);
            tv_add.setVisibility(View.GONE);
            tv_price.setText(ConvertUtils.subToTwo(item.getPrice()));
        } else if (currency.equals("token")) {
            ll_price.setVisibility(View.GONE);
            ll_pass_card.setVisibility(View.VISIBLE);
            tv_pass_card.setText(ConvertUtils.subToTwo(item.getToken_price()));
            // Without an icon the image is cleared, so a recycled card does not keep another
            // token's icon.
            if (item.getToken().getIcon() != null)
                GlideUtils.loadImage(img_pass_card, item.getToken().getIcon().getFile_url(), mContext, 0);
            else
                img_pass_card.setImageDrawable(null);
        } else if (currency.equals("mix")) {
            ll_price.setVisibility(View.VISIBLE);
            ll_pass_card.setVisibility(View.VISIBLE);
            tv_add.setVisibility(View.VISIBLE);
            tv_price.setText(ConvertUtils.subToTwo(item.getPrice()));
            tv_pass_card.setText(ConvertUtils.subToTwo(item.getToken_price()));
            if (item.getToken().getIcon() != null)
                GlideUtils.loadImage(img_pass_card, item.getToken().getIcon().getFile_url(), mContext, 0);
        }
        // Every card is 132 dp wide with a 5 dp right gap, and only layout position 0 gets a 24 dp
        // left margin. Example: the first card takes 24 + 132 + 5 = 161 dp of the row and each
        // later card 137 dp. New params on each bind stop a recycled first card's margin from
        // reaching later items.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dp2px(132), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = DensityUtil.dp2px(5);
        int position = helper.getLayoutPosition();
        if (position == 0) {
            params.leftMargin = DensityUtil.dp2px(24);
        }
        ll_content.setLayoutParams(params);
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures this bind's item, so the id sent is that of the good
                // currently shown.
                ProductDetailActivity.toProductDetailActivity(mContext, item.getId());
            }
        });
    }


}
