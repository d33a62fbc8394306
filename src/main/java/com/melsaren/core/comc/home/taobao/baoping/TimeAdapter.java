/*
 * A ListView adapter for a row of flash-sale time slots; each item shows its start time as HH:mm
 * and a status label. The slot at selectPosition is drawn highlighted, and callers move the
 * highlight with setPosition, which redraws the whole list.
 */
package com.melsaren.core.comc.home.taobao.baoping;

import android.content.Context;
import android.widget.TextView;

import com.melsaren.core.comc.R;
import com.melsaren.core.common.bean.SnapuptimeBean;
import com.melsaren.core.common.utils.TimeUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class TimeAdapter extends CommonAdapter<SnapuptimeBean.SnapupBean> {


    /**
     * Index of the highlighted slot; it stays 0 until setPosition is called.
     */
    private int selectPosition;

    public TimeAdapter(Context context, List<SnapuptimeBean.SnapupBean> datas) {
        super(context, R.layout.item_time_home, datas);
    }

    public void setPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder helper, SnapuptimeBean.SnapupBean item, int position) {
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_status = helper.getView(R.id.tv_status);
        // The first slot is always labelled in progress (进行中), whatever its type. Later slots show
        // starting soon (即将开始) for type 1 and tomorrow's preview (明日预告) for type 2.
        if (position == 0) {
            tv_status.setText("进行中");
        } else {
            if (item.getType() == 1) {
                tv_status.setText("即将开始");
            } else if (item.getType() == 2) {
                tv_status.setText("明日预告");
            }
        }

        if (selectPosition == position) {
            tv_time.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_time.setBackgroundResource(R.drawable.shape_home_time_bg);
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_FF7A42));
        } else {
            tv_time.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            tv_time.setBackgroundResource(0);
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }
        // The time is in seconds. Multiplying by 1000L makes the product a long in milliseconds,
        // so 3600 becomes 3600000.
        String s = TimeUtils.millis2String(item.getTime() * 1000L, "HH:mm");
        tv_time.setText(s);
    }
}
