/*
 * Binds one ranked good per row of the hot-rank list: picture, title, struck-through original
 * price, final price, sales count, earnings text and an optional coupon label. Tapping a row opens
 * TaobaoDetailActivity for that good.
 */
package com.melsaren.core.comc.home.taobao;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.widgets.TaobaoDetailActivity;
import com.melsaren.core.common.bean.TaobaoItemGood;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.utils.EmptyUtils;

public class TaobaoHotRankAdapter extends BaseQuickAdapter<TaobaoItemGood, BaseViewHolder> {
  public TaobaoHotRankAdapter() {
    super(R.layout.item_taobao_hot_rank);
  }

  @Override
  protected void convert(BaseViewHolder helper, final TaobaoItemGood item) {

    ImageView img_good = helper.getView(R.id.img_good);
    ImageView img_rank = helper.getView(R.id.img_rank);
    TextView tv_coupon = helper.getView(R.id.tv_coupon);
    TextView tv_tiptext = helper.getView(R.id.tv_tiptext);
    tv_tiptext.setText(item.getTipText());
    GlideUtils.loadImage(img_good, item.getPict_url(), mContext);

    // Rows 0 and 1 get the list_no4 and list_no5 badges and every later row hides the badge.
    // TaobaoHotRankActivity puts the first three goods of a refresh in its header grid, so this
    // list starts with the fourth.
    int index = helper.getLayoutPosition();

    if (index == 0){
      img_rank.setVisibility(View.VISIBLE);
      img_rank.setImageResource(R.drawable.list_no4);
    } else if (index == 1){
      img_rank.setVisibility(View.VISIBLE);
      img_rank.setImageResource(R.drawable.list_no5);
    } else{
      img_rank.setVisibility(View.GONE);
    }

    TextView tv_old_price = helper.getView(R.id.tv_old_price);
    tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    // An empty coupon text hides the coupon label. The label is made visible again explicitly
    // because a recycled row may have hidden it.
    if (EmptyUtils.isEmpty(item.getCoupon_info())) {
      tv_coupon.setVisibility(View.GONE);
    } else {
      tv_coupon.setVisibility(View.VISIBLE);
      helper.setText(R.id.tv_coupon, item.getCoupon_info());
    }
    helper.setText(R.id.tv_title, item.getTitle());
    helper.setText(R.id.tv_old_price, "￥" + item.getReserve_price());
    helper.setText(R.id.tv_new_price, item.getFinalPrice());
    helper.setText(R.id.tv_num, "已抢" + item.getVolume() + "件");
    // The listener is replaced on every bind, so a recycled row opens the good it currently shows
    // rather than an earlier one.
    helper.getConvertView().setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        TaobaoDetailActivity.toTaobaoDetailActivity(mContext, item);
      }
    });

    TextView tv_earn_num = helper.getView(R.id.tv_earn_num);
    tv_earn_num.setText(item.getEarnStr());
  }
}
