// Stand-in for the LayoutManager-FlowLayout library (com.library.flowlayout; not served by any registry): only what this app calls.
package com.library.flowlayout;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class FlowAdapter<T> {
    final Context mContext;
    final List<T> mList;

    public FlowAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
    }

    protected abstract int generateLayout(int position);

    protected abstract void getView(T item, View view);
}
