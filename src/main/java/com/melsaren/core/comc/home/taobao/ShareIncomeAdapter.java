/*
 * Binds income log entries to plain rows showing the entry's title, its creation date as
 * year-month-day and the amount with a yuan sign. Unlike GiftIncomeAdapter, it shows no user and
 * no status.
 */
package com.melsaren.core.comc.home.taobao;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.bean.TaobaoLogsBean;
import com.melsaren.core.common.utils.TimeUtils;

public class ShareIncomeAdapter extends BaseQuickAdapter<TaobaoLogsBean, BaseViewHolder> {
    public ShareIncomeAdapter() {
        super(R.layout.item_share_income);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaobaoLogsBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_time, TimeUtils.string2String(item.getCreated_at(),"yyyy-MM-dd"));
        helper.setText(R.id.tv_amount,"￥"+item.getAmount());
    }

}
