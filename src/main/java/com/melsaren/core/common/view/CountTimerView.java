/*
 * Shows a countdown as pairs of digit TextViews inflated from count_down_timer. setTime starts an
 * inner CountDownTimer that ticks once a second. Each tick rounds the remaining time to whole
 * seconds, splits it into two-digit groups and writes them; when more than a day remains it
 * switches to a day, hour, minute and second layout with a fourth group. Labels between the groups
 * show units or colons depending on setInteval. OnTickListener gets each second count, and
 * OnStopListener is told when the countdown ends.
 */
package com.melsaren.core.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsaren.core.common.R;

@SuppressLint("ResourceType")
public class CountTimerView extends LinearLayout {

    private OnStopListener mOnStopListener;
    // 调用接口
    private OnTickListener mOnTickListener;

    private int hour_decade, hour_unit;// 时
    private int min_decade, min_unit;// 分
    private int sec_decade, sec_unit;// 秒
    private int days_decade, days_unit;// 天

    private Context context;
    private TextView tvHourDecade, tvHourUnit, tvMinDecade, tvMinUnit, tvSecDecade, tvSecUnit, tvOne, tvTwo, tvThree, tvThreeDecade, tvThreeUnit;
    private LinearLayout llHour, llMinute, llSecond, llthree;
    private boolean isInteval;

    private MyCount mc;

    // 设置监听
    public void setOnStopListener(OnStopListener onStopListener) {
        this.mOnStopListener = onStopListener;
    }

    public void setOnTickListener(OnTickListener onTickListener) {
        this.mOnTickListener = onTickListener;
    }

    // 设置其他ui样式
    public void setOrtherUi() {
        llHour.setBackgroundResource(0);
        llMinute.setBackgroundResource(0);
        llSecond.setBackgroundResource(0);
        llthree.setBackgroundResource(0);
        tvHourDecade.setTextColor(getResources().getColor(R.color.color_FF4B28));
        tvHourDecade.setTextSize(14);
        tvHourDecade.setBackgroundResource(R.drawable.img_box_time);
        tvHourUnit.setTextColor(getResources().getColor(R.color.color_FF4B28));
        tvHourUnit.setTextSize(14);
        tvHourUnit.setBackgroundResource(R.drawable.img_box_time);
        tvMinDecade.setTextColor(getResources().getColor(R.color.color_FF4B28));
        tvMinDecade.setTextSize(14);
        tvMinDecade.setBackgroundResource(R.drawable.img_box_time);
        tvMinUnit.setTextColor(getResources().getColor(R.color.color_FF4B28));
        tvMinUnit.setTextSize(14);
        tvMinUnit.setBackgroundResource(R.drawable.img_box_time);
        tvSecDecade.setTextColor(getResources().getColor(R.color.color_FF4B28));
        tvSecDecade.setTextSize(14);
        tvSecDecade.setBackgroundResource(R.drawable.img_box_time);
        tvSecUnit.setTextColor(getResources().getColor(R.color.color_FF4B28));
        tvSecUnit.setTextSize(14);
        tvSecUnit.setBackgroundResource(R.drawable.img_box_time);
        tvThreeDecade.setTextColor(getResources().getColor(R.color.color_FF4B28));
        tvThreeDecade.setTextSize(14);
        tvThreeDecade.setBackgroundResource(R.drawable.img_box_time);
        tvThreeUnit.setTextSize(14);
        tvThreeUnit.setBackgroundResource(R.drawable.img_box_time);
        tvThreeUnit.setTextColor(getResources().getColor(R.color.color_FF4B28));
    }

    /**
     * The constructor inflates this layout, so it must contain every id looked up there.
     */
    public int getLayout() {
        return R.layout.count_down_timer;
    }

    public CountTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with this as root, so the layout's views become children of this LinearLayout.
        View view = inflater.inflate(getLayout(), this);

