/*
 * Binds each GoodsHomeBean to a grid cell. Each cell shows a name, an image, a sold-out overlay
 * when stock is zero, a reward strip and a price area whose layout depends on the item's currency.
 * UIUtils.setGridParams derives the cell's layout params from the row position and hasTop. Tapping
 * a cell opens ProductDetailActivity for that item's id.
 */
package com.melsaren.core.comc.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseCompatAdapter;
import com.melsaren.core.common.bean.GoodsHomeBean;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.utils.UIUtils;

//猜你喜欢
public class LikeAdapter extends BaseCompatAdapter<GoodsHomeBean, BaseViewHolder> {
    public String types = "";
   //列表是否有置顶项
    boolean hasTop=false;

    public LikeAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Read only in convert, so a change affects only rows bound afterwards. Cells already bound
     * keep their params until they are rebound.
     */
    public void setHasTop(boolean hasTop) {
        this.hasTop = hasTop;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsHomeBean item) {
        helper.setText(R.id.like_name_tx, item.getName());

        LinearLayout ll_all = helper.getView(R.id.ll_all);
        // Params are set on every bind because a recycled cell can move to a different position.
        ll_all.setLayoutParams(UIUtils.setGridParams(helper.getLayoutPosition(),hasTop));

        ImageView like_img = helper.getView(R.id.like_img);
        RelativeLayout shouqing_Img = helper.getView(R.id.shouqing_Img);


        LinearLayout ll_rewar = helper.getView(R.id.ll_reward);
        TextView tv_reward_pass_card = helper.getView(R.id.tv_reward_pass_card);
        TextView tv_reward_power = helper.getView(R.id.tv_reward_power);
        LinearLayout ll_price = helper.getView(R.id.ll_price);
        TextView tv_price = helper.getView(R.id.tv_price);
        ImageView img_price = helper.getView(R.id.img_price);
        TextView tv_add = helper.getView(R.id.tv_add);
        LinearLayout ll_pass_card = helper.getView(R.id.ll_pass_card);
        ImageView img_pass_card = helper.getView(R.id.img_pass_card);
        TextView tv_pass_card = helper.getView(R.id.tv_pass_card);
        //加载图片
        GlideUtils.loadImage(like_img, item.getImage(), mContext, R.drawable.img_goods_moren);

        //展示售罄条
        shouqing_Img.setVisibility(item.getStock_num() == 0 ? View.VISIBLE : View.GONE);

        // May be null or empty. The visibility checks below depend on how EmptyUtils judges it.
        GoodsHomeBean.TokenAwardBean token_award = item.getToken_award();

        //是否展示奖励
        if ((!EmptyUtils.isEmpty(token_award) && (!EmptyUtils.isNotEmpty(token_award) || !token_award.getToken_award().equals("0"))) || item.getPower() != 0) {
            // Shown when there is a token award or a non-zero power value.
            ll_rewar.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the strip's space, so cells with and without
            // rewards keep the same height.
            ll_rewar.setVisibility(View.INVISIBLE);
        }
        // Every reward child is set visible or gone on each bind, because a recycled cell can
        // carry the state of a previous item.
        if (EmptyUtils.isNotEmpty(token_award)) {
            tv_reward_pass_card.setVisibility(View.VISIBLE);
            // The reward label text is joined directly to the token symbol.
            tv_reward_pass_card.setText("奖" + token_award.getToken_symbol());
        } else {
            tv_reward_pass_card.setVisibility(View.GONE);
        }
        tv_reward_power.setVisibility(item.getPower() == 0 ? View.GONE : View.VISIBLE);

        //选用的货币种类
        String currency = item.getCurrency();
        // equals is called on currency, so it must not be null. A value that matches no branch,
        // such as "usd", leaves the price views as the previous bind left them.
        if (currency.equals("cny")) {

            //人民币
            ll_price.setVisibility(View.VISIBLE);
            ll_pass_card.setVisibility(View.GONE);
            tv_add.setVisibility(View.GONE);
            tv_price.setText(ConvertUtils.subToTwo(item.getPrice()));
            // Clears any icon left in this recycled cell by a comc or ore item.
            img_price.setImageDrawable(null);
        } else if (currency.equals("token")) {

            //通证
            ll_price.setVisibility(View.GONE);
            ll_pass_card.setVisibility(View.VISIBLE);
            tv_pass_card.setText(ConvertUtils.subToTwo(item.getToken_price()));
            // For token items, getToken() and its icon must be non-null, or this line throws
            // NullPointerException.
            GlideUtils.loadImage(img_pass_card, item.getToken().getIcon().getFile_url(), mContext, 0);

        } else if (currency.equals("mix")) {

            //混合
            ll_price.setVisibility(View.VISIBLE);
            ll_pass_card.setVisibility(View.VISIBLE);
            // A mixed price shows both the cash amount and the token amount, with tv_add between
            // them.
            tv_add.setVisibility(View.VISIBLE);
            tv_price.setText(ConvertUtils.subToTwo(item.getPrice()));
            img_price.setImageDrawable(null);
            tv_pass_card.setText(ConvertUtils.subToTwo(item.getToken_price()));
            GlideUtils.loadImage(img_pass_card, item.getToken().getIcon().getFile_url(), mContext, 0);
        } else if (currency.equals("comc")) {

            //总积分
            ll_price.setVisibility(View.VISIBLE);
            ll_pass_card.setVisibility(View.GONE);
            tv_add.setVisibility(View.GONE);
            tv_price.setText(ConvertUtils.subToTwo(item.getPrice()));
            // The comc and ore cases differ only in the icon shown beside the price.
            img_price.setImageResource(R.drawable.icon_price_comc);

        } else if (currency.equals("ore")) {
            //矿石
            ll_price.setVisibility(View.VISIBLE);
            ll_pass_card.setVisibility(View.GONE);
            tv_add.setVisibility(View.GONE);
            tv_price.setText(ConvertUtils.subToTwo(item.getPrice()));
            img_price.setImageResource(R.drawable.icon_price_ct);
        }

        // A new listener replaces the one from this view's previous item, so the captured item
        // always matches the item displayed.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductDetailActivity.toProductDetailActivity(mContext,item.getId());
            }
        });

    }
}
