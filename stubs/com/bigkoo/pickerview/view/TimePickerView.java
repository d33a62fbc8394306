// Stand-in for Android-PickerView 4.x (not served by any registry): only what this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One wheel per field the type shows (year 1900-2100, month, day, hours, minutes, seconds), starting at now.
 * Fields without a wheel keep the current time's value.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};
    private final WheelView[] mWheels = new WheelView[FIELDS.length];

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            if (!options.type[i]) continue;
            mWheels[i] = addWheel();
            mWheels[i].setAdapter(new ArrayWheelAdapter<>(values(i, MAX[i])));
            int value = now.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0);
            mWheels[i].setCurrentItem(value - MIN[i]);
            if (i < 2) {
                mWheels[i].setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        showDays();
                    }
                });
            }
        }
        showDays();
    }

    private List<String> values(int field, int max) {
        List<String> values = new ArrayList<>();
        String label = mOptions.labels[field] == null ? "" : mOptions.labels[field];
        for (int value = MIN[field]; value <= max; value++) {
            values.add(value + label);
        }
        return values;
    }

    private Calendar selected() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (mWheels[i] != null && i != 2) {
                calendar.set(FIELDS[i], mWheels[i].getCurrentItem() + MIN[i] - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
        if (mWheels[2] != null) {
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(mWheels[2].getCurrentItem() + 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        return calendar;
    }

    /**
     * The day wheel holds as many days as the chosen month has, keeping the chosen day where it still exists.
     */
    private void showDays() {
        if (mWheels[2] == null) return;
        int day = mWheels[2].getCurrentItem();
        Calendar calendar = selected();
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        mWheels[2].setAdapter(new ArrayWheelAdapter<>(values(2, days)));
        mWheels[2].setCurrentItem(Math.min(day, days - 1));
    }

    @Override
    protected void onSubmit(View v) {
        mOptions.timeSelectListener.onTimeSelect(selected().getTime(), v);
    }
}
