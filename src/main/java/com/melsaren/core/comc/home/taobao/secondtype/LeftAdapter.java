/*
 * Draws the left-hand category list, giving the row whose position equals selectPosition a visible
 * line, accent text and light grey background, and every other row dark text on white.
 * setSelectPosition stores the new index and redraws all rows; selectPosition starts at 0, so the
 * first row is highlighted until it is changed.
 */
package com.melsaren.core.comc.home.taobao.secondtype;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.bean.SecondTypeBean;

public class LeftAdapter extends BaseQuickAdapter<SecondTypeBean, BaseViewHolder> {
    private int selectPosition;

    public LeftAdapter() {
        super(R.layout.item_type_left);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondTypeBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        FrameLayout fl_content = helper.getView(R.id.fl_content);
        View line = helper.getView(R.id.line);
        tv_name.setText(item.getCat_name());
        // Compares against the holder's layout position, which also counts any header views on the
        // adapter.
        if (selectPosition == helper.getLayoutPosition()) {
            line.setVisibility(View.VISIBLE);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_7052F3));
            fl_content.setBackgroundColor(mContext.getResources().getColor(R.color.color_f6f6f6));
        } else {
            line.setVisibility(View.GONE);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            fl_content.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Rebinding every row is what removes the highlight from the previous selection; an index
        // outside the data highlights no row.
        notifyDataSetChanged();
    }
}
