/*
 * Shows a list of WelfareBean rows, picking one of three layouts from each bean's getType(): 0 is
 * the time row and 1 and 2 are the other two layouts. Every bind puts a new two-column grid with a
 * LikeAdapter over item.getDatas(). Time rows also build a strip of interval rows and start a
 * CountDownTimer. That timer is stored as a tag on the timer view, so that the next bind of a
 * recycled view can cancel it. The adapter keeps shared lists of the running timers and of the
 * timer views it has bound.
 */
package com.melsaren.core.comc.home;

import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.melsaren.core.comc.R;
import com.melsaren.core.comc.product.LikeAdapter;
import com.melsaren.core.common.bean.WelfareBean;
import com.melsaren.core.common.tool.NoDoubleClickListener;
import com.melsaren.core.common.view.CountTimerView;
import com.melsaren.core.common.view.MyCountTimerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WelfareAdapter extends BaseQuickAdapter<WelfareBean, BaseViewHolder> {

    /**
     * These values must match what WelfareBean.getType() returns, because the delegate maps them
     * straight to layouts.
     */
    public final int ITEM_TYPE_TIME = 0;//时间
    public final int ITEM_TYPE_KUANGSHI = 1;//矿石
    public final int ITEM_TYPE_KUANGLI = 2;//矿力
    /**
     * Gets a timer on each bind of a time row, and loses one when a recycled view's old timer is
     * cancelled.
     */
    private List<CountDownTimer> mListCountTimer = new ArrayList();//定时器集合
    /**
     * Holds each timer view once, with the one bound most recently at index 0.
     */
    private List<CountTimerView> mListCountTimerView = new ArrayList<>();
    public WelfareAdapter() {
        // Starts with no data; rows come later through the base adapter's data methods.
        super(null);

        setMultiTypeDelegate(new MultiTypeDelegate<WelfareBean>() {
            @Override
            protected int getItemType(WelfareBean entity) {
                //根据你的实体类来判断布局类型
                return entity.getType();
            }
        });
        getMultiTypeDelegate().registerItemType(ITEM_TYPE_TIME, R.layout.item_welfare_time)
                .registerItemType(ITEM_TYPE_KUANGSHI, R.layout.item_welfare_kuangshi)
                .registerItemType(ITEM_TYPE_KUANGLI, R.layout.item_welfare_kuangli);
    }


    @Override
    protected void convert(BaseViewHolder helper, WelfareBean item) {
        int itemViewType = helper.getItemViewType();
        // The lookup runs before the switch, so all three layouts must contain R.id.recyclerView.
        // The manager and adapter are replaced on every bind.
        RecyclerView recyclerView =helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        LikeAdapter likeAdapter = new LikeAdapter(R.layout.adapter_like_layout3);
        recyclerView.setAdapter(likeAdapter);

        likeAdapter.setNewData(item.getDatas());
        switch (itemViewType) {
            case ITEM_TYPE_TIME:
            {
                // The timer view is marked as an interval timer before its time is set below.
                MyCountTimerView timer = helper.getView(R.id.timer);
                timer.setInteval(true);
                LinearLayout ll_interval = helper.getView(R.id.ll_interval);
                FrameLayout fl_top = helper.getView(R.id.fl_top);
                fl_top.setOnClickListener(new NoDoubleClickListener()
                {
                    @Override
                    public void onNoDoubleClick(View v)
                    {

                    }

                });
                // Only the size of this list is read by initInterval, so three entries give three
                // interval rows.
                List<String> interval = Arrays.asList("", "", "");
                initInterval(ll_interval,interval);
                // Moved to index 0 on every bind of a time row, so each view is listed only once.
                mListCountTimerView.remove(timer);
                mListCountTimerView.add(0, timer);
                // The tag holds the timer started the last time this recycled view was bound.
                // Cancelling it keeps one live timer per view.
                Object oldTimer = timer.getTag(R.id.timer);
                if (oldTimer instanceof CountDownTimer) {
                    ((CountDownTimer) oldTimer).cancel();
                    mListCountTimer.remove(oldTimer);
                }
                timer.setTime(1000L);
                // Runs for 1,000,000 ms with 1000 ms ticks, which is about 1000 ticks or roughly
                // 16.7 minutes. onTick does nothing.
                CountDownTimer countDownTimer = new CountDownTimer(1000000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        this.cancel();
                    }
                };
                countDownTimer.start();
                mListCountTimer.add(countDownTimer);
                // Stored under the same id that is read back above on the next bind.
                timer.setTag(R.id.timer, countDownTimer);

            }
            break;
            // Both layouts share this branch and only attach a click listener to img_more.
            case ITEM_TYPE_KUANGSHI:
            case ITEM_TYPE_KUANGLI:
            {
                ImageView img_more = helper.getView(R.id.img_more);
                img_more.setOnClickListener(new NoDoubleClickListener()
                {
                    @Override
                    public void onNoDoubleClick(View v)
                    {

                    }

                });
            }
            break;

            default:
        }
    }

    /**
     * Removes all child rows and then inflates one row per list entry. The first row is
     * highlighted as in progress and the rest are grey as upcoming. For example, a size of 3 gives
     * one highlighted row and two grey ones.
     */
    private void initInterval(LinearLayout ll_interval, List<String> interval) {
        ll_interval.removeAllViews();
        for (int i = 0; i < interval.size(); i++) {
            View intervalRow = null;
            // With a null parent, the layout_ attributes on the row's root are ignored when it is
            // added.
            intervalRow = LayoutInflater.from(mContext).inflate(
                    R.layout.item_interval, null);
            TextView tv_time = intervalRow.findViewById(R.id.tv_time);
            TextView tv_status = intervalRow.findViewById(R.id.tv_status);
            // Every row shows the same fixed time text.
            tv_time.setText("08:00");
            if (i == 0) {
                tv_time.setTextColor(mContext.getResources().getColor(R.color.white));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_FF7A42));
                tv_time.setBackgroundResource(R.drawable.shape_interval_item_bg);
                tv_status.setText("进行中");
            } else {
                tv_status.setText("即将开始");
                // Resource 0 removes the background, so only the first row shows the highlight
                // shape.
                tv_time.setBackgroundResource(0);
                tv_time.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            }
            ll_interval.addView(intervalRow);
        }
    }

}