        llHour = (LinearLayout) view.findViewById(R.id.llHour);
        llMinute = (LinearLayout) view.findViewById(R.id.llMinute);
        llSecond = (LinearLayout) view.findViewById(R.id.llSecond);
        tvHourDecade = (TextView) view.findViewById(R.id.tvHourDecade);
        tvHourUnit = (TextView) view.findViewById(R.id.tvHourUnit);
        tvMinDecade = (TextView) view.findViewById(R.id.tvMinDecade);
        tvMinUnit = (TextView) view.findViewById(R.id.tvMinUnit);
        tvSecDecade = (TextView) view.findViewById(R.id.tvSecDecade);
        tvSecUnit = (TextView) view.findViewById(R.id.tvSecUnit);
        tvOne = (TextView) view.findViewById(R.id.tvOne);
        tvTwo = (TextView) view.findViewById(R.id.tvTwo);
        tvThree = (TextView) view.findViewById(R.id.tvThree);
        llthree = (LinearLayout) view.findViewById(R.id.llthree);
        tvThreeDecade = (TextView) view.findViewById(R.id.tvThreeDecade);
        tvThreeUnit = (TextView) view.findViewById(R.id.tvThreeUnit);
    }

    /**
     * Takes a drawable resource id and applies it to all four group containers; 0 clears the
     * background.
     */
    public void setBack(int color) {
        llHour.setBackgroundResource(color);
        llMinute.setBackgroundResource(color);
        llSecond.setBackgroundResource(color);
        llthree.setBackgroundResource(color);
    }

    /**
     * Colours the first three groups' digits and the three labels; the fourth group's digits keep
     * their colour.
     */
    public void setTxtColor(int color) {
        tvHourDecade.setTextColor(color);
        tvHourUnit.setTextColor(color);
        tvMinDecade.setTextColor(color);
        tvMinUnit.setTextColor(color);
        tvSecDecade.setTextColor(color);
        tvSecUnit.setTextColor(color);
        tvOne.setTextColor(color);
        tvTwo.setTextColor(color);
        tvThree.setTextColor(color);
    }

    /**
     * The earlier timer is always cancelled first, so a fresh timer is started for second × 1000
     * ms, ticking every 1000 ms. Ticks update views, so call this on the UI thread.
     */
    public void setTime(long second) {
        setCancel();
        if (mc == null) {
            mc = new MyCount(second * 1000, 1000);
            mc.start();
        }

    }

    /**
     * Call this when the view goes away; otherwise the timer keeps running and writing to the
     * views.
     */
    public void setCancel() {
        if (mc != null) {
            mc.cancel();
            mc = null;
        }
    }

    // 设置间隔样式
    public void setInteval(boolean isInteval) {
        this.isInteval = isInteval;
    }

    private class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            /** 已知毫秒数 millisUntilFinished 时/分/秒的快速算法 */
            long ltime = (millisUntilFinished + 50) / 1000; // 取近似秒，包含正数秒

            // Example: 3,725,960 ms left gives (3,725,960 + 50) / 1000 = 3726 s, so hour 1, min 2,
            // sec 6, shown as 01 02 06. The +50 also makes 4,960 ms read as 5 s.
            int hour = (int) (ltime / 3600);
            int min = (int) ((ltime - hour * 60 * 60) / 60);
            int sec = (int) (ltime - hour * 60 * 60 - min * 60);

            hour_decade = hour / 10;
            hour_unit = hour % 10;
            min_decade = min / 10;
            min_unit = min % 10;
            sec_decade = sec / 10;
            sec_unit = sec % 10;

            if (mOnTickListener != null) {
                mOnTickListener.onTick(ltime);
            }

            // Only more than 86400 s switches layouts; exactly 86400 s stays in the hour layout
            // and shows 24. Example: 90,061 s gives hour 25, then days 1 and hours 1, so the
            // groups read 01 01 01 01.
            if (ltime > 86400) {
                llthree.setVisibility(View.VISIBLE);
                tvOne.setText("天");
                tvTwo.setText("时");
                tvThree.setText("分");

                int days = hour / 24;
                days_decade = days / 10;
                days_unit = days % 10;

                int hours = hour % 24;
                hour_decade = hours / 10;
                hour_unit = hours % 10;

                // In this layout each group shifts one place: the hour fields show days, the
                // minute fields hours, the second fields minutes and the fourth group seconds.
                tvHourDecade.setText(days_decade + "");
                tvHourUnit.setText(days_unit + "");
                tvMinDecade.setText(hour_decade + "");
                tvMinUnit.setText(hour_unit + "");
                tvSecDecade.setText(min_decade + "");
                tvSecUnit.setText(min_unit + "");
                tvThreeDecade.setText(sec_decade + "");
                tvThreeUnit.setText(sec_unit + "");

            } else {
                llthree.setVisibility(View.GONE);

                if (isInteval) {
                    tvOne.setText(":");
                    tvTwo.setText(":");
                    tvThree.setText("");
                } else {
                    tvOne.setText("时");
                    tvTwo.setText("分");
                    tvThree.setText("");
                }

                tvHourDecade.setText(hour_decade + "");
                tvHourUnit.setText(hour_unit + "");
                tvMinDecade.setText(min_decade + "");
                tvMinUnit.setText(min_unit + "");
                tvSecDecade.setText(sec_decade + "");
                tvSecUnit.setText(sec_unit + "");
            }
        }

        @Override
        public void onFinish() {
            // Runs when the countdown reaches zero. CountDownTimer gives no tick at zero, so the
            // digits are zeroed here before OnStopListener is told.
            tvHourDecade.setText("0");
            tvHourUnit.setText("0");
            tvMinDecade.setText("0");
            tvMinUnit.setText("0");
            tvSecDecade.setText("0");
            tvSecUnit.setText("0");
            if (mc != null) {
                mc.cancel();
            }
            if (mOnStopListener != null) {
                mOnStopListener.isStop();
            }
        }
    }

    public interface OnStopListener {
        void isStop();
    }

    public interface OnTickListener {
        void onTick(long secondTime);
    }
}
