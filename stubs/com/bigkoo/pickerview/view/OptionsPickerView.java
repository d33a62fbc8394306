// Stand-in for Android-PickerView 4.x (not served by any registry): only what this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to three linked wheels: the second shows options2.get(first), the third options3.get(first).get(second).
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView mWheel1;
    private final WheelView mWheel2;
    private final WheelView mWheel3;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mWheel1 = addWheel();
        mWheel2 = addWheel();
        mWheel3 = addWheel();
        mWheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                showSecond();
            }
        });
        mWheel2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                showThird();
            }
        });
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions2 = options2;
        mOptions3 = options3;
        mWheel1.setAdapter(new ArrayWheelAdapter<>(options1));
        mWheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        mWheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        showSecond();
    }

    private void showSecond() {
        if (mOptions2 != null) {
            mWheel2.setAdapter(new ArrayWheelAdapter<>(itemOrEmpty(mOptions2, mWheel1.getCurrentItem())));
        }
        showThird();
    }

    private void showThird() {
        if (mOptions3 != null) {
            List<List<T>> thirds = itemOrEmpty(mOptions3, mWheel1.getCurrentItem());
            mWheel3.setAdapter(new ArrayWheelAdapter<>(itemOrEmpty(thirds, mWheel2.getCurrentItem())));
        }
    }

    private static <E> List<E> itemOrEmpty(List<List<E>> lists, int index) {
        return index < lists.size() ? lists.get(index) : new ArrayList<E>();
    }

    @Override
    protected void onSubmit(View v) {
        mOptions.optionsSelectListener.onOptionsSelect(mWheel1.getCurrentItem(), mWheel2.getCurrentItem(), mWheel3.getCurrentItem(), v);
    }
}
