/*
 * Binds a Taobao list entry in one of two shapes. When the item carries an active, only a square
 * cover image is shown and a tap opens ActiveDetailActivity. Otherwise a product card is shown
 * with image, title, price, coupon, sales count, earn text and shop name, and a tap opens
 * TaobaoDetailActivity. TBaoGuestListFragment feeds it pages of TaobaoItemGood in a two-column
 * staggered grid.
 */
package com.melsaren.core.comc.home;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.hubert.guide.util.ScreenUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.home.taobao.baoping.ActiveDetailActivity;
import com.melsaren.core.comc.widgets.TaobaoDetailActivity;
import com.melsaren.core.common.base.BaseCompatAdapter;
import com.melsaren.core.common.bean.TaoBaoHomeBean;
import com.melsaren.core.common.bean.TaobaoItemGood;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.EmptyUtils;

public class TBaoGuestAdapter extends BaseCompatAdapter<TaobaoItemGood, BaseViewHolder> {
    private boolean hasTop;

    public TBaoGuestAdapter() {
        super(R.layout.adapter_tbao_guest);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TaobaoItemGood item) {

        helper.getView(R.id.ll_all);
        CardView img_card = helper.getView(R.id.img_card);
        ImageView img_active = helper.getView(R.id.img_active);
        RoundedImageView ivIcon = helper.getView(R.id.like_img);
        TextView tvName = helper.getView(R.id.like_name_tx);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvCoupon = helper.getView(R.id.tv_coupon);
        TextView tvNumber = helper.getView(R.id.tv_number);
        TextView tvTips = helper.getView(R.id.tv_hint);
        TextView tvEarnNum = helper.getView(R.id.tv_earn_num);
        LinearLayout llBottom = helper.getView(R.id.ll_bottom);
        // Image and card are square and sized to half the screen width after 31 dp of gaps.
        // Example: on a 1080 px screen at density 3, (1080 - 93) / 2 = 493 px per side. The same
        // params object is set on both views.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
        params.width = (ScreenUtils.getScreenWidth(mContext) - DensityUtil.dp2px(31)) / 2;
        params.height = params.width;
        ivIcon.setLayoutParams(params);
        img_card.setLayoutParams(params);
        final TaoBaoHomeBean.Coupon active = item.getActive();
        if (active != null) {
            // Promotion entries hide the product views and show the card. The product branch below
            // sets every visibility back, which matters because rows are recycled.
            llBottom.setVisibility(View.GONE);
            ivIcon.setVisibility(View.GONE);
            img_card.setVisibility(View.VISIBLE);
            String recommend_cover = active.getRecommend_cover();
            // Covers ending in .gif go through the gif loader; any other cover is loaded with
            // shop_default_bg passed along.
            if (recommend_cover.endsWith(".gif")){
                GlideUtils.loadGif(img_active,recommend_cover, mContext);
            }else {
                GlideUtils.loadImage(img_active, recommend_cover, mContext,R.drawable.shop_default_bg);
            }

            helper.getConvertView().setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // The detail screen takes an Active, so the coupon's name, background image
                    // and colour, target id and description are copied into a new one.
                    TaoBaoHomeBean.Active active1 = new TaoBaoHomeBean.Active();
                    active1.setName(active.getName());
                    active1.setBg_img(active.getBg_img());
                    active1.setBg_color(active.getBg_color());
                    active1.setTarget_id(active.getTarget_id());
                    active1.setDesc(active.getDesc());
                    ActiveDetailActivity.toActiveDetailActivity(mContext, active1);
                }
            });
            // Returns early, so none of the product fields are bound for a promotion entry.
            return;
        }
        ivIcon.setVisibility(View.VISIBLE);
        img_card.setVisibility(View.GONE);
        llBottom.setVisibility(View.VISIBLE);
        tvEarnNum.setText(item.getEarnStr());
        GlideUtils.loadImage(ivIcon, item.getPict_url(), mContext,R.drawable.shop_default_bg);
        tvName.setText(item.getTitle());
        tvPrice.setText(item.getFinalPrice());
        tvCoupon.setText(item.getCoupon_info());
        tvTips.setText(item.getTipText());
        // The coupon text is always set, but its view is hidden when that text is empty.
        if (EmptyUtils.isEmpty(item.getCoupon_info())) {
            tvCoupon.setVisibility(View.GONE);
        } else {
            tvCoupon.setVisibility(View.VISIBLE);
        }
        tvNumber.setText("已抢" + item.getVolume() + "件");
        helper.setText(R.id.tv_store_name, item.getShop_title());
        // Replaces any promotion listener that a recycled row may still carry.
        helper.getConvertView().setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                TaobaoDetailActivity.toTaobaoDetailActivity(mContext, item);
            }
        });

    }


    public void setHasTop(boolean hasTop) {
        this.hasTop = hasTop;
    }
}
