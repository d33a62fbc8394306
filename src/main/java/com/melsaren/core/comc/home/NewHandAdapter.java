/*
 * Binds tutorial items to cards with a cover image and a play icon. Item type 1 hides the icon and
 * opens NewHandDetailActivity on tap; every other type shows the icon and opens PlayVideoActivity.
 * Both receive item.getContent(). NewHandFragment creates this adapter for its list.
 */
package com.melsaren.core.comc.home;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melsaren.core.comc.R;
import com.melsaren.core.common.bean.NewHandBean;
import com.melsaren.core.common.tool.GlideUtils;
import com.melsaren.core.common.video.PlayVideoActivity;

public class NewHandAdapter extends BaseQuickAdapter<NewHandBean, BaseViewHolder> {
    public NewHandAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHandBean item) {
        RoundedImageView imageCover = helper.getView(R.id.img_cover);

        GlideUtils.loadImage(imageCover, item.getImage(), mContext);

        ImageView imagePlay = helper.getView(R.id.img_play);
        // Read once per bind and captured by the listener, so the icon and the tap target always
        // follow the same type.
        int type = item.getType();
        if (type == 1) {
            imagePlay.setVisibility(View.GONE);
        } else {
            imagePlay.setVisibility(View.VISIBLE);
        }

        // A new listener is set on every bind, replacing the one a recycled row had for its
        // previous item.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    NewHandDetailActivity.toNewHandDetailActivity(mContext, item.getContent());
                } else {
                    PlayVideoActivity.toPlayVideoActivity(mContext, item.getContent());
                }
            }
        });
    }
}
