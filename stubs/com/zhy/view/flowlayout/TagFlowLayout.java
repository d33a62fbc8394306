// Stand-in for hongyang FlowLayout (not served by any registry): only what this app calls.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * One tag per adapter item; a tap toggles the tag's selection, then reaches the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter mAdapter;
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mAdapter = adapter;
        adapter.mLayout = this;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap toggles without any limit here; the library's TagFlowLayout reads a
                    // max_select attribute and, when it is set, moves the selection (limit 1) or
                    // ignores taps past the limit.
                    if (mAdapter.mSelected.remove(position)) {
                        mAdapter.unSelected(position, v);
                    } else {
                        mAdapter.mSelected.add(position);
                        mAdapter.onSelected(position, v);
                    }
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tag);
        }
        showSelection();
    }

    void showSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            if (mAdapter.mSelected.contains(i)) {
                mAdapter.onSelected(i, getChildAt(i));
            } else {
                mAdapter.unSelected(i, getChildAt(i));
            }
        }
    }
}
