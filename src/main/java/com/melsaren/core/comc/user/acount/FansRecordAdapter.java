/*
 * RecyclerView adapter that fills a fans-record row with a member's level icon, avatar, name, join
 * date, phone and count. It inflates item_fans_record.
 */
package com.melsaren.core.comc.user.acount;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.bean.PerformanceBean;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.utils.TimeUtils;

public class FansRecordAdapter extends BaseQuickAdapter<PerformanceBean, BaseViewHolder> {

    public FansRecordAdapter() {
        super(R.layout.item_fans_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, PerformanceBean item) {
        ImageView img_head = helper.getView(R.id.img_head);
        ImageView img_level = helper.getView(R.id.img_level);
        GlideUtils.loadImage(img_level, item.getUser().getMember().getIcon(), mContext);
        GlideUtils.loadUserImage(img_head, item.getUser().getAvatar(), mContext);
        helper.setText(R.id.tv_name, item.getUser().getName());
        helper.setText(R.id.tv_time, TimeUtils.string2String(item.getUser().getCreated_at(), "yyyy-MM-dd"));
        helper.setText(R.id.tv_num, "" + item.getCount());
        helper.setText(R.id.tv_phone, "" + item.getUser().getPhone());
    }
}
