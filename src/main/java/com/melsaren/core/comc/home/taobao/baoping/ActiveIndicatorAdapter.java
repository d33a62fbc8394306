/*
 * Feeds a horizontal tab strip that repeats its labels without end. It reports Integer.MAX_VALUE
 * items and shows label position % size at each position. One raw position, selecdPositon, is
 * drawn highlighted, and a tap reports its raw position to the listener, which decides the
 * selection and paging that follow.
 */
package com.melsaren.core.comc.home.taobao.baoping;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.tool.NoDoubleClickListener;

import java.util.List;

public class ActiveIndicatorAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Raw adapter position to highlight, not a label index. Owners write it directly and then call
     * notifyDataSetChanged. It stays at 3 until replaced.
     */
    public int selecdPositon = 3;
    private final Context       mContext;
    private final List<String>  mData;
    private OnLabelClickListener onLabelClickListener;


    public ActiveIndicatorAdapter(Context mContext, List<String> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View          view   = LayoutInflater.from(mContext).inflate(R.layout.item_active_indicator, parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        TextView tv_tab = holder.getView(R.id.tv_tab);
        // The list must not be empty, since the modulo divides by its size. With 4 labels,
        // position 9 shows label 1.
        int newPos = position % mData.size();
        tv_tab.setText(mData.get(newPos));

        tv_tab.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onLabelClickListener != null) {
                    // The label is passed as an empty string, so only the raw position carries
                    // information.
                    onLabelClickListener.onClick("", position);
                }
            }
        });
        // Compared with the raw position, so among the repeated copies of a label only the one at
        // exactly selecdPositon is highlighted.
        if (position == selecdPositon) {
            tv_tab.setBackgroundResource(R.drawable.shape_7052f3_15_bg);
            tv_tab.setTextColor(mContext.getResources().getColor(R.color.white));

        } else {
            tv_tab.setBackgroundResource(0);
            tv_tab.setTextColor(mContext.getResources().getColor(R.color.color_333333));

        }

    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    public interface OnLabelClickListener {
        public void onClick(String label, int position);
    }

    public void setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }
}
