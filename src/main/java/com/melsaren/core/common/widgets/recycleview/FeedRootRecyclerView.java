/*
 * A RecyclerView subclass with no added behaviour; both constructors only pass through, and the
 * attribute one lets layouts declare it in XML.
 */
package com.melsaren.core.common.widgets.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 搜索结果页信息流的列表
 */
public class FeedRootRecyclerView extends RecyclerView {

    public FeedRootRecyclerView(Context context) {
        super(context);
    }

    public FeedRootRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
