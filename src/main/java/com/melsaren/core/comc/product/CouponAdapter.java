/*
 * Draws one coupon per row. The status given at construction sets the colours and background for
 * every row. Each item's own fields fill in the amount, the usage scope, the threshold and the
 * validity dates.
 */
package com.melsaren.core.comc.product;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseCompatAdapter;
import com.melsaren.core.common.bean.CouponBean;
import com.melsaren.core.common.utils.TimeUtils;

public class CouponAdapter extends BaseCompatAdapter<CouponBean, BaseViewHolder> {
    /**
     * Only 0, 1 and 2 are handled; any other value leaves the colours as the row layout already
     * has them.
     */
    int status;
    public CouponAdapter(int layoutResId, int status) {
        super(layoutResId);
        this.status=status;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        RelativeLayout cou_bg_rl=helper.getView(R.id.cou_bg_rl);
        TextView cou_price_img=helper.getView(R.id.cou_price_img);
        TextView cou_price_tx=helper.getView(R.id.cou_price_tx);  //优惠
        TextView cou_name_tx=helper.getView(R.id.cou_name_tx); //名字
        TextView cou_bt_left_tx=helper.getView(R.id.cou_bt_left_tx); //门槛
        TextView cou_bottom_tx=helper.getView(R.id.cou_bottom_tx); //限品类
        TextView cou_bt_right_tx=helper.getView(R.id.cou_bt_right_tx); //时间
        // Status 0 gets the red price and dark text. Statuses 1 and 2 are both grey and differ
        // only in their background drawable.
        if (status==0) {

            cou_price_img.setTextColor(mContext.getResources().getColor(R.color.color_f0250f));
            cou_bg_rl.setBackgroundResource(R.drawable.img_youhuiquan_new);
            cou_price_tx.setTextColor(mContext.getResources().getColor(R.color.color_f0250f));
            cou_name_tx.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            cou_bt_left_tx.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            cou_bt_right_tx.setTextColor(mContext.getResources().getColor(R.color.color_333333));

        }else if (status==1){
            cou_price_img.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            cou_bg_rl.setBackgroundResource(R.drawable.img_youhuiquan_shiyong);
            cou_price_tx.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            cou_name_tx.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            cou_bt_left_tx.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            cou_bt_right_tx.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }else if (status==2){
            cou_price_img.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            cou_bg_rl.setBackgroundResource(R.drawable.img_youhuiquan_guoqi);
            cou_price_tx.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            cou_name_tx.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            cou_bt_left_tx.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            cou_bt_right_tx.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }


        if (item.getPreferential_type()==1){ // 优惠目前只有 1 和 2 有的只满减  有的有折扣
            cou_price_img.setVisibility(View.VISIBLE);
            // The value is divided by 100, so 500 is shown as "5.0".
            cou_price_tx.setText(item.getValue()/100.0+"");
        }else if (item.getPreferential_type()==2){
            cou_price_img.setVisibility(View.GONE);
            // The discount is divided by 10 and suffixed, so 85 is shown as "8.5折".
            cou_price_tx.setText(item.getDiscount()/10.0+"折");
        }



        // Apply type 0 covers all goods and 1 covers some. A positive max_discount appends the
        // cap, and any other value sets no scope text.
        if (item.getApply_type()==0){
            if (item.getMax_discount() == 0){
                cou_bottom_tx.setText("限品类：可用于全部商品");
            }else if (item.getMax_discount() > 0){
                cou_bottom_tx.setText("限品类：可用于全部商品，最多优惠"+item.getMax_discount()+"元");
            }

        }else if (item.getApply_type()==1){
            if (item.getMax_discount() == 0){
                cou_bottom_tx.setText("限品类：仅可用于部分商品");
            }else if (item.getMax_discount() > 0){
                cou_bottom_tx.setText("限品类：仅可用于部分商品，最多优惠"+item.getMax_discount()+"元");
            }

        }
        cou_name_tx.setText(item.getName());
        if (item.getCondition()==0){  // 门槛，未知是如何定义的 看返回值
            cou_bt_left_tx.setText("无门槛");
        }else if (item.getCondition()>0){
            // The threshold is divided by 100, so 10000 becomes "满100.0元可用".
            cou_bt_left_tx.setText("满"+item.getCondition()/100.0+"元可用");
        }

        // Both timestamps are reformatted to yyyy.MM.dd and joined into one range.
        cou_bt_right_tx.setText(TimeUtils.string2String(item.getValid_start_at(), "yyyy.MM.dd") + " - " + TimeUtils.string2String(item.getExpire_at(), "yyyy.MM.dd"));


    }
}
