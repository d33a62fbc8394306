// Stand-in for hongyang FlowLayout (not served by any registry): only what this app calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    final Set<Integer> mSelected = new HashSet<>();
    TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }

    /**
     * Replaces the selection; a layout showing this adapter calls onSelected / unSelected on its tags.
     */
    public void setSelectedList(int... poss) {
        mSelected.clear();
        for (int pos : poss) {
            mSelected.add(pos);
        }
        if (mLayout != null) {
            mLayout.showSelection();
        }
    }
}
