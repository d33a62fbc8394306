/*
 * Binds income log entries to list rows. Each row shows the other user's avatar and name, the
 * amount with a yuan sign, and the creation date reduced to year-month-day. It also shows a type
 * label fixed at construction and a colored settlement status. Every row carries the same label,
 * so one adapter instance serves one kind of income list.
 */
package com.melsaren.core.comc.home.taobao;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.bean.TaobaoLogsBean;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.utils.TimeUtils;

public class GiftIncomeAdapter extends BaseQuickAdapter<TaobaoLogsBean, BaseViewHolder> {
    /**
     * Set once by the constructor and shown unchanged in every row's type view.
     */
    String typeLabel;

    public GiftIncomeAdapter(String typeLabel) {
        super(R.layout.item_fans_income);
        this.typeLabel = typeLabel;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaobaoLogsBean item) {

        ImageView img_head = helper.getView(R.id.img_head);
        GlideUtils.loadUserImage(img_head, item.getTarget_user().getAvatar(), mContext);

        TextView tv_type = helper.getView(R.id.tv_type);
        TextView tv_status = helper.getView(R.id.tv_status);

        helper.setText(R.id.tv_name, item.getTarget_user().getName());
        helper.setText(R.id.tv_amount, "￥" + item.getAmount());
        helper.setText(R.id.tv_time, TimeUtils.string2String(item.getCreated_at(), "yyyy-MM-dd"));


        String targetType = item.getTarget_type();
        tv_type.setText(typeLabel);
        tv_type.setTextColor(mContext.getResources().getColor(R.color.color_4AB75A));

        // Status codes map to a text and a color resource: 0 is pending settlement, 1 is settled
        // and 2 is cancelled.
        int status = item.getStatus();
        if (status == 0) {
            tv_status.setText("待结算");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_EA6839));
        } else if (status == 1) {
            tv_status.setText("已结算");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        } else if (status == 2) {
            tv_status.setText("已取消");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }

    }
}
