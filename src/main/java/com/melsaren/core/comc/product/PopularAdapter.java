/*
 * Binds each GoodsHomeBean to a grid row that shows its name, price, image and sold-out overlay,
 * plus a countdown when the item has an end time. Each bind with a positive end time starts a
 * one-second CountDownTimer that writes the remaining seconds back into the item, so a later
 * rebind resumes from what is left. Any timer started earlier for that same item object is
 * cancelled first. The countdown views and running timers are collected in lists that callers read
 * through the two getters.
 */
package com.melsaren.core.comc.product;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseCompatAdapter;
import com.melsaren.core.common.bean.GoodsHomeBean;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.EmptyUtils;
import com.melsaren.core.common.utils.UIUtils;
import com.melsaren.core.common.view.CountTimerView;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class PopularAdapter extends BaseCompatAdapter<GoodsHomeBean, BaseViewHolder> {

    /**
     * Must be set before any row binds, since convert calls equals on it; "comc" and "ore" each
     * pick a price icon, and any other value leaves the price text's drawables as they were.
     */
    public String types;
    /**
     * Holds the countdown view of each bound row, once each.
     */
    private List<CountTimerView> mListCountTimerView = new ArrayList<>();
    /**
     * Holds the timers started in convert. A rebind cancels its item's old timer; stopping the
     * others is left to whoever reads getmListCountTimer().
     */
    private List<CountDownTimer> mListCountTimer = new ArrayList<>();
    /**
     * The timer last started for each item, so a rebind cancels it before starting the next.
     */
    private Map<GoodsHomeBean, CountDownTimer> mItemTimers = new IdentityHashMap<>();

    public PopularAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsHomeBean item) {
        helper.setText(R.id.popilar_name_tx, item.getName());
        LinearLayout ll_all = helper.getView(R.id.ll_all);
        ll_all.setLayoutParams(UIUtils.setGridParams(helper.getLayoutPosition(), false));

        TextView popilar_price_tx = helper.getView(R.id.popilar_price_tx);
        popilar_price_tx.setText(ConvertUtils.subToTwo(item.getPrice()));

        ImageView img = helper.getView(R.id.popilar_img);
        RelativeLayout houqing_img = helper.getView(R.id.popular_shouqing_img);
        // Zero stock shows the overlay and any other count hides it; both cases are set because a
        // recycled row keeps its last visibility.
        houqing_img.setVisibility(item.getStock_num() == 0 ? View.VISIBLE : View.GONE);

        GlideUtils.loadImage(img, item.getImage(), mContext, R.drawable.img_goods_moren);
        final TextView status_tx = helper.getView(R.id.popilar_status_tx);
        final CountTimerView countTimerView = helper.getView(R.id.popilar_count_timer);
        // Recycled holders return the same view object, so this check keeps each view in the list
        // once however often rows rebind.
        if (!mListCountTimerView.contains(countTimerView)) {
            mListCountTimerView.add(countTimerView);
        }
        LinearLayout status_ll = helper.getView(R.id.popilar_status_ll);
        // An empty end time hides the whole status row; otherwise a value of zero or less shows
        // the ended label with no countdown.
        if (EmptyUtils.isEmpty(item.getEnd_second())) {
            status_ll.setVisibility(View.GONE);
        } else if (EmptyUtils.isNotEmpty(item.getEnd_second())) {
            status_ll.setVisibility(View.VISIBLE);
            if (item.getEnd_second() <= 0) {
                status_tx.setText("已结束");
                countTimerView.setVisibility(View.GONE);
            } else {
                status_tx.setText("距结束");
                countTimerView.setVisibility(View.VISIBLE);
                // When the countdown view reports that it stopped, the row switches to the ended
                // label and hides the countdown, as the branch above does.
                countTimerView.setOnStopListener(new CountTimerView.OnStopListener() {
                    @Override
                    public void isStop() {
                        status_tx.setText("已结束");
                        countTimerView.setVisibility(View.GONE);
                    }
                });
                countTimerView.setTime(item.getEnd_second());
                // Cancelling the previous timer for this same object stops two timers from writing
                // end seconds into one item; the map is identity-keyed, so a distinct but equal
                // bean gets its own timer.
                CountDownTimer oldTimer = mItemTimers.remove(item);
                if (oldTimer != null) {
                    oldTimer.cancel();
                    mListCountTimer.remove(oldTimer);
                }
                // With end_second 90 the timer runs 90000 ms and ticks every 1000 ms; the long
                // literal keeps the product in long arithmetic.
                CountDownTimer countDownTimer = new CountDownTimer((item.getEnd_second()) * 1000L, 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // A tick with 45500 ms left stores 45, so the item holds whole seconds
                        // remaining, rounded down, and a rebind starts the countdown view from
                        // there.
                        item.setEnd_second(millisUntilFinished / 1000L);
                    }

                    @Override
                    public void onFinish() {
                        cancel();
                    }
                };
                countDownTimer.start();
                mListCountTimer.add(countDownTimer);
                mItemTimers.put(item, countDownTimer);
            }
        }
        if (types.equals("comc")) {
            popilar_price_tx.setCompoundDrawables(UIUtils.getCompoundDrawables(mContext, R.drawable.icon_price_comc), null, null, null);
        } else if (types.equals("ore")) {
            popilar_price_tx.setCompoundDrawables(UIUtils.getCompoundDrawables(mContext, R.drawable.icon_price_ct), null, null, null);
        }
    }

    /**
     * Returns the live list rather than a copy, so callers also see views added by later binds.
     */
    public List<CountTimerView> getmListCountTimerView() {
        return mListCountTimerView;
    }

    public List<CountDownTimer> getmListCountTimer() {
        return mListCountTimer;
    }


}
