/*
 * Binds each discount record to one row of a coupon dialog list. The face value is laid out by
 * discount kind, then the spending threshold, price, name and validity range are filled in. Money
 * amounts are divided by 100 for display.
 */
package com.melsaren.core.comc.product;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseCompatAdapter;
import com.melsaren.core.common.bean.DiscountBean;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.TimeUtils;

public class CouponDialogAdapter extends BaseCompatAdapter<DiscountBean, BaseViewHolder> {
    public CouponDialogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountBean item) {
        TextView dia_price_img = helper.getView(R.id.dia_price_img);
        TextView dia_price_tx = helper.getView(R.id.dia_price_tx);
        TextView dia_center_tx = helper.getView(R.id.dia_center_tx);
        TextView dia_count_tx = helper.getView(R.id.dia_count_tx);
        TextView dia_name_tx = helper.getView(R.id.dia_name_tx);
        TextView dia_time_tx = helper.getView(R.id.dia_time_tx);


        // Kind 1 is a voucher. With denominations 500 and random_discount 0 the row shows "5.0"
        // and the price image is visible. With random_discount 800 the image is hidden and the row
        // shows "5.0~8.0".
        if (item.getDiscount_attr() == 1) {//代金劵
            if (item.getRandom_discount() == 0) {//固定金额抵金券
                dia_price_img.setVisibility(View.VISIBLE);
                dia_price_tx.setText(item.getDenominations() / 100.0 + "");
            } else {//随机抵金券
                dia_price_img.setVisibility(View.GONE);
                dia_price_tx.setText(item.getDenominations() / 100.0 + "~" + item.getRandom_discount() / 100.0);
            }
        } else if (item.getDiscount_attr() == 2) {//折扣劵
            dia_price_img.setVisibility(View.GONE);
            dia_price_tx.setText(item.getDiscount() / 10.0 + "折");
        }

        // A condition of 10000 shows "满100.0元可用". A negative condition sets no text, so the
        // recycled row's old value stays.
        if (item.getCondition() == 0) {
            dia_center_tx.setText("无门槛");
        } else if (item.getCondition() > 0) {
            dia_center_tx.setText("满" + item.getCondition() / 100.0 + "元可用");
        }

        dia_count_tx.setText(ConvertUtils.subToTwo(item.getPrice()));

        dia_name_tx.setText(item.getName());

        // Both timestamps are reformatted to yyyy.MM.dd and joined with " - " into one validity
        // range.
        dia_time_tx.setText(TimeUtils.string2String(item.getStart_at(), "yyyy.MM.dd") + " - " + TimeUtils.string2String(item.getEnd_at(), "yyyy.MM.dd"));


    }
}
