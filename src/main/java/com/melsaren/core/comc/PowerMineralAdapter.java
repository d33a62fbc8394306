/*
 * Fills one row of a power ranking list from a PowerRankBean. The row's style is picked by its
 * position in the list, not by the bean's rank: background, whether the rank shows as text or as a
 * badge image, and the text colours. The avatar, name and power value are then set the same way
 * for every row.
 */
package com.melsaren.core.comc;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melsaren.core.common.base.BaseCompatAdapter;
import com.melsaren.core.common.bean.PowerRankBean;
import com.melsaren.core.common.tool.GlideUtils;

/**
 * Adapter for ranking rows; the base adapter supplies the item layout id, data list and mContext.
 */
public class PowerMineralAdapter extends BaseCompatAdapter<PowerRankBean, BaseViewHolder> {

    public PowerMineralAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, PowerRankBean item) {
        TextView number_tx = helper.getView(R.id.number_tx);
        ImageView number_img = helper.getView(R.id.number_img);
        RoundedImageView head_img = helper.getView(R.id.head_img);
        TextView name_tx = helper.getView(R.id.name_tx);
        TextView power_tx = helper.getView(R.id.power_tx);
        RelativeLayout power_min_rl = helper.getView(R.id.power_min_rl);
        View view = helper.getView(R.id.view);
        // The layout position, not item.getRank(), drives the styling below, so the first four
        // rows get their special look whatever rank values they carry.
        int position = helper.getLayoutPosition();
        // The divider is hidden only under the last row; with 5 items, position 4 hides it and
        // positions 0 to 3 show it.
        view.setVisibility(position==getData().size() -1 ? View.GONE:View.VISIBLE);
        // Every branch sets the background, both number views' visibility and both text colours,
        // because a holder reused from another position would otherwise keep that row's badge or
        // colours.
        if (position == 0) {
            power_min_rl.setBackgroundColor(mContext.getResources().getColor(R.color.color_5737bf));
            number_tx.setVisibility(View.VISIBLE);
            number_img.setVisibility(View.GONE);
            name_tx.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
            power_tx.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
            // Concatenating with an empty string passes text to setText; an int argument would
            // instead be taken as a string resource id.
            number_tx.setText(""+item.getRank());
        } else if (position == 1) {
            power_min_rl.setBackgroundColor(mContext.getResources().getColor(R.color.color_5a517b));
            number_tx.setVisibility(View.GONE);
            number_img.setVisibility(View.VISIBLE);
            number_img.setImageResource(R.drawable.wk_paiming_icon_no1);
            name_tx.setTextColor(mContext.getResources().getColor(R.color.color_FEE606));
            power_tx.setTextColor(mContext.getResources().getColor(R.color.color_FEE606));
        } else if (position == 2) {
            power_min_rl.setBackgroundColor(mContext.getResources().getColor(R.color.color_5a517b));
            number_tx.setVisibility(View.GONE);
            number_img.setVisibility(View.VISIBLE);
            number_img.setImageResource(R.drawable.wk_paiming_icon_no2);
            name_tx.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
            power_tx.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
        } else if (position == 3) {
            power_min_rl.setBackgroundColor(mContext.getResources().getColor(R.color.color_5a517b));
            number_tx.setVisibility(View.GONE);
            number_img.setVisibility(View.VISIBLE);
            number_img.setImageResource(R.drawable.wk_paiming_icon_no3);
            name_tx.setTextColor(mContext.getResources().getColor(R.color.color_EE8E40));
            power_tx.setTextColor(mContext.getResources().getColor(R.color.color_EE8E40));
        } else {
            power_min_rl.setBackgroundColor(mContext.getResources().getColor(R.color.color_5a517b));
            number_tx.setVisibility(View.VISIBLE);
            number_img.setVisibility(View.GONE);
            name_tx.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
            power_tx.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
            number_tx.setText(""+item.getRank());
        }
        // These three fields are set after the branch, so every row gets them whichever style was
        // chosen.
        GlideUtils.loadUserImage(head_img,item.getAvatar(),mContext);
        name_tx.setText(item.getName());
        power_tx.setText(""+item.getPower());
    }
}
