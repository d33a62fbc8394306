/*
 * Binds each KuangliBean to a list row with its title, its creation time reformatted as
 * year.month.day hour:minute, a signed amount and a status label.
 */
package com.melsaren.core.comc.user.wallet;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.bean.KuangliBean;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.TimeUtils;

public class KuangliAdapter extends BaseQuickAdapter<KuangliBean, BaseViewHolder> {
    public KuangliAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, KuangliBean item) {
        TextView tv_status = helper.getView(R.id.tv_status);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, TimeUtils.string2String(item.getCreated_at(), "yyyy.MM.dd HH:mm"));

        // Only action 1 gets a plus prefix; any other action value, including unknown ones, is
        // shown with a minus.
        if (item.getAction() == 1) {
            helper.setText(R.id.tv_amount, "+" + ConvertUtils.removeZero(item.getCount()));
        } else {
            helper.setText(R.id.tv_amount, "-" + ConvertUtils.removeZero(item.getCount()));
        }

        // Status values other than 0, 1 and 2 set no text, so a reused row keeps the label it last
        // showed.
        if (item.getStatus() == 0) {
            tv_status.setText("待入账");
        } else if (item.getStatus() == 1) {
            tv_status.setText("成功");
        } else if (item.getStatus() == 2) {
            tv_status.setText("失败");
        }

    }
}
