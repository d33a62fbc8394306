/*
 * RecyclerView adapter for invite records, with the row layout chosen by the caller. Each row
 * shows the invited user's avatar and name, the record time and the earned amount.
 */
package com.melsaren.core.comc.user.acount;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.bean.InviteRecordBean;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.utils.ConvertUtils;
import com.melsaren.core.common.utils.TimeUtils;

public class InviteAdapter extends BaseQuickAdapter<InviteRecordBean, BaseViewHolder> {

    public InviteAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteRecordBean item) {
        RoundedImageView image = helper.getView(R.id.img_invite);
        GlideUtils.loadUserImage(image, item.getUser().getAvatar(), mContext);
        helper.setText(R.id.tv_name, item.getUser().getName());

        helper.setText(R.id.tv_time, TimeUtils.string2String(item.getCreated_at(), "yyyy.MM.dd HH:mm:ss"));
        helper.setText(R.id.tv_price, "+" + ConvertUtils.subToTwo(item.getCount()) + "矿力");
    }

}
