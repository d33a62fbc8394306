/*
 * Shows coupon banners as three-across cards in a strip that repeats without end once there are
 * more than three coupons. Each cell maps its raw position back to a coupon with position % size.
 * A tap opens the coupon detail screen with that coupon's index and the full list.
 */
package com.melsaren.core.comc.home.taobao.baoping;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.product.sku_library.utils.ScreenUtils;
import com.melsaren.core.common.bean.TaoBaoHomeBean;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.tool.NoDoubleClickListener;

import java.util.List;

public class AutoPollAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final Context                  mContext;
    private final List<TaoBaoHomeBean.Coupon> mData;


    public AutoPollAdapter(Context mContext, List<TaoBaoHomeBean.Coupon> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_main_coupon, parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        ImageView    img_coupon  = holder.getView(R.id.img_coupon);
        LinearLayout ll_content  = holder.getView(R.id.ll_content);
        // Three cards share the screen width minus 54dp. At 1080px and density 3 this gives (1080
        // - 162) / 3 = 306px, and the 120:107 ratio gives a height of 306 * 120 / 107 = 343px.
        int width = (ScreenUtils.getScreenWidth(mContext) - DensityUtil.dp2px(18 * 3)) / 3;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.width = width;
        params.height = width * 120 / 107;
        // Final so the click listener can capture it. With five coupons, position 7 maps to coupon
        // 2.
        final int newPos = position % mData.size();
        params.rightMargin = DensityUtil.dp2px(5);
        ll_content.setLayoutParams(params);
        GlideUtils.loadImage(img_coupon, mData.get(newPos).getBg_img(),mContext);
        ll_content.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Passes the real list index, never the raw position, so the detail screen can
                // open on the same coupon's page.
                CouponDetailActivity.toCouponDetailActivity(mContext,newPos,mData);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Three or fewer coupons fit without looping, so the real count is used. An empty list
        // gives zero cells, so the modulo in onBindViewHolder never runs with a size of 0.
        if (mData.size() > 3) {
            return Integer.MAX_VALUE;
        }
        return mData.size();
    }
}
