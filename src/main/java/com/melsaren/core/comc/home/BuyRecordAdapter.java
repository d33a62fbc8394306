/*
 * Binds one purchase record row: the payment icon and label come from target_type, the amount's
 * leading icon from currency, the date from created_at reformatted, and a month count from extend
 * when present.
 */
package com.melsaren.core.comc.home;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseCompatAdapter;
import com.melsaren.core.common.bean.BuyRecordsBean;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.utils.TimeUtils;
import com.melsaren.core.common.utils.UIUtils;

public class BuyRecordAdapter extends BaseCompatAdapter<BuyRecordsBean, BaseViewHolder> {

    public BuyRecordAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, BuyRecordsBean item) {
        ImageView type_img = helper.getView(R.id.type_img);
        TextView name_tx = helper.getView(R.id.name_tx);
        TextView count_tx = helper.getView(R.id.count_tx);
        TextView time_tx = helper.getView(R.id.time_tx);
        TextView time_count_tx = helper.getView(R.id.time_count_tx);

        // Only three target types are recognised; any other sets neither icon nor label.
        if (item.getTarget_type().equals("wxpay:buy:collection")) {
            type_img.setImageResource(R.drawable.wk_cz_jilu_weixin);
            name_tx.setText("微信支付");
        } else if (item.getTarget_type().equals("alipay:buy:collection")) {
            type_img.setImageResource(R.drawable.wk_cz_jilu_zhifubao);
            name_tx.setText("支付宝支付");
        } else if (item.getTarget_type().equals("comc:buy:collection")) {
            type_img.setImageResource(R.drawable.wk_cz_jilu_comc);
            name_tx.setText("COMC支付");
        }

        // Only cny and comc get a left drawable next to the amount; other currencies leave it
        // unchanged.
        if (item.getCurrency().equals("cny")) {
            count_tx.setCompoundDrawables(UIUtils.getCompoundDrawables(mContext, R.drawable.wk_cz_amount_rmb_black), null, null, null);
        } else if (item.getCurrency().equals("comc")) {
            count_tx.setCompoundDrawables(UIUtils.getCompoundDrawables(mContext, R.drawable.wk_cz_amount_comc_black), null, null, null);
        }

        count_tx.setText(ConvertUtils.removeZero(item.getAmount()));

        // created_at is parsed by TimeUtils and shown in the "yyyy.MM.dd" pattern.
        time_tx.setText(TimeUtils.string2String(item.getCreated_at(), "yyyy.MM.dd"));
        BuyRecordsBean.ExtendBean extend = item.getExtend();
        // The month count is written only when extend is present; otherwise time_count_tx keeps
        // its current text.
        if (EmptyUtils.isNotEmpty(extend)) {
            time_count_tx.setText(extend.getMonth() + "个月");
        }

    }
}
