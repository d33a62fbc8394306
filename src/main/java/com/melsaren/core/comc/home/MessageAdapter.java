/*
 * Binds one MessageBean per row, writing its title, creation time and content into three text
 * views.
 */
package com.melsaren.core.comc.home;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.base.BaseCompatAdapter;
import com.melsaren.core.common.bean.MessageBean;

/**
 * One order or system notice: title, time and text.
 */
public class MessageAdapter extends BaseCompatAdapter<MessageBean, BaseViewHolder> {

    /**
     * The layout passed in must contain tv_message_title, tv_message_time and tv_message_content.
     */
    public MessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        helper.setText(R.id.tv_message_title, item.getTitle())
                .setText(R.id.tv_message_time, item.getCreated_at())
                .setText(R.id.tv_message_content, item.getContent());
    }
}
