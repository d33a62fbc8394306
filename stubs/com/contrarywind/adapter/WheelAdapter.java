// Stand-in for the contrarywind WheelView of Android-PickerView 4.x (not served by any registry): only what this app calls.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
