/*
 * Binds one row per flash-sale time slot, showing the slot's start time and a status label. The
 * label depends on three values the caller sets. conductPosition marks the in-progress slot, which
 * shows an animated GIF instead of the time. curr_timestamp decides between started and upcoming
 * for the other slots. selectPosition decides whether a row is drawn in full white or at half
 * strength.
 */
package com.melsaren.core.comc.product;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseCompatAdapter;
import com.melsaren.core.common.bean.SnapuptimeBean;
import com.melsaren.core.common.tool.GlideApp;
import com.melsaren.core.common.utils.TimeUtils;
import com.melsaren.core.common.utils.UIUtils;

public class SnapuptimeAdapter extends BaseCompatAdapter<SnapuptimeBean.SnapupBean, BaseViewHolder> {
    private int selectPosition;
    /**
     * Compared directly with item.getTime(), which convert multiplies by 1000 for display, so this
     * value must use the same unit as getTime() and not milliseconds.
     */
    private long curr_timestamp;
    /**
     * Stays 0 until it is set, so by default the first row shows as in progress; -1 turns the
     * in-progress badge off for every row.
     */
    private int conductPosition;//正在抢购中的position（通过判断时间, 会有一个时间节点在正在抢购中）

    public SnapuptimeAdapter() {
        super(R.layout.item_snapuptime);
    }

    /**
     * This is the only setter that calls notifyDataSetChanged. setCurr_timestamp and
     * setConductPosition only store their values, so set them before this call or before
     * setNewData for the change to appear.
     */
    public void setPosition(int position){
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    public void setCurr_timestamp(long curr_timestamp) {
        this.curr_timestamp = curr_timestamp;
    }

    public void setConductPosition(int conductPosition) {
        this.conductPosition = conductPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, SnapuptimeBean.SnapupBean item) {
        LinearLayout ll_layout = helper.getView(R.id.ll_layout);
        ViewGroup.LayoutParams params = UIUtils.getLinearParams2();
        ll_layout.setLayoutParams(params);

        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView img_gif = helper.getView(R.id.img_gif);
        // getTime() is scaled by 1000L before formatting; for example, 3600 becomes 3,600,000 ms.
        tv_time.setText(TimeUtils.getStandardTimeWithHour(item.getTime() * 1000L));
        if (conductPosition != -1 && helper.getLayoutPosition() == conductPosition){
            img_gif.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.GONE);
            tv_name.setText("进行中");
            GlideApp.with(mContext).asGif().load(R.drawable.time_img_menu_reqiang).into(img_gif);
        }else {
            img_gif.setVisibility(View.GONE);
            tv_time.setVisibility(View.VISIBLE);
            setUi(item,tv_name);
        }
        if (selectPosition==helper.getLayoutPosition()){
            tv_time.setTextColor(mContext.getResources().getColor(R.color.color_ffffffff));
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_ffffffff));
            img_gif.setAlpha(1.0f);
        }else {
            tv_time.setTextColor(mContext.getResources().getColor(R.color.color_80ffffff));
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_80ffffff));
            img_gif.setAlpha(0.5f);
        }
    }


    //判断是否在抢购时间之内
    private void setUi(SnapuptimeBean.SnapupBean item, TextView tv_name) {
        // A slot whose time is strictly earlier than curr_timestamp counts as started. An equal
        // time falls into the upcoming branch, where type 1 and type 2 pick the two labels and any
        // other type sets no text.
        if (curr_timestamp>item.getTime()){ //已开抢
            tv_name.setText("已开抢");
        }else { //未开抢 （要区分即将开始和明日预告）
            if (item.getType()==1){
                tv_name.setText("即将开始");
            }else if (item.getType()==2){
                tv_name.setText("明日预告");
            }
        }
    }

}
