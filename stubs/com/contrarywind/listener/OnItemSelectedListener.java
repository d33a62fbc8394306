// Stand-in for the contrarywind WheelView of Android-PickerView 4.x (not served by any registry): only what this app calls.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
